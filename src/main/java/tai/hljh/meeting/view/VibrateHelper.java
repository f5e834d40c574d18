/*
 * Vibrates once for ms milliseconds through the system Vibrator service; the app needs the VIBRATE
 * permission.
 */
package tai.hljh.meeting.view;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelper {

    public static void vibrate(Context ctx, long ms) {
        Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(ms);
    }
}
