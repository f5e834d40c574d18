/*
 * Main menu screen: BaseActivity.onCreate sets the layout and then calls initViews, which
 * registers this activity as the click listener of every id in ENTRIES, and onClick routes each
 * tap by view id. Most entries just start an activity; the two level lists share JylistActivity
 * with argument 1 or 2, the rules entry reads an HTML asset into ArticleDetailActivity, and the
 * privacy and agreement entries pass 0 and 1 to PrivacyActivity, the same numbers PolicyGate uses
 * for those two links.
 */
package tai.hljh.meeting;

import android.content.Intent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import tai.hljh.meeting.activty.AboutActivity;
import tai.hljh.meeting.activty.ArticleDetailActivity;
import tai.hljh.meeting.activty.CaiquanActivity;
import tai.hljh.meeting.activty.CcyActivity;
import tai.hljh.meeting.activty.DsybsActivity;
import tai.hljh.meeting.activty.FeedbackActivity;
import tai.hljh.meeting.activty.JylistActivity;
import tai.hljh.meeting.activty.PrivacyActivity;
import tai.hljh.meeting.activty.SimplePlayer;
import tai.hljh.meeting.activty.ZhuanpanActivity;
import tai.hljh.meeting.activty.ZjlpActivity;
import tai.hljh.meeting.base.BaseActivity;

/**
 * The hub the launcher lands on: one entry for each screen that nothing else opens.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every id here must exist in activity_main or findViewById returns null and initViews throws;
     * an id listed here with no matching case in onClick is clickable but does nothing.
     */
    private static final int[] ENTRIES = {R.id.entry_caiquan, R.id.entry_ccy, R.id.entry_zhuanpan,
            R.id.entry_dsybs, R.id.entry_zjlp, R.id.entry_digital, R.id.entry_memory, R.id.entry_rules,
            R.id.entry_video, R.id.entry_feedback, R.id.entry_about, R.id.entry_privacy, R.id.entry_agreement};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.entry_caiquan:
                open(CaiquanActivity.class);
                break;
            case R.id.entry_ccy:
                open(CcyActivity.class);
                break;
            case R.id.entry_zhuanpan:
                open(ZhuanpanActivity.class);
                break;
            case R.id.entry_dsybs:
                open(DsybsActivity.class);
                break;
            case R.id.entry_zjlp:
                open(ZjlpActivity.class);
                break;
            case R.id.entry_digital:
                JylistActivity.Companion.start(this, 1);
                break;
            case R.id.entry_memory:
                JylistActivity.Companion.start(this, 2);
                break;
            case R.id.entry_rules:
                ArticleDetailActivity.start(this, getString(R.string.entry_rules), readAsset("game_rules.html"), 0);
                break;
            case R.id.entry_video:
                Intent intent = new Intent(this, SimplePlayer.class);
                intent.putExtra("title", getString(R.string.entry_video));
                // Standard android.resource URI form, package then numeric resource id, passed as
                // a string extra.
                intent.putExtra("rawId", "android.resource://" + getPackageName() + "/" + R.raw.placeholder_video);
                startActivity(intent);
                break;
            case R.id.entry_feedback:
                open(FeedbackActivity.class);
                break;
            case R.id.entry_about:
                open(AboutActivity.class);
                break;
            case R.id.entry_privacy:
                PrivacyActivity.start(this, 0);
                break;
            case R.id.entry_agreement:
                PrivacyActivity.start(this, 1);
                break;
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    private String readAsset(String name) {
        // Reads the whole asset and decodes it as UTF-8; a missing or unreadable asset is rethrown
        // unchecked, so the tap that asked for it crashes instead of opening an empty page.
        try (InputStream in = getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
