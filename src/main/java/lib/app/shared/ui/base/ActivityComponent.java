/*
 * A Dagger component that fills the @Inject fields of the three listed screens, and every
 * StudentApi it supplies comes from ApiModule. A new screen that injects needs its own inject
 * method here.
 */
package lib.app.shared.ui.base;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import lib.app.shared.data.InMemoryStudentApi;
import lib.app.shared.data.StudentApi;

@Component(modules = ActivityComponent.ApiModule.class)
public interface ActivityComponent {
    void inject(StudentDetailsActivity activity);

    void inject(EditStudentParentActivity activity);

    void inject(AddStudentsActivity activity);

    @Module
    class ApiModule {
        @Provides
        static StudentApi provideStudentApi() {
            // Hands out InMemoryStudentApi.INSTANCE rather than building an object, which lets the
            // tests seed and inspect the same data the screens use.
            return InMemoryStudentApi.INSTANCE;
        }
    }
}
