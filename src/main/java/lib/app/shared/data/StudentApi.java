package lib.app.shared.data;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;

/** The server calls of a tutor's student screens. A call that fails throws, with the server's message. */
public interface StudentApi {
    int getLoggedInUserId();

    StudentDetails getStudentDetails(int studentId, String batchCode);

    void deleteStudent(int studentId, String batchCode);

    void updateStudentStatus(int studentId, String batchCode, int status);

    void updateProfile(int studentId, UserBaseModel profile, boolean isStudent);

    void addParent(int studentId, String name, String mobile);

    void deleteParent(int studentId, int parentId);
}
