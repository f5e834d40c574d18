/*
 * Entry screen that routes the user through PolicyGate: agreeing in its dialog opens
 * LauncherActivity, disagreeing just closes this screen, and when no dialog is needed
 * LauncherActivity opens at once. Each of these outcomes finishes this activity so it does not
 * stay on the back stack.
 */
package tai.hljh.meeting.activty;

import android.content.Intent;

import tai.hljh.meeting.R;
import tai.hljh.meeting.base.BaseActivity;
import tai.hljh.meeting.view.PolicyGate;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // false when no policy dialog had to be shown
        boolean dialogShown = PolicyGate.showIfNeeded(this, new PolicyGate.PolicyListener() {
            @Override
            public void onAgree() {
                StartActivity.this.startActivity(new Intent(activity, LauncherActivity.class));
                StartActivity.this.finish();
            }

            @Override
            public void onDisagree() {
                StartActivity.this.finish();
            }
        });
        if (!dialogShown) {
            StartActivity.this.startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
