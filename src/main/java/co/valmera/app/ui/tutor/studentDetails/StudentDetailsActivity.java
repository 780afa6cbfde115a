/*
 * Shows one student of a batch to a tutor: profile, parents, attendance, fee totals and a test
 * performance chart, with actions to edit, delete, toggle active status, call, email or chat.
 * Startup runs onCreate, then binding and injection, then readIntentExtras, which builds the
 * dialogs, sort menu, views and parents adapter and asks the presenter for details. The presenter
 * answers through showStudentDetails, onStudentDeleted, onStatusToggled and onDeletedFromBatch.
 * hasEditPermission gates every editing action and the contact details. The sort label's text is
 * the shared state that picks which test list the chart draws.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.view.ViewCompat;

import co.valmera.acme.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.siyamed.shapeimageview.CircularImageView;

import lib.app.shared.ui.base.ActivityComponent;
import lib.app.shared.ui.widgets.dialogs.fragment.ConfirmationDialog;
import lib.app.shared.ui.widgets.dialogs.listener.ConfirmationDialogListener;
import lib.app.shared.ui.tutor.studentdetails.StudentDetailsPresenter;
import lib.app.shared.ui.tutor.studentdetails.StudentDetailsView;
import lib.app.shared.ui.widgets.charts.LineChartHelper;
import lib.app.shared.ui.widgets.charts.PieChartHelper;
import lib.app.shared.utils.ImageHelper;
import lib.app.shared.utils.AppHelper;
import lib.app.shared.utils.CommonUtils;
import lib.app.shared.utils.PromptManager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Screen for one student, driven by a StudentDetailsPresenter; it holds the student passed in the
 * launch intent and refreshes its sections whenever the presenter delivers a StudentDetails.
 */
public class StudentDetailsActivity extends BaseActivity implements StudentDetailsView {
    /**
     * Request codes let onActivityResult tell a return from the add-parent screen apart from a
     * return from the edit screen.
     */
    private static final int REQ_CODE_ADD_STUDENT = 101;
    private static final int REQ_CODE_EDIT_STUDENT_PARENT = 2311;

    /**
     * Filled by getComponent().inject in injectDependencies; many methods dereference it, so it
     * must be set before readIntentExtras runs.
     */
    @Inject
    public StudentDetailsPresenter<StudentDetailsView> presenter;

    @BindView(R.id.iv_dp)
    public CircularImageView iv_dp;

    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.ll_add_parent)
    public LinearLayout ll_add_parent;

    @BindView(R.id.rv_parents_list)
    public RecyclerView rv_parents_list;

    @BindView(R.id.tv_fee_num_online)
    public TextView tv_fee_num_online;

    @BindView(R.id.tv_fee_num_offline)
    public TextView tv_fee_num_offline;

    @BindView(R.id.tv_total_fee)
    public TextView tv_total_fee;

    @BindView(R.id.ll_fee_details)
    public LinearLayout ll_fee_details;

    @BindView(R.id.layout_attendance)
    public View layout_attendance;

    @BindView(R.id.iv_call_student)
    public ImageView iv_call_student;

    @BindView(R.id.tv_num_classes_attended)
    public TextView tv_num_classes_attended;

    @BindView(R.id.tv_num_total_classes)
    public TextView tv_num_total_classes;

    @BindView(R.id.tv_student_email)
    public TextView tv_student_email;

    @BindView(R.id.tv_student_phone_number)
    public TextView tv_student_phone_number;

    @BindView(R.id.tv_email_profile_label)
    public TextView tv_email_profile_label;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.pc_attendance)
    public PieChart pc_attendance;

    @BindView(R.id.lc_performance)
    public LineChart lc_performance;

    @BindView(R.id.ll_sort_type)
    public LinearLayout ll_sort_type;

    @BindView(R.id.tv_sort_type)
    public TextView tv_sort_type;

    /**
     * Built in setupSortMenu and anchored to ll_sort_type; its item clicks go to
     * onSortOptionSelected.
     */
    public PopupMenu sortMenu;

    /**
     * Stays -1 when the launch intent carries no batch id.
     */
    public int batchId = -1;
    public String batchCode;
    public String batchCreatedDate;
    public StudentBaseModel student;
    /**
     * Created in readIntentExtras before the first fetch, so showStudentDetails can rely on it
     * being non-null.
     */
    public StudentParentsAdapter parentsAdapter;
    /**
     * Set only after a profile edit returns; onBackPressed then reports RESULT_OK so the caller
     * can reload.
     */
    public boolean dataChanged;
    public boolean isOnlineBatch;

    public LineChartHelper performanceHelper;

    /**
     * Filled by splitTestsByType; they stay null until the first non-empty test list arrives,
     * which refreshPerformanceChart allows for.
     */
    public ArrayList<TestPerformance> offlineTests;
    public ArrayList<TestPerformance> onlineTests;

    @BindView(R.id.tv_joining_status)
    public TextView tv_joining_status;

    @BindView(R.id.ll_email_layout)
    public LinearLayout ll_email_layout;

    public ConfirmationDialog deleteDialog;

    public ConfirmationDialog inactiveDialog;

    /**
     * Read from the student extra at startup and never updated afterwards; the dialog texts, menu
     * title and status labels all use this starting value.
     */
    public boolean isStudentActive;

    /**
     * -1 means no owner id was passed, and hasEditPermission then grants edit rights.
     */
    public int batchOwnerId;
    public BatchCoownerSettings coownerSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before injectDependencies binds views to it, and binding plus
        // injection must finish before readIntentExtras uses views and the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        injectDependencies();
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Online batches lose the delete option and the active toggle. Offline batches keep the
        // toggle, titled with the action that would flip the current status.
        getMenuInflater().inflate(R.menu.menu_student_details_hide, menu);
        if (isOnlineBatch) {
            menu.removeItem(R.id.option_2);
            menu.removeItem(R.id.menu_option_active_inactive);
        } else {
            MenuItem item = menu.findItem(R.id.menu_option_active_inactive);
            if (isStudentActive) {
                item.setTitle(getString(R.string.make_inactive));
            } else {
                item.setTitle(getString(R.string.make_active));
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Detaches the view attached in injectDependencies so the presenter stops calling back
        // into a destroyed screen.
        if (presenter != null)
            presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each edit action checks hasEditPermission first and shows an access error instead of
        // acting when the user lacks rights.
        switch (item.getItemId()) {
            case R.id.option_1:
                // Edit
                if (hasEditPermission()) {
                    // Passes the student itself as the profile with isStudent true, so the edit
                    // screen treats it as a student rather than a parent.
                    startEditParent(student, student.getStudentId(), true);
                } else {
                    showError(R.string.faculty_access_error);
                }
                return true;

            case R.id.option_2:
                if (hasEditPermission()) {
                    // Only shows the dialog; the delete request is sent from its positive button.
                    deleteDialog.show(getSupportFragmentManager(), ConfirmationDialog.TAG);
                } else {
                    showError(R.string.faculty_access_error);
                }
                return true;

            case R.id.menu_option_active_inactive:
                if (hasEditPermission()) {
                    inactiveDialog.show(getSupportFragmentManager(), ConfirmationDialog.TAG);
                } else {
                    showError(R.string.faculty_access_error);
                }
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The label text doubles as the current sort state. Picking the option already shown returns
     * early and skips a redraw; otherwise the label changes first, because refreshPerformanceChart
     * reads it to choose the list.
     */
    private boolean onSortOptionSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_option_online:

                if (tv_sort_type.getText().equals(getString(R.string.sort_by_online))) {
                    return true;
                }
                tv_sort_type.setText(R.string.sort_by_online);
                refreshPerformanceChart();
                return true;

            case R.id.sort_option_offline:

                if (tv_sort_type.getText().equals(getString(R.string.sort_by_offline))) {
                    return true;
                }
                tv_sort_type.setText(R.string.sort_by_offline);
                refreshPerformanceChart();
                return true;
        }
        // Unknown items return false so the popup treats the click as unhandled.
        return false;
    }

    @OnClick(R.id.ll_sort_type)
    public void onSortTypeClicked() {
        sortMenu.show();
    }

    private void onRefresh() {
        // Hides the pull spinner at once, since the screen's own loading indicator covers the
        // request, and skips the fetch while one is already running.
        swipe_refresh_layout.setRefreshing(false);
        if (!isLoading())
            presenter.fetchStudentDetails(student.getStudentId(), this.batchCode);
    }

    @Override
    public void onStatusToggled() {
        inactiveDialog.dismiss();
        showToast(getString(isStudentActive ? R.string.student_successfully_made_in_active : R.string.student_successfully_made_active));
        if(isStudentActive){
            AppHelper.logEvent("Student Inactive");
            AppHelper.logEventWithContext(StudentDetailsActivity.this, "Student Inactive");
        }else{
            AppHelper.logEvent("Student Active");
            AppHelper.logEventWithContext(StudentDetailsActivity.this, "Student Active");
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Conditions are checked in order and any one grants rights: no owner id passed, no co-owner
     * settings passed, the logged-in user is the owner, or the co-owner has student management
     * permission. The owner id is checked before the presenter is consulted.
     */
    public final boolean hasEditPermission() {
        return batchOwnerId == -1 || coownerSettings == null || presenter.isLoggedInUser(batchOwnerId) || coownerSettings.getStudentManagementPermission() == AppHelper.YesNo.YES.getValue();
    }

    /**
     * Tests whose type equals the offline value go to offlineTests; every other type goes to
     * onlineTests. Both lists are created on first use and cleared each call, so repeated fetches
     * replace the data rather than pile onto it.
     */
    public final void splitTestsByType(ArrayList<TestPerformance> testPerformances) {
        if (offlineTests == null)
            offlineTests = new ArrayList<>();

        if (onlineTests == null)
            onlineTests = new ArrayList<>();

        offlineTests.clear();
        onlineTests.clear();

        for (TestPerformance testPerformance : testPerformances) {
            if (testPerformance.getTestType() == AppHelper.TestType.Offline.getValue()) {
                offlineTests.add(testPerformance);
            } else {
                onlineTests.add(testPerformance);
            }
        }
    }

    /**
     * Opens the add screen in a parent-adding mode for this student, with an empty preselected
     * list. A RESULT_OK return triggers a fresh fetch in onActivityResult.
     */
    @OnClick(R.id.ll_add_parent)
    public void onAddParentClicked() {
        if (hasEditPermission()) {
            AppHelper.logClickEvent(this, "Add parent click");
            Intent intent = new Intent(this, AddStudentsActivity.class);
            intent.putParcelableArrayListExtra("param_students", new ArrayList<>());
            intent.putExtra("PARAM_BATCH_CODE", batchCode);
            intent.putExtra("PARAM_BATCH_ID", batchId);
            intent.putExtra("param_add_type", 5);
            intent.putExtra("param_student_id", student.getStudentId());
            startActivityForResult(intent, REQ_CODE_ADD_STUDENT);
        } else {
            showError(R.string.faculty_access_error);
        }
    }

    @OnClick(R.id.iv_call_student)
    public void onStudentCallClick() {
        // Stored mobiles include the country code, so adding "+" gives a dialable number in
        // international form.
        CommonUtils.dialNumber(this, "+".concat(student.getMobile()));
    }

    @OnClick(R.id.ib_msg_student)
    public void onStudentMsgClick() {
        openChat(student.getName(), student.getId(), student.getImageUrl());
    }

    /**
     * Shared by the student message button and the parent list. The batch id goes as the
     * conversation source id, so the chat opens in the context of this batch.
     */
    public final void openChat(String name, int id, String imageUrl) {
        Intent intent = new Intent(this, ChatWindowActivity.class);
        DbParticipant participant = new DbParticipant();
        participant.setName(name);
        participant.setUserId(id);
        participant.setImageUrl(imageUrl);
        intent.putExtra("Participant_Parcel", participant);
        intent.putExtra("CONVERSATION_SOURCE", 1);
        intent.putExtra("CONVERSATION_SOURCE_ID", batchId);
        startActivity(intent);
    }

    @OnClick(R.id.view_attendance_history)
    public void onViewAttendanceHistoryClicked() {
        // Passes the whole student plus batch code, id and creation date, so the attendance screen
        // needs nothing from this one.
        Intent intent = new Intent(this, StudentAttendanceActivity.class);
        intent.putExtra("PARAM_BATCH_CODE", batchCode);
        intent.putExtra("PARAM_STUDENT", student);
        intent.putExtra("PARAM_BATCH_CREATED_DATE", batchCreatedDate);
        intent.putExtra("PARAM_BATCH_ID", batchId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adding a parent only triggers a refetch; it does not set dataChanged, so backing out
        // afterwards still finishes without RESULT_OK.
        if (requestCode == REQ_CODE_ADD_STUDENT) {
            if (resultCode == RESULT_OK) {
                presenter.fetchStudentDetails(student.getStudentId(), batchCode);
            }
        } else if (requestCode == REQ_CODE_EDIT_STUDENT_PARENT) {
            if (resultCode == RESULT_OK) {
                // A deleted parent clears the adapter before the refetch. showStudentDetails
                // leaves the adapter untouched when the parent list comes back empty, so without
                // this the deleted parent would stay listed.
                if (data.hasExtra("param_parent_delete")) {
                    if (parentsAdapter != null)
                        parentsAdapter.updateList(new ArrayList<>());
                    presenter.fetchStudentDetails(student.getStudentId(), batchCode);
                } else {
                    // Any other RESULT_OK from the edit screen must carry the updated profile. The
                    // name is always copied, but the mobile only when non-empty, so an update
                    // without a number keeps the old one. The views update at once and the refetch
                    // brings the rest.
                    UserBaseModel updatedUser = data.getParcelableExtra("param_profile_updated");
                    student.setName(updatedUser.getName());
                    if (!TextUtils.isEmpty(updatedUser.getMobile())) {
                        student.setMobile(updatedUser.getMobile());
                    }
                    updateStudentViews();
                    presenter.fetchStudentDetails(student.getStudentId(), batchCode);
                    dataChanged = true;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches finish the screen; only a change made here adds RESULT_OK for the caller.
        if (dataChanged) {
            setResult(RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    public void trackParentChatInitiated() {
        AppHelper.logEventWithContext(StudentDetailsActivity.this, "Tutor Parent Chat Initiate");
        AppHelper.logEvent("Tutor Parent Chat Initiate");
    }

    public void sendStudentEmail() {

        CommonUtils.sendEmail(this, student.getEmail());

    }

    /**
     * Parent edits go through the same edit screen with isStudent false, and their result returns
     * through REQ_CODE_EDIT_STUDENT_PARENT.
     */
    public final void openEditParent(Parcelable parcelable, int studentId) {
        startEditParent(parcelable, studentId, false);
    }

    public final void startEditParent(Parcelable parcelable, int studentId, boolean isStudent) {
        Intent intent = new Intent(StudentDetailsActivity.this, EditStudentParentActivity.class);
        intent.putExtra("param_profile", parcelable);
        intent.putExtra("PARAM_BATCH_CODE", batchCode);
        intent.putExtra("param_student_id", studentId);
        intent.putExtra("param_is_student", isStudent);
        startActivityForResult(intent, REQ_CODE_EDIT_STUDENT_PARENT);
    }

    /**
     * The joining label depends on two flags. A student who has not signed up always sees it, with
     * an inactive variant when inactive. A signed-up student sees it only when inactive, and it is
     * hidden otherwise.
     */
    public final void updateStudentViews() {
        tv_name.setText(student.getName());
        ImageHelper.loadProfileImage(iv_dp, student.getImageUrl(), student.getName());
        if (student.getSignedUp() == 0) {
            tv_joining_status.setVisibility(View.VISIBLE);
            if (!isStudentActive) {
                tv_joining_status.setText(getString(R.string.on_sms_inactive));
            } else {
                tv_joining_status.setText(getString(R.string.on_sms));
            }
        } else {
            if (!isStudentActive) {
                tv_joining_status.setVisibility(View.VISIBLE);
                tv_joining_status.setText(getString(R.string.inactive));
            } else {
                tv_joining_status.setVisibility(View.GONE);
            }
        }

        // Contact details appear only for users with edit rights; others get a masked number and
        // no call button. The email row's click listener is attached only when an email exists.
        if (hasEditPermission()) {
            try {
                tv_email_profile_label.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(student.getEmail())) {
                    tv_student_email.setText(student.getEmail());
                    ll_email_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendStudentEmail();
                        }
                    });
                } else {
                    tv_student_email.setText(R.string.email_address_not_available);
                }
                // Stored numbers carry a two-digit country code prefix
                tv_student_phone_number.setText(student.getMobile().substring(2));
            } catch (Exception e) {
                // If stripping the prefix throws, for example on a number shorter than two
                // characters, the full stored value is shown instead.
                tv_student_phone_number.setText(student.getMobile());
            }
            iv_call_student.setVisibility(View.VISIBLE);
        } else {
            tv_student_phone_number.setText(R.string.mob_encoded);
            iv_call_student.setVisibility(View.GONE);
        }
        // The toolbar title is cleared in setupToolbar and filled here, so it stays in step after
        // a name edit.
        getSupportActionBar().setTitle(student.getName());
    }

    @Override
    public void showStudentDetails(StudentDetails studentDetails) {
        // A student with parents hides the add-parent row and shows the list. With none, the row
        // appears but the adapter keeps whatever it held before.
        if (studentDetails.getParents().size() > 0) {
            ll_add_parent.setVisibility(View.GONE);
            parentsAdapter.updateList(studentDetails.getParents());
        } else {
            ll_add_parent.setVisibility(View.VISIBLE);
        }

        if (studentDetails.getAttendance() == null) {
            layout_attendance.setVisibility(View.GONE);
        } else {
            layout_attendance.setVisibility(View.VISIBLE);
            tv_num_classes_attended.setText(String.valueOf(studentDetails.getAttendance().getClassesAttended()));
            tv_num_total_classes.setText(String.valueOf(studentDetails.getAttendance().getTotalClasses()));

            // Drawing is skipped when total classes is zero, which avoids dividing by it. Example:
            // 6 attended of 8 gives slices of 6/8*100 = 75 and 2/8*100 = 25.
            if(studentDetails.getAttendance().getTotalClasses()>0){
                ArrayList<Float> valArray = new ArrayList<>();
                float attended = studentDetails.getAttendance().getClassesAttended();
                float total = studentDetails.getAttendance().getTotalClasses();
                valArray.add(attended / total * 100f);
                valArray.add((total - attended) / total * 100f);

                PieChartHelper chartHelper = new PieChartHelper();
                chartHelper.showPieChart(pc_attendance, valArray,this);
            }
        }

        tv_fee_num_online.setText(studentDetails.getPayments().getOnlineTransactions());
        tv_fee_num_offline.setText(studentDetails.getPayments().getOfflineTransactions());
        // The amount arrives as a string and must parse as a whole number for Long.parseLong; a
        // value like "12.5" throws here.
        tv_total_fee.setText(CommonUtils.getCurrencyFormat().format(Long.parseLong(studentDetails.getPayments().getAmount())));

        // The performance chart is drawn only on KitKat and later, matching the guard in
        // refreshPerformanceChart. An empty test list clears the chart but leaves the old split
        // lists in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (studentDetails.getTestPerformance().size() > 0) {
                splitTestsByType(studentDetails.getTestPerformance());
                refreshPerformanceChart();
            } else {
                lc_performance.clear();
            }
        }
    }

    public final void injectDependencies() {
        // Views are bound before injection and the presenter is attached last, so callbacks it
        // triggers find bound views.
        setUnbinder(ButterKnife.bind(this));
        getComponent().inject(this);
        presenter.onAttach(this);
    }

    public final void setupDeleteDialog() {
        deleteDialog = ConfirmationDialog.newInstance(getString(R.string.cancel), getString(R.string.delete), getString(R.string.delete_student_from_the_batch), null);
        deleteDialog.setListener(new ConfirmationDialogListener() {

            @Override
            public void onPositiveClicked() {
                // The dialog stays open while the request runs; onStudentDeleted dismisses it on
                // success.
                presenter.deleteStudent(student.getStudentId(), batchCode);
            }

            @Override
            public void onNegativeClicked() {
                deleteDialog.dismiss();
            }
        });
    }

    public final void setupInactiveDialog() {
        // Button and message text are fixed from isStudentActive when the dialog is built. Because
        // the screen finishes after a successful toggle, that text never needs rebuilding.
        inactiveDialog = ConfirmationDialog.newInstance(getString(R.string.cancel), isStudentActive ? getString(R.string.make_inactive) : getString(R.string.make_active), isStudentActive ? getString(R.string.make_student_in_active_from_the_batch) : getString(R.string.make_student_active_in_the_batch), null);
        inactiveDialog.setListener(new ConfirmationDialogListener() {

            @Override
            public void onPositiveClicked() {
                // Sends the opposite of the current status: NO for an active student, YES for an
                // inactive one.
                presenter.updateStudentStatus(student.getStudentId(), batchCode, isStudentActive ? AppHelper.YesNo.NO.getValue() : AppHelper.YesNo.YES.getValue());
            }

            @Override
            public void onNegativeClicked() {
                inactiveDialog.dismiss();
            }
        });
    }

    @Override
    public void onStudentDeleted() {
        deleteDialog.dismiss();
        showToast(getString(R.string.student_deleted_successfully));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDeletedFromBatch() {
        PromptManager.getInstance().show(this);
        AppHelper.logEvent("Student Delete from Batch");
    }

    public final void setupSortMenu() {

        // The starting label follows the batch type, and refreshPerformanceChart relies on it
        // matching one of the two sort strings exactly.
        if (isOnlineBatch) {
            tv_sort_type.setText(R.string.sort_by_online);

        } else {
            tv_sort_type.setText(R.string.sort_by_offline);
        }

        sortMenu = new PopupMenu(this, ll_sort_type);
        sortMenu.getMenuInflater().inflate(R.menu.menu_test_sort, sortMenu.getMenu());
        // The popup uses a fixed online/offline menu whose items are handled by
        // onSortOptionSelected.
        sortMenu.setOnMenuItemClickListener(item -> onSortOptionSelected(item));
    }

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        // Starts with an empty title; updateStudentViews sets the student's name.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void readIntentExtras() {
        batchId = getIntent().getIntExtra("PARAM_BATCH_ID", -1);
        batchCode = getIntent().getStringExtra("PARAM_BATCH_CODE");
        batchCreatedDate = getIntent().getStringExtra("PARAM_BATCH_CREATED_DATE");
        batchOwnerId = getIntent().getIntExtra("PARAM_BATCH_OWNER_ID", -1);
        isOnlineBatch = getIntent().getBooleanExtra("PARAM_IS_ONLINE_BATCH", false);
        // The student extra is required: it is dereferenced at once and by almost every action. If
        // its active flag is null, isStudentActive keeps its default of false.
        student = getIntent().getParcelableExtra("PARAM_STUDENT");
        coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");

        if (student.getIsStudentActive() != null) {
            isStudentActive = student.getIsStudentActive() == AppHelper.YesNo.YES.getValue();
        }
        // Dialogs and menu are built only after isStudentActive is known, because their texts
        // depend on it.
        setupToolbar();
        setupDeleteDialog();
        setupInactiveDialog();

        ViewCompat.setNestedScrollingEnabled(rv_parents_list, false);

        setupSortMenu();

        // Runs before the adapter exists, which is fine since it only touches the profile views.
        updateStudentViews();

        parentsAdapter = new StudentParentsAdapter(this, new ArrayList<>());
        // Edit rights are fixed when the adapter is created, using the owner id and co-owner
        // settings already read from the intent.
        parentsAdapter.setEditable(hasEditPermission());
        parentsAdapter.setListener(new StudentParentsAdapter.ParentActionListener() {
            @Override
            public void onEditClicked(UserBaseModel parent) {
                openEditParent(parent, student.getStudentId());
            }

            @Override
            public void onMessageClicked(UserBaseModel parent) {
                openChat(parent.getName(), parent.getId(), parent.getImageUrl());
                trackParentChatInitiated();
            }
        });

        rv_parents_list.setAdapter(parentsAdapter);
        rv_parents_list.setLayoutManager(new LinearLayoutManager(this));
        // The fee section starts hidden and nothing in this class shows it again.
        ll_fee_details.setVisibility(View.GONE);

        swipe_refresh_layout.setOnRefreshListener(() -> onRefresh());

        // Online batches hide the sort selector, so their chart always uses the online list picked
        // by the starting label.
        if (isOnlineBatch) {
            ll_sort_type.setVisibility(View.GONE);
        } else {
            ll_sort_type.setVisibility(View.VISIBLE);
        }

        // The first fetch comes last, after the adapter and views it updates are ready.
        presenter.fetchStudentDetails(student.getStudentId(), batchCode);
    }

    public final void refreshPerformanceChart() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            return;
        }
        // The helper is created once on the first draw and then reused for every sort change and
        // refresh.
        if (performanceHelper == null)
            performanceHelper = new LineChartHelper(this, lc_performance);

        // A label matching neither sort string leaves the chart as it is. An empty or
        // not-yet-filled list shows the no-data state instead of plotting.
        if (tv_sort_type.getText().equals(getString(R.string.sort_by_online))) {
            if (onlineTests != null && onlineTests.size() > 0)
                performanceHelper.setTestPerformances(onlineTests);
            else
                performanceHelper.showNoData();
        } else if (tv_sort_type.getText().equals(getString(R.string.sort_by_offline))) {
            if (offlineTests != null && offlineTests.size() > 0)
                performanceHelper.setTestPerformances(offlineTests);
            else
                performanceHelper.showNoData();
        }
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return null;
    }
}
