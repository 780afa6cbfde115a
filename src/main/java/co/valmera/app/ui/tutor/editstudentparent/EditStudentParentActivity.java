/*
 * Edits the name and mobile of a student or a parent, and deletes a parent. The profile, student
 * id and is-student flag are read from the intent in onCreate. Save changes the profile in place,
 * sends it to the server and returns it as param_profile_updated. Delete returns
 * param_parent_delete set to true.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.acme.R;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.ui.base.BaseActivity;

import javax.inject.Inject;

import lib.app.shared.data.StudentApi;
import lib.app.shared.ui.base.ActivityComponent;

public class EditStudentParentActivity extends BaseActivity {
    @Inject
    public StudentApi api;

    @BindView(R.id.et_name)
    public EditText et_name;

    @BindView(R.id.et_mobile)
    public EditText et_mobile;

    public UserBaseModel profile;
    public int studentId;
    public boolean isStudent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_form);
        setUnbinder(ButterKnife.bind(this));
        getComponent().inject(this);
        // param_profile is a precondition, because the fields below are filled from it straight
        // away.
        profile = getIntent().getParcelableExtra("param_profile");
        studentId = getIntent().getIntExtra("param_student_id", -1);
        // When the extra is missing, the profile is treated as a parent, so the delete button
        // shows.
        isStudent = getIntent().getBooleanExtra("param_is_student", false);
        et_name.setText(profile.getName());
        et_mobile.setText(profile.getMobile());
        // A student leaves a batch from the details screen; only a parent is deleted here.
        if (!isStudent)
            findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        // The profile object read from the intent is changed in place, and that same object is
        // sent to the server and put into the result.
        profile.setName(et_name.getText().toString());
        profile.setMobile(et_mobile.getText().toString());
        api.updateProfile(studentId, profile, isStudent);
        setResult(RESULT_OK, new Intent().putExtra("param_profile_updated", profile));
        finish();
    }

    @OnClick(R.id.btn_delete)
    public void onDeleteClicked() {
        // Deletes by the profile's user id under studentId; the opener learns of the deletion only
        // through the boolean extra.
        api.deleteParent(studentId, profile.getId());
        setResult(RESULT_OK, new Intent().putExtra("param_parent_delete", true));
        finish();
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return null;
    }
}
