/*
 * A runnable walk-through of the student details screen. seed stores one student with two parents,
 * attendance, fees and three test results in InMemoryStudentApi. intent builds the extras a batch
 * screen passes, and open starts the screen and runs its queued work. The start test prints the
 * title, each text with its visibility, the parent names and the values of both charts. The other
 * tests reuse these three helpers.
 */
package co.valmera.app;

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
import org.robolectric.shadows.ShadowLooper;

/** The start: seeds the server stand-in, opens a student's screen as a batch screen does, prints it. */
@RunWith(RobolectricTestRunner.class)
public class StartStudentDetails {
    /** Student 42 (user 7) of batch B1, whose owner (1) is logged in. */
    public static StudentBaseModel seed() {
        // User id 7 and student id 42 are different values: chat goes by the user id, while the
        // server calls and forms go by the student id. signedUp is 1, and the active status is 1,
        // YesNo.YES.
        StudentBaseModel student = new StudentBaseModel(7, "Asha Rao", null, "919876543210", "asha@example.com", 42, 1, 1);
        // The parents are users 8 and 9, and 3 of 4 classes were attended. Test types 0 and 1 are
        // TestType Online and Offline, so there are two online results, 80 and 65, and one offline
        // result, 55.
        InMemoryStudentApi.INSTANCE.putStudent(student, "B1", new StudentDetails(new ArrayList<>(Arrays.asList(
                new UserBaseModel(8, "Ravi Rao", null, "919800000001", null),
                new UserBaseModel(9, "Mira Rao", null, "919800000002", null))), new StudentDetails.Attendance(3, 4),
                new StudentDetails.Payments("2", "1", "1500"), new ArrayList<>(Arrays.asList(new TestPerformance(0, 80),
                new TestPerformance(1, 55), new TestPerformance(0, 65)))));
        // User 1 is also the batch owner in intent, and the tests rely on this login having edit
        // rights.
        InMemoryStudentApi.INSTANCE.setLoggedInUserId(1);
        return student;
    }

    public static Intent intent(StudentBaseModel student) {
        // Batch code B1 matches seed. The co-owner settings hold 0, YesNo.NO, so they grant no
        // student management.
        return new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class).putExtra("PARAM_STUDENT", student)
                .putExtra("PARAM_BATCH_CODE", "B1").putExtra("PARAM_BATCH_ID", 5).putExtra("PARAM_BATCH_CREATED_DATE", "2026-09-01")
                .putExtra("PARAM_BATCH_OWNER_ID", 1).putExtra("PARAM_IS_ONLINE_BATCH", false)
                .putExtra("param_coowner_settings", new BatchCoownerSettings(0));
    }

    public static StudentDetailsActivity open(Intent intent) {
        // setup runs create, start and resume, and idling the main looper then runs whatever the
        // screen posted along the way.
        StudentDetailsActivity screen = Robolectric.buildActivity(StudentDetailsActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void start() {
        StudentDetailsActivity s = open(intent(seed()));
        System.out.println(s.getSupportActionBar().getTitle());
        // A hidden view is marked rather than skipped, so the printout shows which fields the
        // screen hides.
        for (TextView view : new TextView[]{s.tv_name, s.tv_joining_status, s.tv_student_email, s.tv_student_phone_number,
                s.tv_num_classes_attended, s.tv_num_total_classes, s.tv_fee_num_online, s.tv_fee_num_offline, s.tv_total_fee})
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + (view.isShown() ? ": " : " (hidden): ")
                    + view.getText());
        for (int i = 0; i < s.rv_parents_list.getChildCount(); i++)
            System.out.println("parent: " + ((TextView) s.rv_parents_list.getChildAt(i).findViewById(R.id.tv_parent_name)).getText());
        // The pie holds attendance shares, for example 75 and 25 for the seeded 3 of 4.
        s.pc_attendance.getData().getDataSet().getEntries().forEach(entry -> System.out.println("attendance %: " + entry.getY()));
        System.out.println(s.tv_sort_type.getText());
        s.lc_performance.getData().getDataSet().getEntries().forEach(entry -> System.out.println("test %: " + entry.getY()));
    }
}
