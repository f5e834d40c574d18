/*
 * Shows either the privacy policy or the user agreement in a WebView, picked by the int "type"
 * extra that start puts in the intent. For type 0, loadPolicy asks the server for the policy and
 * renders its privContent, falling back to the bundled privacy asset when the response is not
 * usable or the request fails; other types load the bundled agreement asset directly. Once any
 * page finishes loading, the WebViewClient calls JavaScript functions in it to fill in the company
 * and app names, plus an extra notice for one build channel.
 */
package tai.hljh.meeting.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import h.a.a.g.a;

import l.f.i.p;

import tai.hljh.meeting.R;
import tai.hljh.meeting.base.BaseActivity;
import tai.hljh.meeting.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    /*
     * 自定义顶部
     * */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Shows the loading indicator, then sends the policy request with a fixed identifier
     * parameter; whichever callback fires decides what the WebView shows and hides the indicator.
     */
    private void loadPolicy() {
        showLoading("加载中...");
        p request = p.n("api/getPolicy");
        request.d("umengid", "tai.hljh.meeting");
        request.b(PolicyModel.class).g(h_2.c(this))
                .a(new a<PolicyModel>() {
                    @Override
                    public void d(PolicyModel policyModel) {
                        hideLoading();
                        // Server text is used only when code is 200, obj is present and
                        // privContent is non-empty; any other response falls through to the
                        // bundled asset below.
                        if (policyModel.code == 200
                                && policyModel.obj != null) {
                            String privContent = policyModel.obj.privContent;
                            if (!TextUtils.isEmpty(privContent)) {
                                String text = Html.fromHtml(privContent).toString();
                                webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                                return;
                            }
                        }

                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // A failed request still shows a page: the same bundled asset as an
                        // unusable response.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Type 0 opens the privacy policy; every other value opens the user agreement, as initView
     * decides.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so the activity defaults to the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, so both the server text and the assets get the
                // names; the page must define setCompany and textModify, and their results are
                // ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });

                // The extra notice is injected only when the channel string resource equals this
                // one value.
                String channel = getString(R.string.channel);
                if ("vivo".equals(channel)) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //此处为 js 返回的结果
                        }
                    });
                }
            }
        });
        if (type == 0) {
            topBar.u("隐私政策");
            loadPolicy();
        } else {
            topBar.u("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.o().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }
}
