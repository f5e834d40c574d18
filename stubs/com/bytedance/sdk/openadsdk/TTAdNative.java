// Stand-in for the ad SDK loader: every load answers no fill on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    private static final int NO_FILL = 20001;

    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError e);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError e);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeoutMs) {
        // Each load fails on the main thread without any request, ignoring slot and timeout,
        // unlike the real SDK.
        main.post(() -> l.onSplashLoadFail(new CSJAdError()));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        main.post(() -> l.onError(NO_FILL, "no fill"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        main.post(() -> l.onError(NO_FILL, "no fill"));
    }
}
