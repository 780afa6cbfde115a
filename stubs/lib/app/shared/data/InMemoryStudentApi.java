package lib.app.shared.data;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, and for sign-in with the logged-in user's id: an in-memory store,
 * one per process, that starts empty. A run or a test puts its own students in.
 */
public class InMemoryStudentApi implements StudentApi {
    private static final InMemoryStudentApi INSTANCE = new InMemoryStudentApi();

    /** Per "studentId/batchCode". */
    private final Map<String, StudentDetails> details = new HashMap<>();
    private final Map<String, Integer> statuses = new HashMap<>();
    /** Per student id. */
    private final Map<Integer, UserBaseModel> students = new HashMap<>();
    private final Map<Integer, ArrayList<UserBaseModel>> parents = new HashMap<>();
    private int loggedInUserId;
    private int lastUserId = 1000;

    public static InMemoryStudentApi getInstance() {
        return INSTANCE;
    }

    public void setLoggedInUserId(int userId) {
        loggedInUserId = userId;
    }

    /** Puts the student into the batch; the details' parents become the student's. */
    public void putStudent(StudentBaseModel student, String batchCode, StudentDetails studentDetails) {
        details.put(student.getStudentId() + "/" + batchCode, studentDetails);
        statuses.put(student.getStudentId() + "/" + batchCode, student.getIsStudentActive());
        students.put(student.getStudentId(), student);
        parents.put(student.getStudentId(), new ArrayList<>(studentDetails.getParents()));
    }

    public UserBaseModel getStudent(int studentId) {
        return students.get(studentId);
    }

    public Integer getStatus(int studentId, String batchCode) {
        return statuses.get(studentId + "/" + batchCode);
    }

    @Override
    public int getLoggedInUserId() {
        return loggedInUserId;
    }

    @Override
    public StudentDetails getStudentDetails(int studentId, String batchCode) {
        StudentDetails found = details.get(enrolment(studentId, batchCode));
        return new StudentDetails(new ArrayList<>(parents.get(studentId)), found.getAttendance(), found.getPayments(),
                found.getTestPerformance());
    }

    @Override
    public void deleteStudent(int studentId, String batchCode) {
        details.remove(enrolment(studentId, batchCode));
    }

    @Override
    public void updateStudentStatus(int studentId, String batchCode, int status) {
        statuses.put(enrolment(studentId, batchCode), status);
    }

    @Override
    public void updateProfile(int studentId, UserBaseModel profile, boolean isStudent) {
        if (isStudent)
            students.put(studentId, profile);
        else
            parents.get(studentId).replaceAll(parent -> parent.getId() == profile.getId() ? profile : parent);
    }

    @Override
    public void addParent(int studentId, String name, String mobile) {
        parents.get(studentId).add(new UserBaseModel(++lastUserId, name, null, mobile, null));
    }

    @Override
    public void deleteParent(int studentId, int parentId) {
        parents.get(studentId).removeIf(parent -> parent.getId() == parentId);
    }

    /** The key of a student in a batch; throws when the student isn't in it. */
    private String enrolment(int studentId, String batchCode) {
        String key = studentId + "/" + batchCode;
        if (!details.containsKey(key))
            throw new IllegalArgumentException("Student " + studentId + " is not in batch " + batchCode);
        return key;
    }
}
