/** Stand-in for the app's server and sign-in: an in-memory store that starts empty; runs and tests put students in. */
package lib.app.shared.data

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails

object InMemoryStudentApi : StudentApi {
    /** Per "studentId/batchCode", then per student id. */
    private val details = HashMap<String, StudentDetails>()
    private val statuses = HashMap<String, Int?>()
    private val students = HashMap<Int, UserBaseModel>()
    private val parents = HashMap<Int, ArrayList<UserBaseModel>>()
    private var loggedInUserId = 0
    private var lastUserId = 1000

    fun setLoggedInUserId(userId: Int) {
        loggedInUserId = userId
    }

    /** The details' parents become the student's. */
    fun putStudent(student: StudentBaseModel, batchCode: String, studentDetails: StudentDetails) {
        details["${student.studentId}/$batchCode"] = studentDetails
        statuses["${student.studentId}/$batchCode"] = student.isStudentActive
        students[student.studentId] = student
        parents[student.studentId] = ArrayList(studentDetails.parents)
    }

    fun getStudent(studentId: Int) = students[studentId]

    fun getStatus(studentId: Int, batchCode: String) = statuses[enrolment(studentId, batchCode)]

    override fun getLoggedInUserId() = loggedInUserId

    override fun getStudentDetails(studentId: Int, batchCode: String?): StudentDetails {
        val found = details.getValue(enrolment(studentId, batchCode))
        return StudentDetails(ArrayList(parents.getValue(studentId)), found.attendance, found.payments, found.testPerformance)
    }

    override fun deleteStudent(studentId: Int, batchCode: String?) {
        details.remove(enrolment(studentId, batchCode))
    }

    override fun updateStudentStatus(studentId: Int, batchCode: String?, status: Int) {
        statuses[enrolment(studentId, batchCode)] = status
    }

    override fun updateProfile(studentId: Int, profile: UserBaseModel, isStudent: Boolean) {
        if (isStudent) students[studentId] = profile
        else parents.getValue(studentId).replaceAll { if (it.id == profile.id) profile else it }
    }

    override fun addParent(studentId: Int, name: String, mobile: String) {
        parents.getValue(studentId).add(UserBaseModel(++lastUserId, name, null, mobile, null))
    }

    override fun deleteParent(studentId: Int, parentId: Int) {
        parents.getValue(studentId).removeIf { it.id == parentId }
    }

    private fun enrolment(studentId: Int, batchCode: String?) = "$studentId/$batchCode".also {
        require(details.containsKey(it)) { "Student $studentId is not in batch $batchCode" }
    }
}
