// Stand-in for the turntable view: a drawn wheel of labelled sectors that spins and reports where it stops.
package com.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TurntableView extends View {
    private static final int[] COLORS = {0xFFFFB74D, 0xFFFF7043, 0xFF4DB6AC};

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private int count;
    private List<String> items = new ArrayList<>();
    /** Clockwise rotation of the wheel in degrees; at 0, sector 0 is centred under the pointer. */
    private float angle;
    private boolean spinning;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /** Sets the sectors: count of them, labelled by items. */
    public void w(int count, List<String> items) {
        this.count = count;
        this.items = new ArrayList<>(items);
        invalidate();
    }

    /** Spins turns full turns plus a random stop, then reports the sector under the pointer. */
    public void x(int turns, final a listener) {
        if (spinning || count <= 0) return;
        spinning = true;
        listener.onStart();
        float from = angle % 360;
        float to = from + turns * 360f + random.nextFloat() * 360f;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                angle = to % 360;
                spinning = false;
                invalidate();
                int index = indexAtPointer();
                listener.a(index, items.get(index));
            }
        });
        animator.start();
    }

    /** The sector whose span holds the top of the wheel after turning by angle. */
    private int indexAtPointer() {
        float sweep = 360f / count;
        float back = ((-angle % 360) + 360) % 360;
        return (int) ((back + sweep / 2) / sweep) % count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float pointer = textPaint.getTextSize();
        float radius = Math.min(cx, cy) - 4;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < count; i++) {
            int color = COLORS[i % 2];
            if (count > 1 && count % 2 == 1 && i == count - 1) color = COLORS[2];
            fillPaint.setColor(color);
            // Canvas angles start at 3 o'clock; sector i is centred i * sweep clockwise from the top.
            canvas.drawArc(oval, -90 + i * sweep - sweep / 2, sweep, true, fillPaint);
            String label = i < items.size() ? items.get(i) : "";
            CharSequence shown = TextUtils.ellipsize(label, textPaint, radius * 0.65f, TextUtils.TruncateAt.END);
            // Each label runs along its sector's middle line, from near the centre outwards.
            canvas.save();
            canvas.rotate(-90 + i * sweep, cx, cy);
            canvas.drawText(shown, 0, shown.length(), cx + radius * 0.25f,
                    cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            canvas.restore();
        }
        canvas.restore();
        // Fixed pointer at the top, pointing into the wheel.
        fillPaint.setColor(0xFFD32F2F);
        Path path = new Path();
        path.moveTo(cx - pointer / 2, cy - radius);
        path.lineTo(cx + pointer / 2, cy - radius);
        path.lineTo(cx, cy - radius + pointer * 1.5f);
        path.close();
        canvas.drawPath(path, fillPaint);
    }
}
