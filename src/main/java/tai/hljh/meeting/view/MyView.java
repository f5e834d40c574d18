/*
 * Multi-finger picker surface: each down adds a MyCircle keyed by pointer id, moves update their
 * positions, ups remove them, and every event ends with a redraw. The listener hears true while
 * two or more circles remain and false when the round ends; setIsstart freezes the set of fingers
 * and selectPoint picks which circle onDraw enlarges.
 */
package tai.hljh.meeting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tai.hljh.meeting.entity.MyCircle;

/** Draws a circle under each finger; the selected finger's circle is bigger and red. */
public class MyView extends View {
    private final List<MyCircle> circles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int selectedId = -1;
    private boolean isstart;
    private TouchMinListener listener;

    public MyView(Context context) {
        this(context, null);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 45 dp in pixels, e.g. 90 px at density 2, where a selected circle gets a radius of 135
        // px.
        radius = 45 * context.getResources().getDisplayMetrics().density;
    }

    public interface TouchMinListener {
        void onTouchMin(boolean reached);
    }

    public List<MyCircle> getCircles() {
        // Returns the live list, so callers see and can change the circles this view draws.
        return circles;
    }

    public void setontouchmin(TouchMinListener listener) {
        this.listener = listener;
    }

    /** While started, new fingers are not added. */
    public void setIsstart(boolean isstart) {
        this.isstart = isstart;
    }

    /** Highlights the circle of this pointer id; -1 highlights none. */
    public void selectPoint(int pointId) {
        selectedId = pointId;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action index names the finger that went down or up; for a move it says nothing
        // useful, so that case walks every pointer instead.
        int index = event.getActionIndex();
        int pointId = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!isstart) {
                    MyCircle circle = new MyCircle();
                    circle.pointId = pointId;
                    circle.x = event.getX(index);
                    circle.y = event.getY(index);
                    circles.add(circle);
                    // With the second finger down, and every later one, the listener hears true.
                    if (circles.size() >= 2) report(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    MyCircle circle = find(event.getPointerId(i));
                    if (circle != null) {
                        circle.x = event.getX(i);
                        circle.y = event.getY(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger that landed after the round started has no circle, so find returns null
                // and removed stays false. Examples: three fingers not started, one lifts, two
                // remain and it reports true; three fingers started, one lifts, it reports false.
                boolean removed = circles.remove(find(pointId));
                // A finger leaving a started round, or too few fingers left, ends the round.
                if ((isstart && removed) || circles.size() < 2) {
                    isstart = false;
                    report(false);
                } else {
                    report(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                circles.clear();
                isstart = false;
                report(false);
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps getting the moves and ups that
        // follow the first down.
        return true;
    }

    private MyCircle find(int pointId) {
        for (MyCircle circle : circles) {
            if (circle.pointId == pointId) return circle;
        }
        return null;
    }

    private void report(boolean reached) {
        if (listener != null) listener.onTouchMin(reached);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MyCircle circle : circles) {
            boolean selected = circle.pointId == selectedId;
            paint.setColor(selected ? 0xFFE53935 : 0xFF2196F3);
            canvas.drawCircle(circle.x, circle.y, selected ? radius * 1.5f : radius, paint);
        }
    }
}
