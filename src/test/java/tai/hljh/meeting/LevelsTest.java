/*
 * Plays the tap-in-order and memory levels in DigitalActivity, where the type extra picks the game
 * (1 or 2) and pos picks the zero-based level. Progress is checked in the database: a passed level
 * sets isright on its row and unlocks one more row through isLock. The tests also cover the level
 * list, the back dialog that pauses the clock, and TimeFormatter's mm:ss output.
 */
package tai.hljh.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.hljh.meeting.activty.DigitalActivity;
import tai.hljh.meeting.activty.JylistActivity;
import tai.hljh.meeting.entity.DigitalModel;
import tai.hljh.meeting.entity.MemoryModel;
import tai.hljh.meeting.util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest extends Flow {
    private static Activity level(int type, int pos) throws Exception {
        return show(new Intent(RuntimeEnvironment.getApplication(), DigitalActivity.class)
                .putExtra("type", type).putExtra("pos", pos));
    }

    private static ViewGroup cells(Activity game) {
        return game.findViewById(R.id.list);
    }

    private static String text(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * idle(0) runs what the click posted, so toasts and the clock text are current when the test
     * reads them.
     */
    private static void press(Activity game, int id) {
        game.findViewById(id).performClick();
        idle(0);
    }

    /** How many levels are marked passed, each opening the next, in the database. */
    private static void assertPassed(Class<?> rows, int passed) {
        // One row starts unlocked, so n passes mean n+1 unlocked rows: 0 passes give 1 unlocked
        // row, and 1 pass gives 2.
        assertEquals(passed, LitePal.where("isright = 1").find(rows).size());
        assertEquals(passed + 1, LitePal.where("isLock = 1").find(rows).size());
    }

    @Test
    public void levelListOpensTheTappedLevelAfterTheAdStep() throws Exception {
        Activity main = open(MainActivity.class);
        // The memory entry leads to a list of three levels; tapping the second starts the game
        // with type 2 and pos 1, which shows the second level's title.
        main.findViewById(R.id.entry_memory).performClick();
        Activity list = show(next(main));
        assertNotNull(find(list, "记忆游戏"));
        assertEquals(3, cells(list).getChildCount());
        cells(list).getChildAt(1).performClick();
        Intent game = next(list);
        assertEquals(2, game.getIntExtra("type", 0));
        assertEquals(1, game.getIntExtra("pos", 0));
        assertNotNull(find(show(game), "第2关"));
    }

    @Test
    public void numbersTappedInOrderPassAndOpenTheNextLevel() throws Exception {
        Activity game = level(1, 0);
        // Before start a cell tap only toasts, next is refused while this level is unpassed, and
        // pre on the first level toasts.
        cells(game).getChildAt(0).performClick();
        assertEquals("请点击开始按钮~", ShadowToast.getTextOfLatestToast());
        press(game, R.id.next);
        assertEquals("请先通关上一关卡", ShadowToast.getTextOfLatestToast());
        press(game, R.id.pre);
        assertEquals("已经是第一个关卡了~", ShadowToast.getTextOfLatestToast());
        press(game, R.id.start);
        // The clock reads 00:01 right after start (see the back test) and gains one per second, so
        // 2000 ms of looper time give 00:03.
        idle(2000);
        assertEquals("00:03", text(game, R.id.time));
        // Tapping 9 down to 2 records no pass, and tapping 1 through 9 afterwards passes on the
        // ninth tap, so the wrong-order taps do not block a later correct run.
        for (int n = 9; n >= 2; n--) find(cells(game), String.valueOf(n)).performClick();
        assertPassed(DigitalModel.class, 0);
        for (int n = 1; n <= 9; n++) find(cells(game), String.valueOf(n)).performClick();
        assertPassed(DigitalModel.class, 1);
        // Confirming the pass dialog moves on to the second level, with a 16-cell grid and the
        // clock back at 00:00.
        clickInDialog("确定");
        assertNotNull(find(game, "第2关"));
        assertEquals(16, cells(game).getChildCount());
        assertEquals("00:00", text(game, R.id.time));
    }

    @Test
    public void memoryTargetsShowBeforeStartAndAllFoundPass() throws Exception {
        Activity game = level(2, 0);
        List<Integer> targets = new ArrayList<>();
        // Before start the first level marks five of its nine cells, and start hides every mark.
        for (int i = 0; i < 9; i++) if (find(cells(game).getChildAt(i), "●") != null) targets.add(i);
        assertEquals(5, targets.size());
        press(game, R.id.start);
        assertEquals(null, find(cells(game), "●"));
        for (int i : targets.subList(0, 4)) {
            // Tapping each of four targets twice records no pass, but one tap on the fifth does,
            // so a repeated tap neither counts twice nor unmarks a cell.
            cells(game).getChildAt(i).performClick();
            cells(game).getChildAt(i).performClick();
        }
        assertPassed(MemoryModel.class, 0);
        cells(game).getChildAt(targets.get(4)).performClick();
        assertPassed(MemoryModel.class, 1);
        clickInDialog("确定");
        assertEquals(16, cells(game).getChildCount());
        press(game, R.id.next);
        assertEquals("请先通关上一关卡", ShadowToast.getTextOfLatestToast());
        // Pos 2 is the last memory level, which matches the three cells in the list.
        press(level(2, 2), R.id.next);
        assertEquals("已经是最后一个关卡了~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWhileRunningAsksAndCancelResumesTheClock() throws Exception {
        Activity game = level(1, 0);
        press(game, R.id.start);
        idle(0);
        assertEquals("00:01", text(game, R.id.time));
        ((ViewGroup) game.findViewById(R.id.topbar)).getChildAt(1).performClick();
        idle(3000);
        assertEquals("00:01", text(game, R.id.time));
        clickInDialog("取消");
        idle(1000);
        assertEquals("00:03", text(game, R.id.time));
        ((ViewGroup) game.findViewById(R.id.topbar)).getChildAt(1).performClick();
        // Confirming the same dialog finishes the game.
        clickInDialog("确定");
        assertTrue(game.isFinishing());
    }

    @Test
    public void timeFormatterPadsMinutesAndSeconds() {
        // format takes milliseconds: 65000 is 1 minute 5 seconds and 720000 is 12 minutes, each
        // field padded to two digits.
        assertEquals("00:00", new TimeFormatter().format(0));
        assertEquals("01:05", new TimeFormatter().format(65000));
        assertEquals("12:00", new TimeFormatter().format(720000));
    }
}
