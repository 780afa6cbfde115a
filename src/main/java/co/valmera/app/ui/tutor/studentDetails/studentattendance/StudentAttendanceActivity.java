package co.valmera.app.ui.tutor.studentDetails.studentattendance;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.valmera.app.data.model.base.StudentBaseModel;

/** The attendance history of the PARAM_STUDENT in a batch: shows whose it is. */
public class StudentAttendanceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudentBaseModel student = getIntent().getParcelableExtra("PARAM_STUDENT");
        TextView name = new TextView(this);
        name.setText(student.getName());
        setContentView(name);
    }
}
