/*
 * Shows an article passed in through Intent extras: the title goes to the top bar, and the HTML
 * body is cleaned on a worker thread before a WebView renders it. Type 0 bodies are parsed as
 * given and type 1 bodies go through ContentDecoder first. Cleaning strips inline image styles,
 * stretches images to full width, drops link targets and removes reply-read blocks. The result is
 * posted back to the main thread, which hides the loading indicator and loads the markup, while
 * banners are shown through the inherited showBanner.
 */
package tai.hljh.meeting.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.hljh.meeting.R;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.util.ContentDecoder;
import tai.hljh.meeting.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private int contentType;

    /**
     * Packs the three extras that initViews reads back; type selects how loadContent turns the
     * content string into HTML.
     */
    public static void start(Context context, String title, String content,int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to 0, so an Intent without this extra treats the content as plain HTML.
        contentType = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        topBar.u(title);

        loadContent(content);

        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void loadContent(String content) {
        showLoading("加载中...");
        // Parsing runs off the main thread; the loading indicator shown just before stays up until
        // the posted runnable hides it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String result = null;
                Document document = null;
                if (contentType == 0) {
                    result = content;
                    document = Jsoup.parse(result);
                } else if (contentType == 1) {
                    result = ContentDecoder.decode(content);
                    document = Jsoup.parse(result);
                }

                document.getElementsByClass("single-content");

                for (Element image : document.getElementsByTag("img")) {
                    image.removeAttr("style");
                    String src = image.attr("src");
                    // Only type 0 content is prefixed, and only when src does not start with
                    // "www" or "http". Decoded content keeps its src.
                    if (!src.startsWith("www") && !src.startsWith("http") && contentType == 0)
                        src = "http://www.wen84.com" + src;
                    // Example: in type 0 content a src of /img/a.png gains the fixed site prefix,
                    // while a src beginning with http is kept; every image then gets width 100%
                    // and automatic height.
                    image.attr("src", src)
                            .attr("width", "100%")
                            .attr("height", "auto");
                }

                // With href removed, taps on links inside the page have no target to navigate to.
                for (Element link : document.getElementsByTag("a")) {
                    link.removeAttr("href");
                }

                Elements replyElements = document.getElementsByClass("reply-read");
                if (replyElements != null && replyElements.size() != 0) {
                    for (Element element : replyElements) {
                        element.remove();
                    }
                }
                result = document.html();
                String finalResult = result;
                // The WebView must be used on the main thread, so the markup is posted through a
                // view; with a null base URL relative addresses have nothing to resolve against,
                // which is why type 0 images were made absolute.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }
}
