package tai.hljh.meeting.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.hljh.meeting.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Fields are filled by view id from the inflated layout, so privacy_ui must define both
     * webView and topbar.
     */
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        target.webView = c.c(source, R.id.webView,
                "field 'webView'", WebView.class);
        target.topBar = c.c(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
    }
}
