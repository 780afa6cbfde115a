package lib.app.shared.ui.base;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import dagger.Component;

@Component(modules = ApiModule.class)
public interface ActivityComponent {
    void inject(StudentDetailsActivity activity);

    void inject(EditStudentParentActivity activity);

    void inject(AddStudentsActivity activity);
}
