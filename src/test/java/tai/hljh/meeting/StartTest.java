/*
 * Covers the launch sequence and the ad settings taken from the fetched config. The start screen
 * asks for consent in an alert dialog, and agreeing starts LauncherActivity, which reads the
 * served config and opens MainActivity. AdSettings keeps the resulting lookup key, splash id,
 * closed flag and vacation value in static fields that these tests set and read directly. The last
 * test taps every hub entry and builds each resulting screen.
 */
package tai.hljh.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tai.hljh.meeting.activty.AboutActivity;
import tai.hljh.meeting.activty.ArticleDetailActivity;
import tai.hljh.meeting.activty.CaiquanActivity;
import tai.hljh.meeting.activty.CcyActivity;
import tai.hljh.meeting.activty.DsybsActivity;
import tai.hljh.meeting.activty.FeedbackActivity;
import tai.hljh.meeting.activty.JylistActivity;
import tai.hljh.meeting.activty.LauncherActivity;
import tai.hljh.meeting.activty.PrivacyActivity;
import tai.hljh.meeting.activty.SimplePlayer;
import tai.hljh.meeting.activty.StartActivity;
import tai.hljh.meeting.activty.ZhuanpanActivity;
import tai.hljh.meeting.activty.ZjlpActivity;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Flow {
    /**
     * First-launch config with closeAd 0 and an appName that becomes the key for later lookups,
     * plus ids for two channels.
     */
    private static final String FIRST = "{'code':200,'closeAd':0,'obj':{'appName':'party','vivo':'v1','three':'t1'}}";

    private Activity launch() throws Exception {
        return show(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("tai.hljh.meeting"));
    }

    /**
     * Presses one button of the latest alert dialog, then runs the work it posted.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    /** Runs the launcher to MainActivity with the given config under both keys it may ask with. */
    private void launchWith(String config) throws Exception {
        // The same config is served under the package name and under party, so the outcome does
        // not depend on which key AdSettings holds; stopping the server lets the next call start
        // its own.
        serve("{'config':{'tai.hljh.meeting':" + config + ",'party':" + config + "}}");
        Activity launcher = open(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        server.stop();
    }

    @Test
    public void firstLaunchAgreesThenLandsOnMainAndNextLaunchUsesTheSavedKey() throws Exception {
        // The package-name entry supplies appName party with closeAd 0, while the party entry,
        // with closeAd 1, is what the second launch reads once that key is saved.
        serve("{'config':{'tai.hljh.meeting':" + FIRST + ",'party':{'code':200,'closeAd':1,'obj':{}}}}");
        Activity start = launch();
        answer(AlertDialog.BUTTON_POSITIVE);
        Activity launcher = show(next(start));
        // Agreeing starts the launcher and finishes the start screen.
        assertTrue(start.isFinishing());
        assertTrue(show(next(launcher)) instanceof MainActivity);
        assertEquals("party", AdSettings.getConfigKey());
        assertEquals("v1", AdSettings.getSplashId());
        assertFalse(AdSettings.adClosed);

        // No dialog this time: the start screen goes straight on
        launcher = show(next(launch()));
        // Waiting for the launcher's next start lets it finish reading the config before adClosed
        // is checked.
        next(launcher);
        assertTrue(AdSettings.adClosed);
    }

    @Test
    public void disagreeClosesAndStartsNothing() throws Exception {
        Activity start = launch();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void serverDownRetriesThenGoesOnWithAdsOff() throws Exception {
        // The flag is cleared first, so the assertion shows that the launcher itself turned ads
        // off when no server was started.
        AdSettings.adClosed = false;
        Activity launcher = open(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(AdSettings.adClosed);
    }

    @Test
    public void adRulesFollowCloseAdTheChannelFlagStatusMeizuAndBaidu() throws Exception {
        // closeAd -1 and 1 close ads and 0 opens them; a code 500 reply after a channel id has
        // been saved leaves ads open.
        launchWith("{'code':200,'closeAd':-1,'obj':{'vivo':'1.1'}}");
        assertTrue(AdSettings.adClosed);
        launchWith("{'code':200,'closeAd':0,'obj':{'vivo':'1.1'}}");
        assertFalse(AdSettings.adClosed);
        launchWith("{'code':200,'closeAd':1,'obj':{'vivo':'x'}}");
        assertTrue(AdSettings.adClosed);
        launchWith("{'code':500,'closeAd':0}");
        AdSettings.setVivoId("v1");
        launchWith("{'code':500,'closeAd':0}");
        assertFalse(AdSettings.adClosed);

        // Once an app name is set, status '0' makes vacation 0 and then 2 instead of the top-level
        // 3, with adInterval at 300000 both times, even when an entry is not numeric; status '1'
        // keeps the top-level 3.
        AdSettings.setAppName("party");
        launchWith("{'code':200,'closeAd':0,'vacation':3,'obj':{'status':'0','vivo':'1.1','baidu':'5'}}");
        assertTrue(AdSettings.adClosed);
        assertEquals(0, AdSettings.vacation);
        assertEquals(300000, AdActivity.adInterval);
        launchWith("{'code':200,'closeAd':0,'vacation':3,'obj':{'status':'0','meizu':'2','baidu':'x'}}");
        assertEquals(2, AdSettings.vacation);
        assertEquals(300000, AdActivity.adInterval);
        launchWith("{'code':200,'closeAd':0,'vacation':3,'obj':{'status':'1'}}");
        assertEquals(3, AdSettings.vacation);
    }

    @Test
    public void splashIdIsTheSavedIdOfTheChannelAndOtherChannelsReadThree() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("1", AdSettings.getConfigKey());
        AdSettings.setVivoId("v1");
        AdSettings.setThreeId("t1");
        assertEquals("v1", AdSettings.getSplashId());
        // Re-initialising with a context whose channel string names another channel makes
        // getSplashId return the id set by setThreeId instead of the saved channel id.
        AdSettings.init(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources base = app.getResources();
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only R.string.channel is replaced, and every other string still comes
                        // from the real resources.
                        return id == R.string.channel ? "meizu" : base.getString(id);
                    }
                };
            }
        });
        assertEquals("t1", AdSettings.getSplashId());
    }

    @Test
    public void everyHubEntryOpensItsScreen() throws Exception {
        Activity main = open(MainActivity.class);
        // Each pair holds a hub view id and the activity its tap must start: the digital and
        // memory entries share the level list, and privacy and agreement share one page screen.
        Object[][] entries = {{R.id.entry_caiquan, CaiquanActivity.class}, {R.id.entry_ccy, CcyActivity.class},
                {R.id.entry_zhuanpan, ZhuanpanActivity.class}, {R.id.entry_dsybs, DsybsActivity.class},
                {R.id.entry_zjlp, ZjlpActivity.class}, {R.id.entry_digital, JylistActivity.class},
                {R.id.entry_memory, JylistActivity.class}, {R.id.entry_rules, ArticleDetailActivity.class},
                {R.id.entry_video, SimplePlayer.class}, {R.id.entry_feedback, FeedbackActivity.class},
                {R.id.entry_about, AboutActivity.class}, {R.id.entry_privacy, PrivacyActivity.class},
                {R.id.entry_agreement, PrivacyActivity.class}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            // Each intent is consumed and its screen built, so a screen that fails during setup
            // also fails this test.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            show(intent);
        }
    }
}
