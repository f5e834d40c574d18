/*
 * Runs once per process start: initializes LitePal, hands the server_url resource to p, loads the
 * ad settings and gives the ad SDK wrapper this context, then seeds the game tables. The order
 * matters because fillFirstRunData queries LitePal, so it must come after LitePal.initialize.
 */
package tai.hljh.meeting;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import l.f.i.p;

import org.litepal.LitePal;

import tai.hljh.meeting.ad.AdSdk;
import tai.hljh.meeting.ad.AdSettings;
import tai.hljh.meeting.entity.DigitalModel;
import tai.hljh.meeting.entity.GwEntity;
import tai.hljh.meeting.entity.MemoryModel;
import tai.hljh.meeting.entity.ZhutiContent;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        p.setBaseUrl(getString(R.string.server_url));
        AdSettings.init(this);
        AdSdk.setContext(this);
        fillFirstRunData();
    }

    /**
     * The games read these rows; each table is filled once, while it is empty.
     */
    private void fillFirstRunData() {
        if (LitePal.findAll(DigitalModel.class).isEmpty()) {
            // Levels of n x n cells, 3 to 5; only the first is open
            for (int n = 3; n <= 5; n++) {
                // n runs 3, 4, 5, giving labels 第1关 to 第3关 with 9, 16 and 25 cells; the memory
                // rows are written in the same pass, so both are gated only by the DigitalModel
                // check.
                saveLevel(new DigitalModel(), "数字训练", n);
                saveLevel(new MemoryModel(), "记忆游戏", n);
            }
        }
        if (LitePal.findAll(ZhutiContent.class).isEmpty()) {
            saveContents("猜词语", R.array.ccy_words);
            saveContents("真心话", R.array.zhenxinhua_items);
        }
        if (LitePal.findAll(GwEntity.class).isEmpty()) {
            GwEntity players = new GwEntity();
            players.setTitle("打死也不说");
            players.setNum(5);
            players.save();
        }
    }

    private static void saveLevel(DigitalModel row, String title, int n) {
        // Cells are numbered 1 to n*n in order; for n = 4 that is 1..16, with 4 columns and a
        // total of 16.
        List<Integer> cells = new ArrayList<>();
        for (int i = 1; i <= n * n; i++) {
            cells.add(i);
        }
        row.setTitle(title);
        row.setLevel("第" + (n - 2) + "关");
        row.setIsLock(n == 3 ? 1 : 0);
        row.setAcounts(cells);
        row.setSpanacount(n);
        row.setTotalacounts(n * n);
        row.save();
    }

    private void saveContents(String title, int arrayId) {
        for (String text : getResources().getStringArray(arrayId)) {
            ZhutiContent content = new ZhutiContent();
            content.setTitle(title);
            content.setContent(text);
            content.save();
        }
    }
}
