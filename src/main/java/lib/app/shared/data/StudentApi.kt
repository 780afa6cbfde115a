/*
 * The server operations behind a tutor's student screens. Each one returns its result directly, so
 * the caller waits for it; the presenter wraps these calls to show loading and errors.
 */
package lib.app.shared.data

import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails

/** The server calls of a tutor's student screens. A call that fails throws, with the server's message. */
interface StudentApi {
    fun getLoggedInUserId(): Int

    fun getStudentDetails(studentId: Int, batchCode: String?): StudentDetails

    fun deleteStudent(studentId: Int, batchCode: String?)

    fun updateStudentStatus(studentId: Int, batchCode: String?, status: Int)

    /**
     * isStudent tells whether profile is the student or one of its parents.
     */
    fun updateProfile(studentId: Int, profile: UserBaseModel, isStudent: Boolean)

    fun addParent(studentId: Int, name: String, mobile: String)

    fun deleteParent(studentId: Int, parentId: Int)
}
