/*
 * Runs the server calls of the student details screen and passes each outcome to the attached
 * view. onAttach must come before any fetch, delete or status call, because each of them shows
 * loading on the view. A failure becomes an error message on the view rather than an exception.
 */
package lib.app.shared.ui.tutor.studentdetails;

import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;

import java.util.function.Supplier;

import javax.inject.Inject;

import lib.app.shared.data.StudentApi;

public class StudentDetailsPresenter<V extends StudentDetailsView> {
    private final StudentApi api;
    private V view;

    @Inject
    public StudentDetailsPresenter(StudentApi api) {
        this.api = api;
    }

    public void onAttach(V view) {
        this.view = view;
    }

    public void onDetach() {
        view = null;
    }

    public boolean isLoggedInUser(int userId) {
        return api.getLoggedInUserId() == userId;
    }

    public void fetchStudentDetails(int studentId, String batchCode) {
        // The interface declares a non-null result, so null here only means the call failed and
        // its error is already shown; the view is left as it was.
        StudentDetails details = request(() -> api.getStudentDetails(studentId, batchCode));
        if (details != null)
            view.showStudentDetails(details);
    }

    public void deleteStudent(int studentId, String batchCode) {
        // The lambda returns true only so that request gets a non-null result from a call that has
        // none, which tells success apart from failure.
        if (request(() -> {
            api.deleteStudent(studentId, batchCode);
            return true;
        }) != null) {
            // Both callbacks run, deletion first and then removal from the batch.
            view.onStudentDeleted();
            view.onDeletedFromBatch();
        }
    }

    public void updateStudentStatus(int studentId, String batchCode, int status) {
        if (request(() -> {
            api.updateStudentStatus(studentId, batchCode, status);
            return true;
        }) != null)
            view.onStatusToggled();
    }

    /** Calls the server with the loading shown. A failure is shown as an error and gives null. */
    private <T> T request(Supplier<T> call) {
        // The error is shown while the loading dialog is still up, and hideLoading runs in finally
        // after success and failure alike. For example, a server message that the student is not
        // in the batch becomes the error text.
        view.showLoading();
        try {
            return call.get();
        } catch (RuntimeException e) {
            view.showError(e.getMessage());
            return null;
        } finally {
            view.hideLoading();
        }
    }
}
