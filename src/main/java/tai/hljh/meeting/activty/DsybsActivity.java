/*
 * Screen for a party game named in the top bar. It reads the player count from the LitePal
 * GwEntity row with that title, shows one blank card per player in a two-column grid, and marks
 * one random card as selected. The settings button opens a numeric-input dialog. Its confirm
 * action writes the new count back to the stored rows, updates count, and rebuilds the cards
 * through reload. fillQuestions depends on count already being set, so initViews reads it before
 * the first fill.
 */
package tai.hljh.meeting.activty;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.litepal.LitePal;

import tai.hljh.meeting.R;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.adapter.QuestionAdapter2;
import tai.hljh.meeting.entity.GwEntity;
import tai.hljh.meeting.entity.TimuEntity;

public final class DsybsActivity extends AdActivity {
  /**
   * Lazily created map from view id to the view found for it; only findViewCached reads or fills
   * it.
   */
  private HashMap viewCache;

  private QuestionAdapter2 adapter = new QuestionAdapter2();

  /**
   * Number of players and so of cards; it must be positive before fillQuestions runs, because
   * Random.nextInt throws for zero or a negative bound.
   */
  private int count;

  private ArrayList<TimuEntity> items = new ArrayList<TimuEntity>();

  /**
   * Static entry point the dialog callback uses to rebuild the cards from the current count.
   */
  public static final void reload(DsybsActivity activity) {
    activity.fillQuestions();
  }

  /**
   * Reuses the same items list: it clears it, adds count empty TimuEntity placeholders and hands
   * the list to the adapter. Example: count 4 gives four cards and a selected position from 0 to
   * 3.
   */
  private final void fillQuestions() {
    this.items.clear();
    int total = this.count;
    int i = 0;
    while (i < total) {
      this.items.add(new TimuEntity());
      i += 1;
    }
    this.adapter.J(this.items);
    // One randomly chosen player gets the special card
    this.adapter.setSelectedPosition(new Random().nextInt(this.count));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_dsybs;
  }

  @Override
  protected void initViews() {
    // findFirst returns the first row with this title, and getNum is called on it directly, so
    // such a row has to exist before this screen opens.
    this.count = LitePal.where("title = ?", "打死也不说").findFirst(GwEntity.class).getNum();
    ((QMUITopBarLayout)findViewCached(R.id.topbar)).u("打死也不说");
    ((QMUIAlphaImageButton)findViewCached(R.id.back)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        DsybsActivity.this.finish();
      }
    });
    ((QMUIAlphaImageButton)findViewCached(R.id.settings)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        final com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(DsybsActivity.this);
        builder.t("打死也不说");
        builder.E("在此输入游戏人数");
        builder.D(InputType.TYPE_CLASS_NUMBER);
        builder.c("取消", CancelListener.INSTANCE);
        builder.c("确定", new com.qmuiteam.qmui.widget.dialog.c.b() {
              @Override
              public final void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
                // Only a whole number from 1 up to nine digits is accepted, so it fits in an int
                // and fillQuestions gets a positive count.
                CharSequence charSequence = builder.C().getText();
                if (charSequence != null && charSequence.toString().matches("0*[1-9][0-9]{0,8}")) {
                  GwEntity gwEntity = new GwEntity();
                  gwEntity.setNum(Integer.parseInt(charSequence.toString()));
                  // updateAll writes the new number to every row with this title, so the next
                  // initViews reads the same count.
                  gwEntity.updateAll("title = ?", "打死也不说");
                  // count is set before reload because fillQuestions reads it.
                  DsybsActivity.this.setCount(gwEntity.getNum());
                  DsybsActivity.reload(DsybsActivity.this);
                  dialog.dismiss();
                } else {
                  // Empty or invalid input leaves the dialog open and only shows a short toast.
                  Toast.makeText(DsybsActivity.this.getApplicationContext(), "请填入游戏人数", Toast.LENGTH_SHORT).show();
                } 
              }
            });
        builder.u();
      }
    });
    RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.list);
    recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
    recyclerView.setAdapter(this.adapter);
    // Card changes are ignored, because this listener does nothing.
    this.adapter.setItemListener(NoOpItemListener.INSTANCE);
    fillQuestions();
  }

  /**
   * Looks up a view by id once and caches it, so later calls skip findViewById. A lookup that
   * finds nothing stores null, which reads as absent, so that id is searched again on every call.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null)
      this.viewCache = new HashMap<Object, Object>(); 
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    } 
    return view;
  }

  public final void setCount(int count) {
    this.count = count;
  }
}
