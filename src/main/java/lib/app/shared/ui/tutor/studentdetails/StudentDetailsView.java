package lib.app.shared.ui.tutor.studentdetails;

import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;

public interface StudentDetailsView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showStudentDetails(StudentDetails studentDetails);

    void onStudentDeleted();

    void onDeletedFromBatch();

    void onStatusToggled();
}
