/*
 * A form screen that saves a new parent's name and mobile for a student, then closes with
 * RESULT_OK.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.acme.R;
import co.valmera.app.ui.base.BaseActivity;

import javax.inject.Inject;

import lib.app.shared.data.StudentApi;
import lib.app.shared.ui.base.ActivityComponent;

/** For param_add_type 5, the one type opened here: adds a parent to the student of param_student_id. */
public class AddStudentsActivity extends BaseActivity {
    @Inject
    public StudentApi api;

    @BindView(R.id.et_name)
    public EditText et_name;

    @BindView(R.id.et_mobile)
    public EditText et_mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife binds, because binding looks up the
        // annotated views in it; injection then fills api.
        setContentView(R.layout.activity_profile_form);
        setUnbinder(ButterKnife.bind(this));
        getComponent().inject(this);
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        // The server is called directly, and the result carries no data, so the opener has to
        // fetch again to show the new parent. A missing student id arrives as -1.
        api.addParent(getIntent().getIntExtra("param_student_id", -1), et_name.getText().toString(),
                et_mobile.getText().toString());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return null;
    }
}
