/*
 * Shows a fixed about screen: the top bar gets a title and a back icon whose click finishes the
 * activity, and the version label gets a constant string.
 */
package tai.hljh.meeting.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.hljh.meeting.R;
import tai.hljh.meeting.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    /**
     * Reached only through the click listener set on the top bar icon in initViews.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.u("关于我们");
        topBar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> onBackClick(v));

        version.setText("V1.1");
    }
}
