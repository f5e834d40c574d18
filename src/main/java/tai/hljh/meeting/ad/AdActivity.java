package tai.hljh.meeting.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;

import tai.hljh.meeting.base.BaseActivity;

/**
 * A screen that can carry a banner and an interstitial. Both are skipped while ads are off; the
 * interstitial also inside adInterval of the last one shown. onAdFinished runs whenever the
 * interstitial step is over.
 */
public abstract class AdActivity extends BaseActivity {
    public static int adInterval = 60 * 1000;
    public static long lastShowTime;
    public static long lastLoadTime;
    public static boolean firstLaunch = true;

    protected void showBanner(ViewGroup container, ViewGroup container2) {
        if (AdSettings.adClosed) {
            return;
        }
        AdSdk.getManager().createAdNative(this).loadBannerExpressAd(
                new AdSlot.Builder().setCodeId(AdSettings.getSplashId()).build(), (code, message) -> {
                    container.removeAllViews();
                    container2.removeAllViews();
                });
    }

    protected void showInterstitialAd() {
        long now = System.currentTimeMillis();
        if (AdSettings.adClosed || now - lastShowTime < adInterval) {
            onAdFinished();
            return;
        }
        lastLoadTime = now;
        AdSdk.getManager().createAdNative(this).loadFullScreenVideoAd(
                new AdSlot.Builder().setCodeId(AdSettings.getSplashId()).build(),
                (code, message) -> onAdFinished());
    }

    protected void onAdFinished() {
    }
}
