/*
 * Callbacks that StudentDetailsPresenter makes on its screen; the error message may be null.
 */
package lib.app.shared.ui.tutor.studentdetails

import co.valmera.app.data.model.tutorStudentdetails.StudentDetails

interface StudentDetailsView {
    fun showLoading()

    fun hideLoading()

    fun showError(message: String?)

    fun showStudentDetails(studentDetails: StudentDetails)

    fun onStudentDeleted()

    fun onDeletedFromBatch()

    fun onStatusToggled()
}
