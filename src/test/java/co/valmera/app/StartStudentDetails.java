package co.valmera.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.app.shared.data.InMemoryStudentApi;
import lib.app.shared.utils.AppHelper.TestType;
import lib.app.shared.utils.AppHelper.YesNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part: seeds the server stand-in, opens a student's screen as a batch screen does, prints it. */
@RunWith(RobolectricTestRunner.class)
public class StartStudentDetails {
    public static final String BATCH_CODE = "MATH-9A";
    public static final int OWNER_ID = 1;

    /** Puts an active, signed-up student with two parents, attendance and tests of both types into the server. */
    public static StudentBaseModel seedStudent() {
        StudentBaseModel student = new StudentBaseModel(7, "Asha Rao", null, "919876543210", "asha@example.com", 42, 1,
                YesNo.YES.getValue());
        ArrayList<UserBaseModel> parents = new ArrayList<>(Arrays.asList(
                new UserBaseModel(8, "Ravi Rao", null, "919800000001", null),
                new UserBaseModel(9, "Mira Rao", null, "919800000002", null)));
        ArrayList<TestPerformance> tests = new ArrayList<>(Arrays.asList(new TestPerformance(TestType.Online.getValue(), 80),
                new TestPerformance(TestType.Offline.getValue(), 55), new TestPerformance(TestType.Online.getValue(), 65)));
        InMemoryStudentApi.getInstance().putStudent(student, BATCH_CODE, new StudentDetails(parents,
                new StudentDetails.Attendance(3, 4), new StudentDetails.Payments("2", "1", "1500"), tests));
        InMemoryStudentApi.getInstance().setLoggedInUserId(OWNER_ID);
        return student;
    }

    /** The extras of a batch screen that opens the student of an offline batch. */
    public static Intent batchIntent(StudentBaseModel student) {
        return new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class)
                .putExtra("PARAM_STUDENT", student).putExtra("PARAM_BATCH_CODE", BATCH_CODE)
                .putExtra("PARAM_BATCH_ID", 5).putExtra("PARAM_BATCH_CREATED_DATE", "2026-09-01")
                .putExtra("PARAM_BATCH_OWNER_ID", OWNER_ID).putExtra("PARAM_IS_ONLINE_BATCH", false)
                .putExtra("param_coowner_settings", new BatchCoownerSettings(YesNo.NO.getValue()));
    }

    public static ActivityController<StudentDetailsActivity> open(Intent intent) {
        ActivityController<StudentDetailsActivity> controller = Robolectric.buildActivity(StudentDetailsActivity.class, intent);
        controller.setup().visible();
        shadowOf(controller.get().getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() {
        StudentDetailsActivity screen = open(batchIntent(seedStudent())).get();
        System.out.println("Title: " + screen.getSupportActionBar().getTitle());
        print("Name", screen.tv_name);
        print("Joining status", screen.tv_joining_status);
        print("Email", screen.tv_student_email);
        print("Phone", screen.tv_student_phone_number);
        for (int i = 0; i < screen.rv_parents_list.getChildCount(); i++)
            print("Parent", screen.rv_parents_list.getChildAt(i).findViewById(co.valmera.acme.R.id.tv_parent_name));
        print("Classes attended", screen.tv_num_classes_attended);
        print("Total classes", screen.tv_num_total_classes);
        System.out.println("Attendance pie (%): " + values(screen.pc_attendance.getData().getDataSet().getEntries()));
        print("Online fee transactions", screen.tv_fee_num_online);
        print("Offline fee transactions", screen.tv_fee_num_offline);
        print("Total fee", screen.tv_total_fee);
        print("Performance", screen.tv_sort_type);
        System.out.println("Performance chart (%): " + values(screen.lc_performance.getData().getDataSet().getEntries()));
    }

    private static void print(String label, TextView view) {
        System.out.println(label + ": " + (view.isShown() ? view.getText() : "(hidden) " + view.getText()));
    }

    private static List<Float> values(List<? extends com.github.mikephil.charting.data.Entry> entries) {
        List<Float> values = new ArrayList<>();
        entries.forEach(entry -> values.add(entry.getY()));
        return values;
    }
}
