package co.valmera.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import co.valmera.acme.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;

import lib.app.shared.data.InMemoryStudentApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: puts a student into the server stand-in, opens the screen as a batch screen does, prints it. */
@RunWith(RobolectricTestRunner.class)
public class StartStudentDetails {
    /** An active, signed-up student (user 7, student 42) of batch B1 with two parents, 3 of 4 classes and tests of both types. */
    public static StudentBaseModel seed() {
        StudentBaseModel student = new StudentBaseModel(7, "Asha Rao", null, "919876543210", "asha@example.com", 42, 1, 1);
        InMemoryStudentApi.getInstance().putStudent(student, "B1", new StudentDetails(new ArrayList<>(Arrays.asList(
                new UserBaseModel(8, "Ravi Rao", null, "919800000001", null),
                new UserBaseModel(9, "Mira Rao", null, "919800000002", null))), new StudentDetails.Attendance(3, 4),
                new StudentDetails.Payments("2", "1", "1500"), new ArrayList<>(Arrays.asList(new TestPerformance(0, 80),
                new TestPerformance(1, 55), new TestPerformance(0, 65)))));
        InMemoryStudentApi.getInstance().setLoggedInUserId(1);
        return student;
    }

    /** A batch screen's extras: batch 5 (B1) of owner 1, offline, co-owners without student management. */
    public static Intent intent(StudentBaseModel student) {
        return new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class).putExtra("PARAM_STUDENT", student)
                .putExtra("PARAM_BATCH_CODE", "B1").putExtra("PARAM_BATCH_ID", 5).putExtra("PARAM_BATCH_CREATED_DATE", "2026-09-01")
                .putExtra("PARAM_BATCH_OWNER_ID", 1).putExtra("PARAM_IS_ONLINE_BATCH", false)
                .putExtra("param_coowner_settings", new BatchCoownerSettings(0));
    }

    public static StudentDetailsActivity open(Intent intent) {
        StudentDetailsActivity screen = Robolectric.buildActivity(StudentDetailsActivity.class, intent).setup().visible().get();
        shadowOf(screen.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void start() {
        StudentDetailsActivity s = open(intent(seed()));
        System.out.println("Title: " + s.getSupportActionBar().getTitle());
        for (TextView v : new TextView[]{s.tv_name, s.tv_joining_status, s.tv_student_email, s.tv_student_phone_number,
                s.rv_parents_list.getChildAt(0).findViewById(R.id.tv_parent_name),
                s.rv_parents_list.getChildAt(1).findViewById(R.id.tv_parent_name), s.tv_num_classes_attended,
                s.tv_num_total_classes, s.tv_fee_num_online, s.tv_fee_num_offline, s.tv_total_fee, s.tv_sort_type})
            System.out.println(getResourceName(v) + (v.isShown() ? ": " : " (hidden): ") + v.getText());
        s.pc_attendance.getData().dataSet.entries.forEach(e -> System.out.println("Attendance slice: " + e.y));
        s.lc_performance.getData().dataSet.entries.forEach(e -> System.out.println("Test score: " + e.y));
    }

    private static String getResourceName(TextView view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
