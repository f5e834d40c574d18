/*
 * Drives the game screens through their views, handlers and sensor callbacks. These cover a shake
 * game with a background vibration loop, a timed word list and a wheel that picks a stored prompt.
 * They also cover a card deal with a saved player count, a two-finger picker, and the editor that
 * rewrites a title's prompts. Results are read back from Robolectric shadows (vibrator, toasts,
 * dialogs), from LitePal rows looked up by title, and from live thread stacks. Two of the games
 * are also checked to hand their title to the editor and finish.
 */
package tai.hljh.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import tai.hljh.meeting.activty.CaiquanActivity;
import tai.hljh.meeting.activty.CcyActivity;
import tai.hljh.meeting.activty.DsybsActivity;
import tai.hljh.meeting.activty.EditZhutiActivity;
import tai.hljh.meeting.activty.ZhuanpanActivity;
import tai.hljh.meeting.activty.ZjlpActivity;
import tai.hljh.meeting.entity.GwEntity;
import tai.hljh.meeting.entity.ZhutiContent;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends Flow {
    private static final Context APP = RuntimeEnvironment.getApplication();

    /**
     * Duration of the vibrator's most recent vibration as recorded by its shadow, used to tell
     * which game step ran.
     */
    private static long vibrated() {
        return shadowOf((Vibrator) APP.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static List<String> rows(String title) {
        List<String> contents = new ArrayList<>();
        // Stored prompts for one title, in the order LitePal returns them; the editor and wheel
        // tests compare against this list.
        for (ZhutiContent row : LitePal.where("title = ?", title).find(ZhutiContent.class)) contents.add(row.getContent());
        return contents;
    }

    private static void assertOpensEditorOn(Activity game, String title) throws Exception {
        // The edit button must start EditZhutiActivity with the game's title as the title extra,
        // and the game must finish itself.
        game.findViewById(R.id.btnEdit).performClick();
        Intent editor = next(game);
        assertEquals(EditZhutiActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(title, editor.getStringExtra("title"));
        assertTrue(game.isFinishing());
    }

    private static boolean caiquanLoopRuns() {
        // The loop counts as running when any live thread has a frame from CaiquanActivity or one
        // of its nested or anonymous classes, whose names share that prefix.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) if (frame.getClassName().startsWith(CaiquanActivity.class.getName())) return true;
        }
        return false;
    }

    @Test
    public void caiquanRunsAndVibratesUntilAHardShakeOrLeaving() throws Exception {
        // Uses the controller rather than open so the same instance can later be paused, stopped
        // and destroyed.
        ActivityController<CaiquanActivity> screen = Robolectric.buildActivity(CaiquanActivity.class).setup();
        CaiquanActivity game = screen.get();
        TextView start = game.findViewById(R.id.btnStart);
        AnimationDrawable animation = (AnimationDrawable) game.findViewById(R.id.ivAnimation).getBackground();
        start.performClick();
        assertFalse(start.isEnabled());
        assertTrue(animation.isRunning());
        // The real sleep gives the background work time to run, and idle(0) then runs anything it
        // posted, after which the vibrator reports 300 ms.
        Thread.sleep(200);
        idle(0);
        assertEquals(300, vibrated());
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // A reading of (0, 9.8, 3) leaves the round running with start still disabled, while z of
        // -21 ends it: start is enabled again with its start label and the animation stops.
        game.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[]{0, 9.8f, 3}).build());
        assertFalse(start.isEnabled());
        game.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[]{0, 9.8f, -21}).build());
        assertTrue(start.isEnabled());
        assertEquals("开始", start.getText().toString());
        assertFalse(animation.isRunning());

        start.performClick();
        // The second start must spawn a thread running CaiquanActivity code; after destroy, await
        // polls until no such thread remains, so a loop that outlives the screen fails here.
        await(() -> caiquanLoopRuns() ? true : null, "no vibration loop after start");
        screen.pause().stop().destroy();
        await(() -> caiquanLoopRuns() ? null : true, "the vibration loop outlives the screen");
    }

    @Test
    public void ccyWalksTheWordsAgainstTheClock() throws Exception {
        CcyActivity game = open(CcyActivity.class);
        // The expected order is the ccy_words array as declared: start shows the first word and
        // each next click advances by one.
        List<String> words = Arrays.asList(APP.getResources().getStringArray(R.array.ccy_words));
        TextView word = game.findViewById(R.id.wordText);
        game.findViewById(R.id.start).performClick();
        assertEquals(words.get(0), word.getText().toString());
        for (int i = 1; i < words.size(); i++) {
            game.findViewById(R.id.next).performClick();
            assertEquals(words.get(i), word.getText().toString());
        }
        // A next click past the last word keeps it on screen and only shows a toast.
        game.findViewById(R.id.next).performClick();
        assertEquals("已经最后一个了", ShadowToast.getTextOfLatestToast());
        // About 200 ms of real time plus one looper pass give 02:59, which is a single tick down
        // from 03:00.
        Thread.sleep(200);
        idle(0);
        assertEquals("02:59", ((TextView) game.findViewById(R.id.countdownText)).getText().toString());
        assertOpensEditorOn(game, "猜词语");
    }

    @Test
    public void countdownBorrowsAMinuteStopsAtZeroAndStaysThere() throws Exception {
        CcyActivity game = open(CcyActivity.class);
        // tick is called directly: from the start value one tick borrows a minute, giving 2
        // minutes and 59 seconds.
        CcyActivity.tick(game);
        assertEquals(2, CcyActivity.getMinutes(game));
        assertEquals(59, CcyActivity.getSeconds(game));
        // 2:59 is 179 seconds, so 178 more ticks leave 0:01; message 1 on the activity's handler,
        // run by idle(0), then brings the display to 00:00 and leaves both buttons unclickable.
        for (int i = 0; i < 178; i++) CcyActivity.tick(game);
        CcyActivity.getHandler(game).sendEmptyMessage(1);
        idle(0);
        assertEquals("00:00", ((TextView) game.findViewById(R.id.countdownText)).getText().toString());
        assertFalse(game.findViewById(R.id.start).isClickable() || game.findViewById(R.id.next).isClickable());
        // A further tick at zero must not wrap, so minutes plus seconds stays 0.
        CcyActivity.tick(game);
        assertEquals(0, CcyActivity.getMinutes(game) + CcyActivity.getSeconds(game));
    }

    @Test
    public void editorChecksThenReplacesTheRows() throws Exception {
        // The editor fills its field from the rows stored under the title extra, one per line with
        // a trailing newline.
        Activity editor = show(new Intent(APP, EditZhutiActivity.class).putExtra("title", "真心话"));
        TextView text = editor.findViewById(R.id.etContent);
        assertEquals(String.join("\n", rows("真心话")) + "\n", text.getText().toString());
        // Whitespace-only text is refused with a toast, and a single non-blank line is refused as
        // fewer than two options; in both cases the editor stays open.
        text.setText("  ");
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入内容选项", ShadowToast.getTextOfLatestToast());
        text.setText(" 一个\n");
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals("内容选项不能少于2个", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Blank lines are dropped, so three lines with an empty middle one save as exactly two
        // rows that replace the old ones, and the editor finishes.
        text.setText("甲\n\n乙");
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals(Arrays.asList("甲", "乙"), rows("真心话"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void wheelSpinsToAPromptAndOpensTheEditor() throws Exception {
        Activity wheel = open(ZhuanpanActivity.class);
        // Six seconds of looper time let the spin end; the dialog it shows must contain exactly
        // one stored prompt, compared after trimming.
        wheel.findViewById(R.id.ivStart).performClick();
        idle(6000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int shown = 0;
        for (String prompt : rows("真心话")) if (find(dialog, prompt.trim()) != null) shown++;
        assertEquals(1, shown);
        assertOpensEditorOn(wheel, "真心话");
    }

    @Test
    public void dsybsDealsOneSpecialCardAndKeepsThePlayerCount() throws Exception {
        Activity game = open(DsybsActivity.class);
        ViewGroup cards = game.findViewById(R.id.list);
        // The default deal is five cards, and after every card is clicked exactly one of them
        // shows the special text.
        assertEquals(5, cards.getChildCount());
        for (int i = 0; i < cards.getChildCount(); i++) cards.getChildAt(i).performClick();
        int special = 0;
        for (int i = 0; i < cards.getChildCount(); i++) if (find(cards.getChildAt(i), "你是卧底") != null) special++;
        assertEquals(1, special);

        // Confirming the settings dialog with the count empty, with 0, or with 3000000000 (above
        // Integer.MAX_VALUE) shows the same toast and keeps five cards.
        game.findViewById(R.id.settings).performClick();
        clickInDialog("确定");
        assertEquals("请填入游戏人数", ShadowToast.getTextOfLatestToast());
        // The count field is taken as the first TextView in the dialog whose text is empty.
        TextView input = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
        for (String count : new String[]{"0", "3000000000"}) {
            // Toasts are reset each time so the assertion sees the toast from this click and not
            // one left from the previous attempt.
            ShadowToast.reset();
            input.setText(count);
            clickInDialog("确定");
            assertEquals("请填入游戏人数", ShadowToast.getTextOfLatestToast());
            assertEquals(5, cards.getChildCount());
        }
        // A count of 3 redeals three cards and is saved as num on this title's GwEntity row, and a
        // freshly opened screen deals three again.
        input.setText("3");
        clickInDialog("确定");
        assertEquals(3, cards.getChildCount());
        assertEquals(3, LitePal.where("title = ?", "打死也不说").findFirst(GwEntity.class).getNum());
        assertEquals(3, ((ViewGroup) open(DsybsActivity.class).findViewById(R.id.list)).getChildCount());
    }

    /**
     * Builds one event with pointer ids 0 to fingers-1, spaced 120 px apart at y 200 (x 60, 180,
     * and so on).
     */
    private static void touch(View view, int action, int fingers) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 60 + 120 * i;
            at[i].y = 200;
        }
        // The action carries the index of the last pointer, so a two-finger POINTER_DOWN or
        // POINTER_UP refers to the second finger.
        int index = (fingers - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action | index, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void zjlpCountsDownWithTwoFingersThenPicksOneAndResetsWhenOneLifts() throws Exception {
        ZjlpActivity game = open(ZjlpActivity.class);
        View toucher = game.findViewById(R.id.toucher);
        TextView text = game.findViewById(R.id.tvtext);
        // One finger down does not start the round, but a second pointer down does.
        touch(toucher, MotionEvent.ACTION_DOWN, 1);
        assertFalse(game.isStarted());
        touch(toucher, MotionEvent.ACTION_POINTER_DOWN, 2);
        assertTrue(game.isStarted());
        // Five messages of type 1 on the game's handler leave the prompt text hidden, and 30 s of
        // looper time then bring the countdown to 0 with a 100 ms vibration.
        for (int i = 0; i < 5; i++) ZjlpActivity.getHandler(game).sendEmptyMessage(1);
        idle(0);
        assertEquals(View.GONE, text.getVisibility());
        idle(30000);
        assertEquals(0, game.getCountdown());
        assertEquals(100, vibrated());
        // Lifting one finger stops the round and restores the prompt text.
        touch(toucher, MotionEvent.ACTION_POINTER_UP, 2);
        assertFalse(game.isStarted());
        assertEquals("所有参与者将手指放入屏幕上", text.getText().toString());
    }
}
