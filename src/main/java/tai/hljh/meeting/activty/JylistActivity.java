/*
 * List screen that shows the items from ContentDecoder.getItems in a two-column grid, titled by
 * the integer type extra. Tapping an item does not open it right away: the tapped position is
 * stored and showInterstitialAd is called. The position then waits in a field until onAdFinished
 * starts a DigitalActivity with the type and position and resets it to -1. Companion.start
 * launches this screen with a given type, and initViews ends by showing banners in two frames.
 */
package tai.hljh.meeting.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import tai.hljh.meeting.R;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.adapter.AnswerAdapter;
import tai.hljh.meeting.base.BaseActivity;
import tai.hljh.meeting.util.ContentDecoder;

public final class JylistActivity extends AdActivity {
  public static final Companion Companion = new Companion();

  private HashMap viewCache;

  /**
   * Index of the tapped item, or -1 when nothing is waiting to be opened.
   */
  private int position = -1;

  /**
   * Screen type from the launch intent; it stays 1 when the extra is absent.
   */
  private int type = 1;

  /**
   * These static accessors let the anonymous listeners read and write this activity's private
   * state.
   */
  public static final BaseActivity getContext(JylistActivity activity) {
    return activity.activity;
  }

  public static final int getPosition(JylistActivity activity) {
    return activity.position;
  }

  public static final int getType(JylistActivity activity) {
    return activity.type;
  }

  public static final void setPosition(JylistActivity activity, int position) {
    activity.position = position;
  }

  public static final void openDetail(JylistActivity activity) {
    activity.showInterstitialAd();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_jylist;
  }

  @Override
  protected void initViews() {
    g.a.a.a.a.a<String, BaseViewHolder> listAdapter = new AnswerAdapter();
    this.type = getIntent().getIntExtra("type", 1);
    // Types 1 and 2 each set their own title; any other value keeps the title from the layout.
    if (this.type != 1) {
      if (this.type == 2)
        ((QMUITopBarLayout)findViewCached(R.id.topbar)).u("记忆游戏"); 
    } else {
      ((QMUITopBarLayout)findViewCached(R.id.topbar)).u("数字训练");
    } 
    ((QMUITopBarLayout)findViewCached(R.id.topbar)).o().setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            JylistActivity.this.finish();
          }
        });
    RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.list);
    recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
    recyclerView.setAdapter(listAdapter);
    listAdapter.J(ContentDecoder.getItems());
    // A click only records the position and requests the ad; the detail screen opens later, in
    // onAdFinished.
    listAdapter.N(new g.a.a.a.a.c.d_2() {
          @Override
          public final void c(g.a.a.a.a.a<?, ?> adapter, View view, int position) {
            JylistActivity.setPosition(JylistActivity.this, position);
            JylistActivity.openDetail(JylistActivity.this);
          }
        });
    showBanner((FrameLayout)findViewCached(R.id.bannerView), (FrameLayout)findViewCached(R.id.bannerView2));
  }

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

  // Opens the chosen item once the ad step is over
  @Override
  protected void onAdFinished() {
    ((QMUITopBarLayout)findViewCached(R.id.topbar)).post(new Runnable() {
          @Override
          public final void run() {
            // The -1 check skips the launch when no item has been tapped since the last open.
            if (JylistActivity.getPosition(JylistActivity.this) != -1) {
              Intent intent = new Intent(JylistActivity.getContext(JylistActivity.this), DigitalActivity.class);
              intent.putExtra("type", JylistActivity.getType(JylistActivity.this));
              intent.putExtra("pos", JylistActivity.getPosition(JylistActivity.this));
              JylistActivity.this.startActivity(intent);
              // Resetting to -1 means each tap opens the detail screen at most once.
              JylistActivity.setPosition(JylistActivity.this, -1);
            } 
          }
        });
  }

  public static final class Companion {
    private Companion() {}

    /**
     * The pair's key matches the extra that initViews reads, so the given type becomes the screen
     * type.
     */
    public final void start(Context context, int type) {
      Pair[] params = new Pair[1];
      params[0] = TuplesKt.to("type", Integer.valueOf(type));
      org.jetbrains.anko.b.a.c(context, JylistActivity.class, params);
    }
  }
}
