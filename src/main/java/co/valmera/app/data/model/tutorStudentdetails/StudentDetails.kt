/*
 * Holds what the server returns for one student in a batch: its parents, attendance counts, fee
 * figures and test results, which feed the details screen and its charts; attendance may be null.
 */
package co.valmera.app.data.model.tutorStudentdetails

import co.valmera.app.data.model.base.UserBaseModel

class StudentDetails(
    val parents: ArrayList<UserBaseModel>,
    val attendance: Attendance?,
    val payments: Payments,
    val testPerformance: ArrayList<TestPerformance>
) {
    class Attendance(val classesAttended: Int, val totalClasses: Int)

    /** The server sends these as strings; the amount is a whole number. */
    class Payments(val onlineTransactions: String, val offlineTransactions: String, val amount: String)
}

/** A student's result in one test: testType is an AppHelper.TestType value. */
class TestPerformance(val testType: Int, val percentage: Float)
