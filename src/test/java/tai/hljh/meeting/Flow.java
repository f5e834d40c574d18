/*
 * Base for the Robolectric tests. It serves JSON through ConfigServer, builds activities from
 * explicit intents, and polls the main looper until a condition holds. It also searches view trees
 * for a TextView by its exact text. The @After hook stops only the server held in the field, so a
 * test that starts another server must stop the earlier one itself.
 */
package tai.hljh.meeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.Supplier;

import configserver.ConfigServer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as the user and the host do: screens, the main looper, the config server. */
public abstract class Flow {
    /**
     * Most recently started server; serve overwrites it without stopping the previous one.
     */
    ConfigServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    void serve(String json) throws Exception {
        Path file = Files.createTempFile("config", ".json");
        // Single quotes become double quotes so tests can write JSON inside Java strings without
        // escapes, which means no value can contain an apostrophe.
        Files.writeString(file, json.replace('\'', '"'));
        server = ConfigServer.start(8377, file.toString());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T show(Intent intent) throws Exception {
        // The class name comes from the intent's component, so the intent must be explicit;
        // setup() drives the activity to the resumed, visible state.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return show(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Runs the main looper (and waits for other threads) until {@code what} gives a value. */
    static <T> T await(Supplier<T> what, String failure) throws Exception {
        // At most 200 rounds, each advancing the main looper by 100 ms of virtual time and
        // sleeping 20 ms of real time, so other threads get about 4 s before the AssertionError is
        // thrown.
        for (int i = 0; i < 200; i++) {
            T value = what.get();
            if (value != null) return value;
            idle(100);
            Thread.sleep(20);
        }
        throw new AssertionError(failure);
    }

    /** Waits until the activity starts another. */
    static Intent next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each start is seen only once; a
        // null result keeps await polling.
        return await(() -> shadowOf(from).getNextStartedActivity(), from + " started nothing");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static TextView find(View root, String text) {
        // Depth-first, parent before children: the first TextView or subclass, such as a button or
        // edit field, whose whole text equals the argument wins; the result is null when none
        // does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static void clickInDialog(String text) {
        // idle(0) runs what the click posted without moving the clock; a text that is not in the
        // dialog makes this throw NullPointerException.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle(0);
    }
}
