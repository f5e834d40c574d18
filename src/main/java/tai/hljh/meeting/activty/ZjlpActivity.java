/*
 * Runs a finger-picking round on a MyView: when the view reports that enough fingers are down, a
 * Timer posts a message every second to the Handler, which counts secondsLeft down on the vertical
 * text. At zero the timer is cancelled, the view is started and postTouchCheck walks a highlight
 * through the touching circles every 300 ms for a random number of steps, vibrating on each; the
 * last highlighted circle is the pick. If the view reports too few fingers, the round's fields are
 * reset and the timer cancelled.
 */
package tai.hljh.meeting.activty;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

import tai.hljh.meeting.R;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.base.BaseActivity;
import tai.hljh.meeting.view.MyView;
import tai.hljh.meeting.view.VibrateHelper;

public final class ZjlpActivity extends AdActivity {
    /**
     * Seconds before the pick starts; the first round counts from 5, and after a reset it counts
     * from 10. With 5, ticks show 4, 3, 2, 1, 0, so picking begins about 4 s after the fingers are
     * placed.
     */
    private long secondsLeft = 5L;

    /**
     * Keeps a second Timer from starting while the view keeps reporting enough fingers.
     */
    private boolean started;
    /**
     * Index into the view's circles of the currently highlighted one.
     */
    private int touchCount;
    /**
     * Highlight steps left; postTouchCheck stops rescheduling once it reaches 0.
     */
    private int countdown = 10;
    private Timer timer;

    /**
     * Built on the main thread during construction, so messages sent from the Timer's background
     * thread are handled on the main thread where the views may be changed.
     */
    private final Handler handler = new Handler() {
        public final void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The decrement comes first, so the first tick already shows one less than the
                // starting value.
                ZjlpActivity.tick(ZjlpActivity.this);
                ((QMUIVerticalTextView) ZjlpActivity.this.getViewCached(R.id.tvtext)).setText("所有参与者将手指放入屏幕上" + secondsLeft + "开始");
                QMUIVerticalTextView tvtext = (QMUIVerticalTextView) ZjlpActivity.this.getViewCached(R.id.tvtext);
                Intrinsics.checkNotNullExpressionValue(tvtext, "tvtext");
                tvtext.setVisibility(View.VISIBLE);

                if (secondsLeft <= 0L) {
                    Timer timer = ZjlpActivity.getTimer(ZjlpActivity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    QMUIVerticalTextView tvtexts = (QMUIVerticalTextView) ZjlpActivity.this.getViewCached(R.id.tvtext);
                    Intrinsics.checkNotNullExpressionValue(tvtexts, "tvtext");
                    tvtexts.setVisibility(View.GONE);
                    ((MyView) ZjlpActivity.this.getViewCached(R.id.toucher)).setIsstart(true);
                    // nextInt(50) gives 0 to 49, so 30 to 79 steps; at 300 ms each that is 9 to
                    // about 23.7 s of spinning.
                    ZjlpActivity.this.setCountdown(new Random().nextInt(50) + 30);
                    MyView toucher = (MyView) ZjlpActivity.this.getViewCached(R.id.toucher);
                    // Starting at the circle count makes the first step decrement to the last
                    // index.
                    ZjlpActivity.this.setTouchCount(toucher.getCircles().size());
                    ZjlpActivity.scheduleTouchCheck(ZjlpActivity.this);
                }

            }

        }
    };

    public static final void tick(ZjlpActivity activity) {
        activity.decrementSeconds();
    }

    public static final BaseActivity getActivity(ZjlpActivity activity) {
        return activity.activity;
    }

    public static final long getSecondsLeft(ZjlpActivity activity) {
        return activity.secondsLeft;
    }

    public static final Timer getTimer(ZjlpActivity activity) {
        return activity.timer;
    }

    public static final Handler getHandler(ZjlpActivity activity) {
        return activity.handler;
    }

    public static final void setSecondsLeft(ZjlpActivity activity, long secondsLeft) {
        activity.secondsLeft = secondsLeft;
    }

    public static final void setTimer(ZjlpActivity activity, Timer timer) {
        activity.timer = timer;
    }

    public static final void scheduleTouchCheck(ZjlpActivity activity) {
        activity.postTouchCheck();
    }

    public static final void startTimer(ZjlpActivity activity) {
        activity.scheduleTimer();
    }

    private final void decrementSeconds() {
        this.secondsLeft += -1L;
        Log.i("8899", "mSecond: " + this.secondsLeft);
        // Clamped at 0 so the text never shows a negative count and the handler's <= 0 check still
        // fires.
        if (this.secondsLeft < 0L) {
            this.secondsLeft = 0L;
        }

    }

    // Steps the highlight through the touching fingers every 300 ms until the countdown runs out
    private final void postTouchCheck() {
        // The runnable runs on the main thread and reschedules itself before updating, so the
        // chain only ends on a run that finds countdown below 1. With 3 circles, touchCount goes 3
        // to 2, 1, 0, then wraps to 2, highlighting indexes 2, 1, 0, 2 and so on.
        this.getViewCached(R.id.toucher).postDelayed(new Runnable() {
            public final void run() {
                if (ZjlpActivity.this.getCountdown() >= 1) {
                    ZjlpActivity.this.setCountdown(ZjlpActivity.this.getCountdown() - 1);
                    ZjlpActivity.scheduleTouchCheck(ZjlpActivity.this);
                    if (ZjlpActivity.this.getTouchCount() >= 1) {
                        ZjlpActivity.this.setTouchCount(ZjlpActivity.this.getTouchCount() - 1);
                    } else {
                        MyView toucher = (MyView) ZjlpActivity.this.getViewCached(R.id.toucher);
                        Intrinsics.checkNotNullExpressionValue(toucher, "toucher");
                        ZjlpActivity.this.setTouchCount(toucher.getCircles().size() - 1);
                    }

                    MyView toucher = (MyView) ZjlpActivity.this.getViewCached(R.id.toucher);
                    Intrinsics.checkNotNullExpressionValue(toucher, "toucher");
                    // Fingers lifted since touchCount was set can leave fewer circles than the
                    // index, so selection is skipped then.
                    if (toucher.getCircles().size() > ZjlpActivity.this.getTouchCount()) {
                        toucher.selectPoint(toucher.getCircles().get(ZjlpActivity.this.getTouchCount()).pointId);
                        VibrateHelper.vibrate(getActivity(ZjlpActivity.this), 100L);
                    }
                }

            }
        }, 300L);
    }

    private final void scheduleTimer() {
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = Message.obtain();
                Intrinsics.checkNotNullExpressionValue(message, "Message.obtain()");
                message.what = 1;
                ZjlpActivity.getHandler(ZjlpActivity.this).sendMessage(message);
            }
        };

        // The caller stores a fresh Timer first; the task fires immediately and then every 1000
        // ms.
        Timer timer = this.timer;
        if (timer != null) {
            timer.schedule(task, 0L, 1000L);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjlp;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.getViewCached(R.id.topbar)).u("指尖轮盘");
        this.getViewCached(R.id.back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ZjlpActivity.this.finish();

            }
        });

        ((MyView) this.getViewCached(R.id.toucher)).setontouchmin(new MyView.TouchMinListener() {
            public final void onTouchMin(boolean reached) {
                if (reached) {
                    if (!ZjlpActivity.this.isStarted()) {
                        ZjlpActivity.this.setStarted(true);
                        // A new Timer is made for each round because a cancelled java.util.Timer
                        // cannot schedule tasks again.
                        ZjlpActivity.setTimer(ZjlpActivity.this, new Timer());
                        Log.i("8899", "init: 111");
                        ZjlpActivity.startTimer(ZjlpActivity.this);
                    }

                } else {
                    Log.i("8989", "init: 11221");
                    ZjlpActivity.this.setCountdown(10);
                    ZjlpActivity.setSecondsLeft(ZjlpActivity.this, 10L);
                    ZjlpActivity.this.setStarted(false);
                    ((MyView) ZjlpActivity.this.getViewCached(R.id.toucher)).selectPoint(-1);
                    Timer timer = ZjlpActivity.getTimer(ZjlpActivity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    // Setting countdown to 0 makes any pending postTouchCheck run stop at its next
                    // check, while secondsLeft is left at 10 for the next round.
                    ZjlpActivity.this.setCountdown(0);
                    ZjlpActivity.setSecondsLeft(ZjlpActivity.this, 10L);
                    ((QMUIVerticalTextView) ZjlpActivity.this.getViewCached(R.id.tvtext)).setText("所有参与者将手指放入屏幕上");
                }

            }
        });
    }

    private HashMap viewCache;

    /**
     * Caches findViewById results by id so the repeated lookups in the callbacks don't search the
     * view tree each time; a null result is stored but read back as a miss, so it is looked up
     * again.
     */
    public View getViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final int getTouchCount() {
        return this.touchCount;
    }

    public final int getCountdown() {
        return this.countdown;
    }

    public final void setStarted(boolean started) {
        this.started = started;
    }

    public final void setTouchCount(int touchCount) {
        this.touchCount = touchCount;
    }

    public final void setCountdown(int countdown) {
        this.countdown = countdown;
    }

}
