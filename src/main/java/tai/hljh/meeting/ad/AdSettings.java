package tai.hljh.meeting.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tai.hljh.meeting.R;

/**
 * Ad switches for this run, and the app name and per-store splash ids that the config server
 * hands out, kept in SharedPreferences so that a later launch finds them.
 */
public class AdSettings {
    public static boolean adClosed;
    public static int vacation;
    public static final String umengKey = "meeting_umeng_key";

    private static SharedPreferences prefs;
    private static String channel;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        channel = context.getString(R.string.channel);
    }

    /**
     * The saved app name, or "1" before the first config has been saved.
     */
    public static String getConfigKey() {
        return prefs.getString("appName", "1");
    }

    /**
     * The id saved for this build's channel; channels other than the four stores read "three".
     */
    public static String getSplashId() {
        switch (channel) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                return prefs.getString(channel, "");
            default:
                return prefs.getString("three", "");
        }
    }

    public static void setAppName(String appName) {
        save("appName", appName);
    }

    public static void setHuaweiId(String id) {
        save("huawei", id);
    }

    public static void setVivoId(String id) {
        save("vivo", id);
    }

    public static void setXiaomiId(String id) {
        save("xiaomi", id);
    }

    public static void setOppoId(String id) {
        save("oppo", id);
    }

    public static void setThreeId(String id) {
        save("three", id);
    }

    private static void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
