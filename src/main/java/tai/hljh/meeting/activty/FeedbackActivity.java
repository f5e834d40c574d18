/*
 * Feedback form screen. The top bar gets a title and a button that closes the screen. The submit
 * button is bound through Butter Knife and requires both the contact and content fields to have
 * text. If either is empty, an error tip appears and the screen stays. Otherwise a success tip is
 * shown, the content field is cleared and the screen closes.
 */
package tai.hljh.meeting.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.hljh.meeting.R;
import tai.hljh.meeting.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etphonenum)
    EditText etphonenum;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.u("建议反馈");
        // The view returned by q gets a listener that finishes this activity.
        topBar.q(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener( v -> onBackClick(v));
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        // The id check makes the handler do nothing if it is ever bound to another view.
        if (v.getId()==R.id.btnSubmit) {
            if (TextUtils.isEmpty(etphonenum.getText())||TextUtils.isEmpty(etContent.getText())){
                showErrorTip(etContent,"请先填写意见或者联系方式");
            }else{
                showSuccessTip(etContent,"提交成功");
                etContent.setText("");
                this.finish();
            }

        }
    }
}
