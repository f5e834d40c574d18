/*
 * Plays two puzzle games on a grid of numbered cells, one level at a time, with the levels stored
 * as LitePal rows. With type 1 a level's numbers are shuffled into cells that must be tapped in
 * ascending order from 1; otherwise the second half of the cells starts marked, the marks are
 * cleared when start is pressed, and the player must find those cells again. Start sets running
 * and begins a one-second Handler clock, and taps are checked only while running. Passing a level
 * stops the clock, records the pass, opens the next row and offers to continue; pre, next and
 * resetLevel reload the grid and clear the progress counters.
 */
package tai.hljh.meeting.activty;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.b;

import g.d.a.p.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import tai.hljh.meeting.R;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.adapter.QuestionAdapter;
import tai.hljh.meeting.decoration.GridSpacingDecoration;
import tai.hljh.meeting.util.TimeFormatter;
import tai.hljh.meeting.entity.DigitalModel;
import tai.hljh.meeting.entity.MemoryModel;
import tai.hljh.meeting.entity.StoreModel;
import tai.hljh.meeting.entity.SubMemoryModel;
import tai.hljh.meeting.entity.SubModel;

public class DigitalActivity extends AdActivity {
    /**
     * Kept between setupGrid calls so the previous decoration can be handed to list.c1 before a
     * new one is built.
     */
    RecyclerView.n itemDecoration;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Adapter position of the last tap made while running; checkMemoryChoice indexes memoryItems
     * with it, and both checks refresh that row.
     */
    private int clickedPos;
    int matchedCount = 0;
    /**
     * The next number the ordering game accepts, running from 1 up to the level's total.
     */
    int nextExpected = 1;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    /**
     * One entry per level row, rebuilt on every loadLevel; supplies titles, span counts, totals
     * and the lock check in onClick.
     */
    private List<StoreModel> storeModels;
    private QuestionAdapter adapter;
    private List<SubModel> subItems;
    /**
     * Memory cells in shuffled order; subItems is built from it in the same order, so one position
     * means the same cell in both lists.
     */
    private List<SubMemoryModel> memoryItems;
    private List<DigitalModel> digitalModels;
    private List<MemoryModel> memoryModels;
    private int level = 0;
    private Handler handler = new Handler();
    private int elapsedSeconds;
    private boolean running = false;
    /**
     * 1 selects the ordering game and any other value the memory game, but only 2 clears the marks
     * when start is pressed.
     */
    private int type;
    private boolean correct = false;
    /**
     * Count of marked cells in the memory game; loadLevel adds to it, so it must be zero before
     * each load, as resetLevel ensures.
     */
    private int hardCount = 0;
    private SubModel currentItem;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_digital;
    }

    @Override
    protected void initViews() {
        level = getIntent().getIntExtra("pos", 0);
        type = getIntent().getIntExtra("type", 1);
        adapter = new QuestionAdapter(null);
        topbar.o().setOnClickListener((view) -> onTopBarClick(view));
        loadLevel();

        list.setNestedScrollingEnabled(false);

        adapter.N((baseAdapter, view, pos) -> onItemClick(baseAdapter, view, pos));
        showBanner(bannerView, bannerView2);
    }

    /**
     * Taps before start only show a hint; while running, the tapped position is stored and the
     * check for the current game runs.
     */
    private void onItemClick(g.a.a.a.a.a baseAdapter, View view, int pos) {
        currentItem = adapter.w(pos);

        if (running) {
            clickedPos = pos;
            if (type == 1)
                checkDigitalChoice();
            else checkMemoryChoice();
        } else {
            Toast.makeText(activity, "请点击开始按钮~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * While running, the clock is paused before asking; cancelling in the dialog posts timerTask
     * again, so elapsedSeconds carries on from where it stopped.
     */
    private void onTopBarClick(View view) {
        if (running) {
            handler.removeCallbacks(timerTask);
            showQuitDialog();
        } else {
            finish();
        }
    }

    @OnClick({R.id.pre, R.id.start, R.id.next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.next) {
            // Next is allowed on the last level, where nextLevel only shows a toast, or when the
            // following level's isLock is non-zero, as a pass sets it. Example: on level 2 with
            // level 3's isLock at 0, a toast asks to clear the previous level first.
            if (level + 1 >= storeModels.size() || storeModels.get(level + 1).getIsLock() != 0) {
                nextLevel();
            } else {
                Toast.makeText(activity, "请先通关上一关卡", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.pre) {
            if (level > 0) {
                level--;
                resetLevel();
            } else {
                Toast.makeText(activity, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.start) {
            // Start works while no run is going; resetLevel and a pass clear running.
            if (!running) {
                running = true;
                handler.post(timerTask);
                // The zeroed items follow memoryItems' shuffled order, so positions still match
                // between the grid on screen and the stored marks.
                if (type == 2) {
                    subItems = new ArrayList<>();
                    for (SubMemoryModel memoryModel : memoryItems) {
                        subItems.add(new SubModel(memoryModel.getCheckPos(), 0, 2));
                    }
                    adapter.J(subItems);
                }
                Toast.makeText(activity, "游戏开始！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadLevel() {
        storeModels = new ArrayList<>();
        subItems = new ArrayList<>();
        memoryItems = new ArrayList<>();
        // Only the current level's acounts become cells, while every row feeds storeModels.
        if (type == 1) {
            digitalModels = LitePal.findAll(DigitalModel.class);
            List<Integer> acounts = digitalModels.get(level).getAcounts();
            for (DigitalModel m : digitalModels) {
                storeModels.add(new StoreModel(m.getTitle(), m.getLevel(), m.getIsLock(), m.getAcounts(), m.getSpanacount(), m.getTotalacounts()));
            }

            for (Integer integer : acounts) {
                subItems.add(new SubModel(integer, 0, 1));
            }
            // Shuffling places the numbers out of order, so the player has to search for each next
            // value.
            Collections.shuffle(subItems);
        } else {
            memoryModels = LitePal.findAll(MemoryModel.class);
            List<Integer> acounts = memoryModels.get(level).getAcounts();
            for (MemoryModel m : memoryModels) {
                storeModels.add(new StoreModel(m.getTitle(), m.getLevel(), m.getIsLock(), m.getAcounts(), m.getSpanacount(), m.getTotalacounts()));
            }
            // Example: with 9 numbers, 9 / 2 = 4, so cells 1 to 4 start unmarked and 5 to 9
            // marked, giving hardCount 5.
            for (int i = 1; i <= acounts.size(); i++) {
                if (i <= acounts.size() / 2) {
                    memoryItems.add(new SubMemoryModel(i, 0, 2));
                } else {
                    hardCount++;
                    memoryItems.add(new SubMemoryModel(i, 1, 2));
                }
            }
            Collections.shuffle(memoryItems);
            if (memoryItems != null && memoryItems.size() > 0) {
                for (SubMemoryModel memoryModel : memoryItems) {
                    subItems.add(new SubModel(memoryModel.getCheckPos(), memoryModel.getIsRight(), memoryModel.getType()));
                }
            }
        }

        topbar.u(storeModels.get(level).getLevel());
        adapter.J(subItems);

        setupGrid(storeModels.get(level).getSpanacount());
        list.setLayoutManager(new GridLayoutManager(activity, storeModels.get(level).getSpanacount()));
    }

    private void setupGrid(int spanCount) {
        if (itemDecoration != null) list.c1(itemDecoration);
        itemDecoration = new GridSpacingDecoration(spanCount, e_2.a(activity, 3), e_2.a(activity, 3));
        list.setAdapter(adapter);
        list.setLayoutManager(new GridLayoutManager(activity, spanCount));
        list.k(itemDecoration);
    }

    private void nextLevel() {
        // Keeps level inside storeModels; resetLevel then clears the counters and reloads for the
        // new index.
        if (level < storeModels.size() - 1) {
            this.level++;
            resetLevel();
        } else {
            Toast.makeText(activity, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkDigitalChoice() {
        // Example: with a total of 9, taps on 1 to 8 raise nextExpected to 9 and the tap on 9 ends
        // the level; a wrong number changes nothing.
        if (currentItem.getCheckPos() == nextExpected) {
            if (nextExpected < storeModels.get(level).getTotalacounts()) {
                nextExpected++;
            } else {
                // The level is done: the clock stops and taps only hint again until start.
                handler.removeCallbacks(timerTask);
                running = false;
                // On the last level there is no next row to open, so only a toast is shown and
                // nothing is written.
                if (level < digitalModels.size() - 1) {
                    ContentValues contentValues = new ContentValues();
                    ContentValues contentValues2 = new ContentValues();
                    contentValues.put("isright", 1);
                    contentValues2.put("isLock", 1);
                    // The passed row gets isright 1 and the following row gets isLock 1, which is
                    // what onClick checks before allowing next.
                    LitePal.update(DigitalModel.class, contentValues, digitalModels.get(level).getId());
                    LitePal.update(DigitalModel.class, contentValues2, digitalModels.get(level + 1).getId());
                    showNextLevelDialog();
                } else {
                    Toast.makeText(activity, "恭喜您通关", Toast.LENGTH_SHORT).show();
                }
            }
            Log.d("TAG", "acount: " + nextExpected);
            currentItem.setIsRight(1);
            adapter.notifyItemChanged(clickedPos);
        }


    }

    private void showQuitDialog() {
        new b.b_2(activity).t("标题").A("游戏还没有结束，是否退出？")
                .c("取消", new com.qmuiteam.qmui.widget.dialog.c.b() {
                    @Override
                    public void a(b dialog, int i) {
                        handler.post(timerTask);
                        dialog.dismiss();
                    }
                }).b(0, "确定", 2, new com.qmuiteam.qmui.widget.dialog.c.b() {
            @Override
            public void a(b dialog, int i) {
                finish();
                dialog.dismiss();
            }
        }).u();
    }

    private void checkMemoryChoice() {
        correct = false;
        SubMemoryModel memoryModel = memoryItems.get(clickedPos);
        // A tap counts only when the cell is not yet marked on screen and was marked in
        // memoryItems, so a found cell cannot count twice and unmarked cells are ignored.
        if (currentItem.getIsRight() == 0 && memoryModel.getIsRight() == 1) {
            correct = true;
        }

        if (correct) {
            // Example: with hardCount 5, four hits raise matchedCount to 4, and the fifth ends the
            // level because 4 + 1 < 5 fails.
            if (matchedCount + 1 < hardCount) {
                matchedCount++;
            } else {
                handler.removeCallbacks(timerTask);
                running = false;
                if (level < memoryModels.size() - 1) {
                    ContentValues contentValues = new ContentValues();
                    ContentValues contentValues2 = new ContentValues();
                    contentValues.put("isright", 1);
                    contentValues2.put("isLock", 1);
                    LitePal.update(MemoryModel.class, contentValues, memoryModels.get(level).getId());
                    LitePal.update(MemoryModel.class, contentValues2, memoryModels.get(level + 1).getId());
                    showNextLevelDialog();
                } else {
                    Toast.makeText(activity, "恭喜您通关", Toast.LENGTH_SHORT).show();
                }
            }

            currentItem.setIsRight(1);
            adapter.notifyItemChanged(clickedPos);
        }
    }

    private void showNextLevelDialog() {
        // The message quotes the time view's current text, which no longer changes because the
        // clock was stopped before this dialog opens.
        new b.b_2(activity).t("标题").A("恭喜完成, 用时"+time.getText()+" ,是否进入下一关？")
                .c("退出", new com.qmuiteam.qmui.widget.dialog.c.b() {
                    @Override
                    public void a(b dialog, int i) {
                        finish();
                        dialog.dismiss();
                    }
                }).b(0, "确定", 2, new com.qmuiteam.qmui.widget.dialog.c.b() {
            @Override
            public void a(b dialog, int i) {
                // nextLevel moves to the next row and resets the clock and counters; on the last
                // level it only shows a toast.
                nextLevel();
                dialog.dismiss();
            }
        }).u();
    }

    /**
     * Start posts it without delay, so the first run sets elapsedSeconds to 1 at once; each run
     * then posts itself again one second later until removeCallbacks stops it.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
            handler.postDelayed(timerTask, 1000);
        }
    };


    /**
     * Removing callbacks first keeps an old clock from ticking into the new level; the counters
     * are zeroed before loadLevel because loadLevel adds to hardCount.
     */
    private void resetLevel() {
        handler.removeCallbacks(timerTask);
        running = false;
        nextExpected = 1;
        matchedCount = 0;
        elapsedSeconds = 0;
        hardCount = 0;
        time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
        loadLevel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting clock so it does not keep running after the activity is
        // destroyed.
        if (handler != null) handler.removeCallbacks(timerTask);
    }
}
