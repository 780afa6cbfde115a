package lib.app.shared.data;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server: an in-memory store, one per process, that starts empty. A run or a
 * test puts its own students in; the calls then read and change what was put in. It also stands in
 * for sign-in, with the logged-in user's id.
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
        String key = key(student.getStudentId(), batchCode);
        details.put(key, studentDetails);
        statuses.put(key, student.getIsStudentActive());
        students.put(student.getStudentId(), student);
        parents.put(student.getStudentId(), new ArrayList<>(studentDetails.getParents()));
    }

    public UserBaseModel getStudent(int studentId) {
        return students.get(studentId);
    }

    public Integer getStatus(int studentId, String batchCode) {
        return statuses.get(key(studentId, batchCode));
    }

    @Override
    public int getLoggedInUserId() {
        return loggedInUserId;
    }

    @Override
    public StudentDetails getStudentDetails(int studentId, String batchCode) {
        StudentDetails found = details.get(key(studentId, batchCode));
        if (found == null)
            throw notInBatch(studentId, batchCode);
        return new StudentDetails(new ArrayList<>(parents.get(studentId)), found.getAttendance(),
                found.getPayments(), found.getTestPerformance());
    }

    @Override
    public void deleteStudent(int studentId, String batchCode) {
        if (details.remove(key(studentId, batchCode)) == null)
            throw notInBatch(studentId, batchCode);
        statuses.remove(key(studentId, batchCode));
    }

    @Override
    public void updateStudentStatus(int studentId, String batchCode, int status) {
        if (!statuses.containsKey(key(studentId, batchCode)))
            throw notInBatch(studentId, batchCode);
        statuses.put(key(studentId, batchCode), status);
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

    private static String key(int studentId, String batchCode) {
        return studentId + "/" + batchCode;
    }

    private static IllegalArgumentException notInBatch(int studentId, String batchCode) {
        return new IllegalArgumentException("Student " + studentId + " is not in batch " + batchCode);
    }
}
