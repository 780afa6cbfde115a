/*
 * Drives the student details screen against the shared InMemoryStudentApi. Each test opens the
 * screen through StartStudentDetails, acts through clicks, menu items and forms started for a
 * result, then checks views, server state, toasts and the screen's result. press hands form
 * results back by hand, and idle runs posted work between steps.
 */
package co.valmera.app.ui.tutor.studentDetails;

import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.*;
import static co.valmera.app.StartStudentDetails.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import co.valmera.acme.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.chat.DbParticipant;

import com.github.mikephil.charting.data.Entry;

import java.lang.reflect.Field;
import java.util.*;

import lib.app.shared.data.InMemoryStudentApi;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StudentDetailsActivityTest {
    private final InMemoryStudentApi server = InMemoryStudentApi.INSTANCE;
    /**
     * JUnit makes a new instance for each test, so seed writes the student into the server again
     * before every test.
     */
    private final StudentBaseModel student = seed();
    private StudentDetailsActivity screen;

    @Test
    public void showsTheStudentAndItsDetails() {
        screen = open(intent(student));
        // The phone shows without its first two digits, and 3 of 4 classes attended gives pie
        // values 75 and 25. The performance chart holds only the offline result, 55, because this
        // batch is not online.
        assertEquals("Asha Rao Asha Rao asha@example.com 9876543210 3 4 2 1 [Ravi Rao, Mira Rao] [75.0, 25.0] [55.0]",
                screen.getSupportActionBar().getTitle() + texts(screen.tv_name, screen.tv_student_email,
                        screen.tv_student_phone_number, screen.tv_num_classes_attended, screen.tv_num_total_classes,
                        screen.tv_fee_num_online, screen.tv_fee_num_offline) + parents()
                        + values(screen.pc_attendance.getData().getDataSet().getEntries()) + performance());
        // For this signed-up student, both the joining status and the fee details are expected to
        // stay hidden.
        assertFalse(screen.tv_joining_status.isShown() || screen.ll_fee_details.isShown());
    }

    @Test
    public void aStudentNotSignedUpWithoutStatusEmailOrFullNumber() {
        screen = open(intent(new StudentBaseModel(7, "Asha Rao", null, "9", null, 42, 0, null)));
        // A null status reads as inactive, the missing email shows a fixed text, and a one-digit
        // mobile is shown unchanged.
        assertEquals(" Joined on SMS · Inactive Email address not available 9",
                texts(screen.tv_joining_status, screen.tv_student_email, screen.tv_student_phone_number));
        assertFalse(screen.ll_email_layout.hasOnClickListeners());
    }

    @Test
    public void anUnknownBatchShowsAnError() {
        // The seed has no batch B2, so the server's message reaches the toast through the
        // presenter's error path.
        open(intent(student).putExtra("PARAM_BATCH_CODE", "B2"));
        assertEquals("Student 42 is not in batch B2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshFetchesAgainButNotWhileLoading() throws Exception {
        screen = open(intent(student));
        // Parent 8 is removed only after the screen has its list, so the change can appear only
        // through a real refetch.
        server.deleteParent(42, 8);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, which is
        // read by reflection to call it as a pull would.
        Field listener = screen.swipe_refresh_layout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        // While loading, the refresh is expected to do nothing, so both parents stay. After
        // hideLoading, the same refresh refetches and parent 8 disappears.
        screen.showLoading();
        ((OnRefreshListener) listener.get(screen.swipe_refresh_layout)).onRefresh();
        screen.hideLoading();
        assertEquals(" [Ravi Rao, Mira Rao]", parents());
        ((OnRefreshListener) listener.get(screen.swipe_refresh_layout)).onRefresh();
        assertEquals(" [Mira Rao]", parents());
    }

    @Test
    public void theSortLabelRedrawsThePerformanceChartFromTheOtherType() {
        // Removing type 0 from the stored list in place leaves only the offline result, so
        // choosing online leaves nothing to plot.
        server.getStudentDetails(42, "B1").getTestPerformance().removeIf(test -> test.getTestType() == 0);
        screen = open(intent(student));
        screen.ll_sort_type.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.sort_option_online));
        // The chart is expected to hold no data at all rather than an empty set.
        assertNull(screen.lc_performance.getData());
    }

    @Test
    public void editingTheStudentUpdatesTheHeaderAndBackReturnsOk() {
        screen = open(intent(student));
        // option_1 edits the student, so the form receives param_is_student true.
        shadowOf(screen).clickMenuItem(R.id.option_1);
        Intent edit = next("EditStudentParentActivity");
        assertTrue(edit.getBooleanExtra("param_is_student", false));
        save(edit, "Asha R", "919811111111");
        // The server keeps the new name, and the header and phone field show the new values, again
        // with the first two digits dropped from the phone.
        assertEquals("Asha R Asha R 9811111111", server.getStudent(42).getName()
                + texts(screen.tv_name, screen.tv_student_phone_number));
        screen.onBackPressed();
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void deletingTheStudentAsksFirst() {
        screen = open(intent(student));
        // Declining keeps the screen open and leaves the student in place.
        confirm(R.id.option_2, BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        confirm(R.id.option_2, BUTTON_POSITIVE);
        // After the positive button, the server no longer knows the student and throws.
        assertThrows(IllegalArgumentException.class, () -> server.getStudentDetails(42, "B1"));
        // The toast confirms the deletion, and the PromptManager dialog is the latest dialog
        // shown.
        assertEquals("Student deleted How is the app working for you?", ShadowToast.getTextOfLatestToast()
                + texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        assertClosedWithOk();
    }

    @Test
    public void theStatusItemStoresTheOppositeStatusButNotForAnOnlineBatch() {
        screen = open(intent(student));
        assertEquals("Make inactive", screen.toolbar.getMenu().findItem(R.id.menu_option_active_inactive).getTitle());
        confirm(R.id.menu_option_active_inactive, BUTTON_POSITIVE);
        // Status 1 offers making the student inactive, and confirming stores the opposite, 0,
        // before closing with RESULT_OK.
        assertEquals("0 Student made inactive", server.getStatus(42, "B1") + " " + ShadowToast.getTextOfLatestToast());
        assertClosedWithOk();
        // An online batch has no status item, no delete item and no sort label, and its chart
        // shows the online results 80 and 65 in stored order.
        screen = open(intent(student).putExtra("PARAM_IS_ONLINE_BATCH", true));
        assertNull(screen.toolbar.getMenu().findItem(R.id.menu_option_active_inactive));
        assertNull(screen.toolbar.getMenu().findItem(R.id.option_2));
        assertFalse(screen.ll_sort_type.isShown());
        assertEquals(" [80.0, 65.0]", performance());
    }

    @Test
    public void aNewParentShowsAfterTheRefetch() {
        server.deleteParent(42, 8);
        server.deleteParent(42, 9);
        screen = open(intent(student));
        screen.ll_add_parent.performClick();
        Intent add = next("AddStudentsActivity");
        // The add-parent row opens AddStudentsActivity.
        assertEquals(5, add.getIntExtra("param_add_type", 0));
        save(add, "Dev Rao", "919800000003");
        // The form returns no data, so the new name can appear only through the refetch.
        assertEquals(" [Dev Rao]", parents());
    }

    @Test
    public void aParentIsEditedThenDeleted() {
        server.deleteParent(42, 9);
        screen = open(intent(student));
        Intent edit = clickParent(R.id.btn_edit_parent, "EditStudentParentActivity");
        // A parent's form gets param_is_student false, which shows its delete button.
        assertFalse(edit.getBooleanExtra("param_is_student", true));
        save(edit, "Ravi R", "919800000001");
        assertEquals(" [Ravi R]", parents());
        edit = clickParent(R.id.btn_edit_parent, "EditStudentParentActivity");
        // The second form is started and its delete pressed, and the emptied list brings back the
        // add-parent row.
        press(start(edit), edit, R.id.btn_delete);
        assertEquals(" []", parents());
        assertTrue(screen.ll_add_parent.isShown());
    }

    @Test
    public void theCallButtonDialsPlusTheStoredNumber() {
        screen = open(intent(student));
        screen.iv_call_student.performClick();
        // The dial URI is tel:, then a plus, then the full twelve-digit stored mobile, not the
        // shortened display.
        assertEquals("tel:+919876543210", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theEmailRowSendsAnEmail() {
        screen = open(intent(student));
        screen.ll_email_layout.performClick();
        assertEquals("mailto:asha@example.com", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void messagesOpenTheChatWithTheStudentOrAParent() {
        screen = open(intent(student));
        // ib_msg_student opens the chat with the student's user id, 7, rather than its student id,
        // 42.
        screen.findViewById(R.id.ib_msg_student).performClick();
        Intent chat = next("ChatWindowActivity");
        // The chat screen's content view is the single text view that holds the name.
        assertEquals(" Asha Rao", texts((TextView) ((ViewGroup) start(chat).findViewById(android.R.id.content)).getChildAt(0)));
        assertEquals(7, ((DbParticipant) chat.getParcelableExtra("Participant_Parcel")).getUserId());
        // The message button on a parent row passes that parent's user id, 8.
        chat = clickParent(R.id.btn_msg_parent, "ChatWindowActivity");
        assertEquals(8, ((DbParticipant) chat.getParcelableExtra("Participant_Parcel")).getUserId());
    }

    @Test
    public void attendanceHistoryOpensForTheStudent() {
        screen = open(intent(student));
        screen.findViewById(R.id.view_attendance_history).performClick();
        Intent history = next("StudentAttendanceActivity");
        // The batch creation date and batch id 5 are passed on unchanged, and the history screen
        // shows the student's name.
        assertEquals("2026-09-01 5 Asha Rao", history.getStringExtra("PARAM_BATCH_CREATED_DATE") + " "
                + history.getIntExtra("PARAM_BATCH_ID", 0)
                + texts((TextView) ((ViewGroup) start(history).findViewById(android.R.id.content)).getChildAt(0)));
    }

    @Test
    public void withoutEditPermissionEditingIsRefused() {
        // User 2 is not the batch owner, and the co-owner settings grant no student management, so
        // editing is refused.
        server.setLoggedInUserId(2);
        screen = open(intent(student));
        // The phone is masked as ten X characters, and the call and edit buttons are hidden.
        assertEquals(" XXXXXXXXXX", texts(screen.tv_student_phone_number));
        assertFalse(screen.iv_call_student.isShown()
                || screen.rv_parents_list.getChildAt(0).findViewById(R.id.btn_edit_parent).isShown());
        // 0 stands for the add-parent row, which is clicked instead of a menu item.
        for (int item : new int[]{R.id.option_1, R.id.option_2, R.id.menu_option_active_inactive, 0}) {
            // Resetting makes the latest toast the one this action caused.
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

    private Intent next(String screenName) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Matches the simple class name in any package; the dot keeps a longer name that ends the
        // same way from matching.
        assertTrue(intent.getComponent().getClassName().endsWith("." + screenName));
        return intent;
    }

    private Intent clickParent(int button, String screenName) {
        screen.rv_parents_list.getChildAt(0).findViewById(button).performClick();
        return next(screenName);
    }

    /** Fills the add or edit form that started opens, saves it and hands its result back. */
    private void save(Intent started, String name, String mobile) {
        Activity form = start(started);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        press(form, started, R.id.btn_save);
    }

    private void press(Activity form, Intent started, int button) {
        form.findViewById(button).performClick();
        assertTrue(form.isFinishing());
        // Robolectric does not pass results between activities by itself, so the form's code and
        // data are fed to the screen as the result for the intent it was started with.
        shadowOf(screen).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private void confirm(int item, int button) {
        shadowOf(screen).clickMenuItem(item);
        // Idling lets the dialog fragment show before its button is looked up, and after the click
        // it lets the click's effects run.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private void assertClosedWithOk() {
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    private static Activity start(Intent intent) {
        try {
            // setup takes the form through create, start and resume, and the class comes from the
            // started intent's component.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test rather than needing a throws clause.
            throw new AssertionError(e);
        }
    }

    private static String texts(TextView... views) {
        StringBuilder texts = new StringBuilder();
        // Each text gets a leading space, so two views reading a and b give " a b"; the expected
        // strings begin with that space.
        for (TextView view : views)
            texts.append(" ").append(view.getText());
        return texts.toString();
    }

    private String parents() {
        // Pending adapter updates are laid out first, and only attached rows are counted, one per
        // parent in these short lists.
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.rv_parents_list.getChildCount(); i++)
            names.add(((TextView) screen.rv_parents_list.getChildAt(i).findViewById(R.id.tv_parent_name)).getText().toString());
        return " " + names;
    }

    private String performance() {
        return values(screen.lc_performance.getData().getDataSet().getEntries());
    }

    private static String values(List<? extends Entry> entries) {
        List<Float> values = new ArrayList<>();
        // Only y values are kept, giving for example " [75.0, 25.0]" for the seeded attendance
        // pie.
        entries.forEach(entry -> values.add(entry.getY()));
        return " " + values;
    }
}
