/*
 * Base of the app's screens: onCreate stores this in activity, sets the layout from getLayoutId,
 * binds ButterKnife fields and then calls initView and initViews, so either hook can use bound
 * views. It also owns at most one loading dialog, dismissed on demand and again in onDestroy.
 */
package tai.hljh.meeting.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity {
    protected BaseActivity activity;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
        initViews();
    }

    public void showLoading(String msg) {
        // Dismisses any dialog still showing first, so repeated calls never stack dialogs.
        hideLoading();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showErrorTip(View v, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showSuccessTip(View v, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
