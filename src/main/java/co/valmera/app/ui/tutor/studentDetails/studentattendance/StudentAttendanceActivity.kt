/*
 * Opens an attendance screen whose entire content is one text view with the student's name from
 * the PARAM_STUDENT extra; reading it without that extra throws.
 */
package co.valmera.app.ui.tutor.studentDetails.studentattendance

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.data.model.base.StudentBaseModel

/** The attendance history of PARAM_STUDENT in a batch: shows whose it is. */
class StudentAttendanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getParcelableExtra<StudentBaseModel>("PARAM_STUDENT")!!.name })
    }
}
