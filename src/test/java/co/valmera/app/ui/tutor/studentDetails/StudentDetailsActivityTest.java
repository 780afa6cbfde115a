package co.valmera.app.ui.tutor.studentDetails;

import static android.app.Activity.RESULT_OK;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static co.valmera.app.StartStudentDetails.intent;
import static co.valmera.app.StartStudentDetails.seed;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.acme.R;
import co.valmera.app.StartStudentDetails;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.app.shared.data.InMemoryStudentApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentDetailsActivityTest {
    private final InMemoryStudentApi server = InMemoryStudentApi.getInstance();
    private final StudentBaseModel student = seed();
    private StudentDetailsActivity screen;

    @Test
    public void showsTheStudentAndTheFetchedDetails() {
        open(intent(student));
        assertEquals("Asha Rao", screen.getSupportActionBar().getTitle());
        assertEquals(GONE, screen.tv_joining_status.getVisibility());
        assertEquals("asha@example.com 9876543210 3 4 2 1", texts(screen.tv_student_email, screen.tv_student_phone_number,
                screen.tv_num_classes_attended, screen.tv_num_total_classes, screen.tv_fee_num_online, screen.tv_fee_num_offline));
        assertEquals(GONE, screen.ll_fee_details.getVisibility());
        assertEquals(Arrays.asList("Ravi Rao", "Mira Rao"), parents());
        assertEquals(Arrays.asList(75f, 25f), values(screen.pc_attendance.getData().dataSet.entries));
        assertEquals(Arrays.asList(55f), values(screen.lc_performance.getData().dataSet.entries));
    }

    @Test
    public void headerOfAStudentNotSignedUpWithoutStatusEmailOrFullNumber() {
        open(intent(new StudentBaseModel(7, "Asha Rao", null, "9", null, 42, 0, null)));
        assertEquals(screen.getString(R.string.on_sms_inactive) + " " + screen.getString(R.string.email_address_not_available)
                + " 9", texts(screen.tv_joining_status, screen.tv_student_email, screen.tv_student_phone_number));
        assertFalse(screen.ll_email_layout.hasOnClickListeners());
    }

    @Test
    public void anUnknownBatchShowsAnError() {
        open(intent(student).putExtra("PARAM_BATCH_CODE", "B2"));
        assertEquals("Student 42 is not in batch B2", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.rv_parents_list.getChildCount());
    }

    @Test
    public void pullToRefreshFetchesAgainButNotWhileLoading() throws Exception {
        open(intent(student));
        server.deleteParent(42, 8);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        screen.showLoading();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipe_refresh_layout)).onRefresh();
        screen.hideLoading();
        assertEquals(2, parents().size());
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipe_refresh_layout)).onRefresh();
        assertEquals(Arrays.asList("Mira Rao"), parents());
    }

    @Test
    public void theSortLabelSwitchesThePerformanceChart() {
        open(intent(student));
        screen.ll_sort_type.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.sort_option_online));
        assertEquals(Arrays.asList(80f, 65f), values(screen.lc_performance.getData().dataSet.entries));
        StudentDetails details = server.getStudentDetails(42, "B1");
        details.getTestPerformance().removeIf(test -> test.getTestType() == 0);
        screen.showStudentDetails(details);
        assertNull(screen.lc_performance.getData());
    }

    @Test
    public void editingTheStudentUpdatesTheHeaderAndReturnsOk() {
        open(intent(student));
        shadowOf(screen).clickMenuItem(R.id.option_1);
        Intent edit = next(EditStudentParentActivity.class);
        assertTrue(edit.getBooleanExtra("param_is_student", false));
        save(Robolectric.buildActivity(EditStudentParentActivity.class, edit).setup().get(), edit, "Asha R", "919811111111");
        assertEquals("Asha R", server.getStudent(42).getName());
        assertEquals("Asha R 9811111111", texts(screen.tv_name, screen.tv_student_phone_number));
        screen.onBackPressed();
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void deletingTheStudentAsksFirst() {
        open(intent(student));
        confirm(R.id.option_2, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        confirm(R.id.option_2, DialogInterface.BUTTON_POSITIVE);
        assertThrows(IllegalArgumentException.class, () -> server.getStudentDetails(42, "B1"));
        assertEquals(screen.getString(R.string.student_deleted_successfully), ShadowToast.getTextOfLatestToast());
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.prompt_message), prompt.getText().toString());
        assertClosedWithOk();
    }

    @Test
    public void theStatusItemStoresTheOppositeStatus() {
        open(intent(student));
        assertEquals(screen.getString(R.string.make_inactive),
                screen.toolbar.getMenu().findItem(R.id.menu_option_active_inactive).getTitle());
        confirm(R.id.menu_option_active_inactive, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, (int) server.getStatus(42, "B1"));
        assertEquals(screen.getString(R.string.student_successfully_made_in_active), ShadowToast.getTextOfLatestToast());
        assertClosedWithOk();
    }

    @Test
    public void anOnlineBatchOffersNeitherDeleteNorStatusNorSorting() {
        open(intent(student).putExtra("PARAM_IS_ONLINE_BATCH", true));
        assertNull(screen.toolbar.getMenu().findItem(R.id.option_2));
        assertNull(screen.toolbar.getMenu().findItem(R.id.menu_option_active_inactive));
        assertEquals(GONE, screen.ll_sort_type.getVisibility());
        assertEquals(Arrays.asList(80f, 65f), values(screen.lc_performance.getData().dataSet.entries));
    }

    @Test
    public void addingAParentRefetches() {
        server.deleteParent(42, 8);
        server.deleteParent(42, 9);
        open(intent(student));
        assertEquals(VISIBLE, screen.ll_add_parent.getVisibility());
        screen.ll_add_parent.performClick();
        Intent add = next(AddStudentsActivity.class);
        assertEquals(5, add.getIntExtra("param_add_type", 0));
        save(Robolectric.buildActivity(AddStudentsActivity.class, add).setup().get(), add, "Dev Rao", "919800000003");
        assertEquals(Arrays.asList("Dev Rao"), parents());
    }

    @Test
    public void aParentIsEditedThenDeleted() {
        server.deleteParent(42, 9);
        open(intent(student));
        Intent edit = clickParent(R.id.btn_edit_parent, EditStudentParentActivity.class);
        assertFalse(edit.getBooleanExtra("param_is_student", true));
        save(Robolectric.buildActivity(EditStudentParentActivity.class, edit).setup().get(), edit, "Ravi R", "919800000001");
        assertEquals(Arrays.asList("Ravi R"), parents());
        edit = clickParent(R.id.btn_edit_parent, EditStudentParentActivity.class);
        EditStudentParentActivity form = Robolectric.buildActivity(EditStudentParentActivity.class, edit).setup().get();
        form.findViewById(R.id.btn_delete).performClick();
        returnFrom(form, edit);
        assertEquals(0, parents().size());
        assertEquals(VISIBLE, screen.ll_add_parent.getVisibility());
    }

    @Test
    public void theCallButtonDialsPlusTheStoredNumber() {
        open(intent(student));
        screen.iv_call_student.performClick();
        assertEquals("tel:+919876543210", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theEmailRowSendsAnEmail() {
        open(intent(student));
        screen.ll_email_layout.performClick();
        assertEquals("mailto:asha@example.com", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void messagesOpenTheChatWithTheStudentOrTheParent() {
        open(intent(student));
        screen.findViewById(R.id.ib_msg_student).performClick();
        Intent chat = next(ChatWindowActivity.class);
        assertEquals(7, ((DbParticipant) chat.getParcelableExtra("Participant_Parcel")).getUserId());
        assertShows(Robolectric.buildActivity(ChatWindowActivity.class, chat).setup().get(), "Asha Rao");
        chat = clickParent(R.id.btn_msg_parent, ChatWindowActivity.class);
        assertEquals(8, ((DbParticipant) chat.getParcelableExtra("Participant_Parcel")).getUserId());
    }

    @Test
    public void attendanceHistoryOpensForTheStudent() {
        open(intent(student));
        screen.findViewById(R.id.view_attendance_history).performClick();
        Intent history = next(StudentAttendanceActivity.class);
        assertEquals("B1 2026-09-01 5", history.getStringExtra("PARAM_BATCH_CODE") + " "
                + history.getStringExtra("PARAM_BATCH_CREATED_DATE") + " " + history.getIntExtra("PARAM_BATCH_ID", 0));
        assertShows(Robolectric.buildActivity(StudentAttendanceActivity.class, history).setup().get(), "Asha Rao");
    }

    @Test
    public void withoutEditPermissionEditingIsRefused() {
        server.setLoggedInUserId(2);
        open(intent(student));
        assertEquals(screen.getString(R.string.mob_encoded), screen.tv_student_phone_number.getText().toString());
        assertEquals(GONE, screen.iv_call_student.getVisibility());
        assertEquals(GONE, screen.rv_parents_list.getChildAt(0).findViewById(R.id.btn_edit_parent).getVisibility());
        for (int item : new int[]{R.id.option_1, R.id.option_2, R.id.menu_option_active_inactive, 0}) {
            ShadowToast.reset();
            if (item == 0)
                screen.ll_add_parent.performClick();
            else
                shadowOf(screen).clickMenuItem(item);
            assertEquals(screen.getString(R.string.faculty_access_error), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Runs what a click posted: ButterKnife takes clicks again only after that. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private void open(Intent intent) {
        screen = StartStudentDetails.open(intent);
    }

    private Intent next(Class<? extends Activity> type) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent clickParent(int button, Class<? extends Activity> type) {
        screen.rv_parents_list.getChildAt(0).findViewById(button).performClick();
        return next(type);
    }

    /** Fills the add or edit form, saves it and hands its result back. */
    private void save(Activity form, Intent started, String name, String mobile) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        form.findViewById(R.id.btn_save).performClick();
        returnFrom(form, started);
    }

    private void returnFrom(Activity form, Intent started) {
        assertTrue(form.isFinishing());
        shadowOf(screen).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private void confirm(int item, int button) {
        shadowOf(screen).clickMenuItem(item);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void assertClosedWithOk() {
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    private static void assertShows(Activity activity, String text) {
        assertEquals(text, ((TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString());
    }

    private List<String> parents() {
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.rv_parents_list.getChildCount(); i++)
            names.add(((TextView) screen.rv_parents_list.getChildAt(i).findViewById(R.id.tv_parent_name)).getText().toString());
        return names;
    }

    private static String texts(TextView... views) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views)
            text.append(text.length() > 0 ? " " : "").append(view.getText());
        return text.toString();
    }

    private static List<Float> values(List<? extends Entry> entries) {
        List<Float> values = new ArrayList<>();
        entries.forEach(entry -> values.add(entry.y));
        return values;
    }
}
