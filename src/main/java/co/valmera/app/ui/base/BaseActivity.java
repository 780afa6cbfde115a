/*
 * A shared screen base that provides the injection component, at most one progress dialog, errors
 * shown as toasts, and release of view bindings. A subclass binds its views, passes the unbinder
 * to setUnbinder and calls getComponent().inject; onDestroy then unbinds before the activity is
 * torn down.
 */
package co.valmera.app.ui.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import co.valmera.acme.R;

import lib.app.shared.ui.base.ActivityComponent;
import lib.app.shared.ui.base.DaggerActivityComponent;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /** The app's component unless the screen has its own. */
    public ActivityComponent getComponent() {
        // A subclass that returns null, as the form screens do, gets a newly created app component
        // on every call.
        ActivityComponent component = getActivityComponent();
        return component != null ? component : DaggerActivityComponent.create();
    }

    public abstract ActivityComponent getActivityComponent();

    public void showLoading() {
        // Dismissing first lets a second call replace the dialog rather than leave an earlier one
        // on screen with no reference left to close it.
        hideLoading();
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public boolean isLoading() {
        // True only between showLoading and hideLoading.
        return progressDialog != null;
    }

    public void showError(int resId) {
        showError(getString(resId));
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
