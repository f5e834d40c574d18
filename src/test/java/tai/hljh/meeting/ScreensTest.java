/*
 * Checks the informational screens: about, feedback, the privacy and agreement pages, the rules
 * article and the video player. Web content is observed through the WebView shadow. loadedHtml
 * polls for the last loadDataWithBaseURL data or, failing that, the last loaded URL, because some
 * pages only load after a fetch from the config server. The entry helper opens a screen from
 * MainActivity's hub the same way a tap does.
 */
package tai.hljh.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.VideoView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import tai.hljh.meeting.activty.AboutActivity;
import tai.hljh.meeting.activty.ArticleDetailActivity;
import tai.hljh.meeting.activty.FeedbackActivity;
import tai.hljh.meeting.activty.SimplePlayer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Flow {
    private static ShadowWebView web(Activity activity) {
        // Every screen passed here must have a WebView under R.id.webView.
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /** Opens a hub entry as the user does. */
    private static Activity entry(int id) throws Exception {
        Activity main = open(MainActivity.class);
        main.findViewById(id).performClick();
        // If the tap started nothing the intent is null and show fails on it.
        return show(shadowOf(main).getNextStartedActivity());
    }

    /** Waits for the web view's HTML, loaded from another thread or after a request. */
    private static String loadedHtml(Activity activity) throws Exception {
        return await(() -> {
            // HTML passed as data takes precedence over a loaded URL, and null from both keeps
            // await polling.
            ShadowWebView.LoadDataWithBaseURL data = web(activity).getLastLoadDataWithBaseURL();
            return data == null ? web(activity).getLastLoadedUrl() : data.data;
        }, activity + " loaded nothing");
    }

    @Test
    public void aboutShowsTitleAndVersionAndCloses() throws Exception {
        Activity about = open(AboutActivity.class);
        assertNotNull(find(about, "关于我们"));
        assertNotNull(find(about, "V1.1"));
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackNeedsBothFields() throws Exception {
        Activity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("好玩");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请先填写意见或者联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        idle(0);
        ((EditText) feedback.findViewById(R.id.etphonenum)).setText("13800000000");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyShowsTheServerTextOrTheBundledPageThenFillsInTheNames() throws Exception {
        // The served privacy text is HTML-escaped, and the screen must unescape it so that plain
        // <p> markup is loaded.
        serve("{'policy':{'tai.hljh.meeting':{'code':200,'obj':{'privContent':'&lt;p&gt;条款&lt;/p&gt;'}}}}");
        Activity privacy = entry(R.id.entry_privacy);
        assertNotNull(find(privacy, "隐私政策"));
        assertEquals("<p>条款</p>", loadedHtml(privacy));
        // onPageFinished is called by hand, and the script it evaluates must begin with a
        // setNotice call.
        web(privacy).getWebViewClient().onPageFinished(privacy.findViewById(R.id.webView), null);
        idle(0);
        assertTrue(web(privacy).getLastEvaluatedJavascript().startsWith("setNotice('"));

        // Empty privContent falls back to the bundled asset page, and so does having no server at
        // all; the server is stopped before serving again because serve does not stop the previous
        // one.
        server.stop();
        serve("{'policy':{'tai.hljh.meeting':{'code':200,'obj':{'privContent':''}}}}");
        assertEquals("file:///android_asset/privacy_policy.html", loadedHtml(entry(R.id.entry_privacy)));
        server.stop();
        assertEquals("file:///android_asset/privacy_policy.html", loadedHtml(entry(R.id.entry_privacy)));
        // The agreement entry uses the same page screen with its own title and asset.
        Activity agreement = entry(R.id.entry_agreement);
        assertNotNull(find(agreement, "用户协议"));
        assertEquals("file:///android_asset/user_agreement.html", loadedHtml(agreement));
    }

    @Test
    public void articleCleansTheHtmlBeforeShowingIt() throws Exception {
        Activity rules = entry(R.id.entry_rules);
        assertNotNull(find(rules, "游戏规则"));
        String html = loadedHtml(rules);
        // Images in the rules article get an absolute source at full width with auto height, and
        // style attributes, href attributes and the reply-read marker are removed.
        assertTrue(html.contains("src=\"http://www.wen84.com/images/rules.png\" width=\"100%\" height=\"auto\""));
        assertFalse(html.contains("style=") || html.contains("href=") || html.contains("reply-read"));

        // With mode 0, a source beginning with a slash gets the site root prepended while one
        // without a slash is left as is; with mode 1, the slash source stays as written.
        String content = "<img src=\"www.a.cn/1.png\"><img src=\"/2.png\">";
        ArticleDetailActivity.start(rules, "t", content, 0);
        html = loadedHtml(show(shadowOf(rules).getNextStartedActivity()));
        assertTrue(html.contains("src=\"www.a.cn/1.png\"") && html.contains("src=\"http://www.wen84.com/2.png\""));
        ArticleDetailActivity.start(rules, "t", content, 1);
        assertTrue(loadedHtml(show(shadowOf(rules).getNextStartedActivity())).contains("src=\"/2.png\""));
    }

    @Test
    public void videoPlaysTheAddressAndBackLeavesFullScreenFirst() throws Exception {
        SimplePlayer player = (SimplePlayer) entry(R.id.entry_video);
        // The hub passes title and rawId extras: the title appears on screen, and rawId becomes
        // the VideoView's URI, which is playing after setup.
        Intent intent = player.getIntent();
        assertNotNull(find(player, intent.getStringExtra("title")));
        NiceVideoPlayer view = player.findViewById(R.id.video_player);
        ShadowVideoView video = shadowOf((VideoView) view.getChildAt(0));
        assertEquals(intent.getStringExtra("rawId"), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        ArrayList<View> buttons = new ArrayList<>();
        view.findViewsWithText(buttons, "全屏", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // After the full-screen control is tapped, the first back press only reverses that change
        // and keeps the player open, and the second back press finishes it.
        buttons.get(0).performClick();
        assertTrue(view.b());
        player.onBackPressed();
        assertFalse(view.b());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        Robolectric.buildActivity(SimplePlayer.class, intent).setup().destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }
}
