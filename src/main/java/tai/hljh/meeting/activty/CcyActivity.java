/*
 * Runs a word-guessing round against a three-minute countdown. The words stored under the 猜词语
 * title are read once in initViews; start shows the word at index, enables next and begins the
 * countdown, and next steps through the list. A java.util.Timer fires each second on its own
 * thread and only sends a message, so timerHandler changes the counter and views on the main
 * thread. At 00:00 the timer is cancelled and start and next stop responding.
 */
package tai.hljh.meeting.activty;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

import tai.hljh.meeting.R;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.base.BaseActivity;
import tai.hljh.meeting.entity.ZhutiContent;

public final class CcyActivity extends AdActivity {
  /**
   * Id-to-view map for findViewCached, created on first use.
   */
  private HashMap viewCache;
  /**
   * The count starts at 03:00, and only decrementTime changes it.
   */
  private long minutes = 3L;
  private long seconds;
  private Timer timer;
  /**
   * Position in contents of the word shown; next only advances it while it is below the last
   * index.
   */
  private int index;
  /**
   * Built during construction with the no-argument constructor, so handleMessage runs on the main
   * looper.
   */
  private final Handler timerHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        tick(CcyActivity.this);
        TextView countdownView = (TextView)findViewCached(R.id.countdownText);
        String minutesText = formatTime(CcyActivity.this, getMinutes(CcyActivity.this));
        countdownView.setText(minutesText + ":" + formatTime(CcyActivity.this, getSeconds(CcyActivity.this)));
        // Relies on decrementTime clamping at zero, so the last tick shows 00:00 and the timer is
        // cancelled there instead of counting below zero.
        if (getSeconds(CcyActivity.this) == 0L && getMinutes(CcyActivity.this) == 0L) {
          Timer runningTimer = getTimer(CcyActivity.this);
          if (runningTimer != null) {
            runningTimer.cancel();
          }

          QMUIAlphaImageButton button = (QMUIAlphaImageButton)findViewCached(R.id.start);
          button.setClickable(false);
          button = (QMUIAlphaImageButton)findViewCached(R.id.next);
          button.setClickable(false);
        }
      }

    }
  };

  /**
   * Example: 03:00 becomes 02:59, since seconds falls to -1, borrows a minute and resets to 59;
   * from 00:00 minutes would reach -1, so both fields are clamped back to zero.
   */
  private final void decrementTime() {
    if (--this.seconds < 0L) {
      --this.minutes;
      this.seconds = 59L;
      if (this.minutes < 0L) {
        this.minutes = 0L;
        this.seconds = 0L;
      }
    }

  }

  /**
   * Pads to two digits: 7 gives 07, 42 gives 42.
   */
  private final String formatTwoDigits(long time) {
    String result;
    if (time >= 10) {
      result = String.valueOf(time);
    } else {
      result = "0" + time;
    }

    return result;
  }

  /**
   * Zero delay makes the first tick run at once, so 02:59 shows as soon as start is pressed; the
   * task thread only posts what 1 and leaves all view work to timerHandler.
   */
  private final void scheduleTicks() {
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        Message message = Message.obtain();
        message.what = 1;
        getHandler(CcyActivity.this).sendMessage(message);
      }
    };
    Timer currentTimer = this.timer;
    if (currentTimer != null) {
      currentTimer.schedule(task, 0L, 1000L);
    }

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_ccy;
  }

  @Override
  protected void initViews() {
    ((QMUITopBarLayout)this.findViewCached(R.id.topbar)).u("猜词语");
    ImageButton button = (QMUIAlphaImageButton)this.findViewCached(R.id.btnEdit);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        EditZhutiActivity.Companion.startEditor(CcyActivity.getActivity(CcyActivity.this), "猜词语", true);
        CcyActivity.this.finish();
      }
    });
    button = (QMUIAlphaImageButton)this.findViewCached(R.id.back);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        CcyActivity.this.finish();
      }
    });
    this.timer = new Timer();
    ImageButton nextButton = (QMUIAlphaImageButton)this.findViewCached(R.id.next);
    final List contents = LitePal.where(new String[]{"title = ?", "猜词语"}).find(ZhutiContent.class);
    button = (QMUIAlphaImageButton)this.findViewCached(R.id.start);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Start makes itself unclickable right after scheduling, so the timer receives only one
        // task.
        startCountdown(CcyActivity.this);
        ImageButton clicked = (QMUIAlphaImageButton)CcyActivity.this.findViewCached(R.id.start);
        clicked.setClickable(false);
        clicked = (QMUIAlphaImageButton)CcyActivity.this.findViewCached(R.id.next);
        clicked.setClickable(true);
        ((QMUIVerticalTextView)CcyActivity.this.findViewCached(R.id.wordText)).setText(((ZhutiContent)contents.get(CcyActivity.this.index)).getContent());
      }
    });
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // With three words, index 2 is the last, and next then shows a toast instead of advancing.
        if (index < contents.size() - 1) {
          index++;
          ((QMUIVerticalTextView)CcyActivity.this.findViewCached(R.id.wordText)).setText(((ZhutiContent)contents.get(CcyActivity.this.index)).getContent());
        } else {
          Toast.makeText(CcyActivity.this, "已经最后一个了", Toast.LENGTH_SHORT).show();
        }

      }
    });
    // Next stays disabled until start is pressed. This comes after setOnClickListener, which
    // makes the button clickable again.
    nextButton.setClickable(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Ends the Timer's thread, whether or not start was pressed.
    this.timer.cancel();
  }

  /**
   * The static accessors and wrappers from here on take the activity as an argument and forward to
   * its private fields and methods.
   */
  public static final long getMinutes(CcyActivity activity) {
    return activity.minutes;
  }

  public static final long getSeconds(CcyActivity activity) {
    return activity.seconds;
  }

  public static final Timer getTimer(CcyActivity activity) {
    return activity.timer;
  }

  public static final int getIndex(CcyActivity activity) {
    return activity.index;
  }

  public static final void setIndex(CcyActivity activity, int index) {
      activity.index = index;
  }

  public static final Handler getHandler(CcyActivity activity) {
    return activity.timerHandler;
  }

  /**
   * Calls findViewById once per id and reuses the stored view; a null result is stored but not
   * counted as a hit, so an absent id is searched again on each call.
   */
  public View findViewCached(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View cached = (View)this.viewCache.get(i);
    View view;
    if (cached != null) {
      view = cached;
    } else {
      view = this.findViewById(i);
      this.viewCache.put(i, view);
    }

    return view;
  }

  public static final String formatTime(CcyActivity activity, long time) {
    return activity.formatTwoDigits(time);
  }

  public static final void tick(CcyActivity activity) {
    activity.decrementTime();
  }

  public static final BaseActivity getActivity(CcyActivity activity) {
    return activity.activity;
  }

  public static final void startCountdown(CcyActivity activity) {
    activity.scheduleTicks();
  }
}
