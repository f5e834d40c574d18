// Stand-in for the ad SDK entry point: init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    private static boolean initSuccess;
    private static final TTAdManager manager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context ctx, InitCallback cb) {
        // Init always succeeds without setup; fail is never called.
        initSuccess = true;
        new Handler(Looper.getMainLooper()).post(cb::success);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
