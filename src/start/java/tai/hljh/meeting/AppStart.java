/*
 * Boots the app from its launcher intent under Robolectric with native rendering and accepts the
 * first dialog. It then keeps building whichever activity the front one starts until MainActivity
 * is in front, and draws that window into target/main.png. The config server is started before
 * launch, and Flow's @After hook stops it.
 */
package tai.hljh.meeting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (README): runs the app in its host, Robolectric, against the config server
 * stand-in, from the launcher intent to MainActivity, and saves the screen as target/main.png.
 * Flow stops the server afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends Flow {
    @Test
    public void start() throws Exception {
        server = ConfigServer.start(8377, null);
        Application app = RuntimeEnvironment.getApplication();
        Activity front = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        System.out.println("in front: " + front.getClass().getSimpleName());
        // Each pass waits for the front screen to start another activity and builds it; a screen
        // that starts nothing makes next throw, which ends the run.
        while (!(front instanceof MainActivity)) {
            front = show(next(front));
            System.out.println("in front: " + front.getClass().getSimpleName());
        }
        View screen = front.getWindow().getDecorView();
        // After setup the decor view is laid out, so its width and height size the bitmap that the
        // window is drawn into.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main.png");
    }
}
