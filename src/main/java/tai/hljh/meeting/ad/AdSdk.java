package tai.hljh.meeting.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK with the application context and hands out its manager.
 */
public class AdSdk {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(context, callback);
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }
}
