// Stand-in for QMUI's top bar: a coloured fixed-height bar with a centred title and side buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import g.d.a.p.e_2;

public class QMUITopBarLayout extends RelativeLayout {
    private final TextView titleView;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF3D7BF7);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(e_2.a(getContext(), 56), MeasureSpec.EXACTLY));
    }

    /** Sets the centred title and returns its view. */
    public TextView u(CharSequence title) {
        titleView.setText(title);
        return titleView;
    }

    /** Adds a back button at the left and returns it. */
    public QMUIAlphaImageButton o() {
        QMUIAlphaImageButton button = newButton(android.R.drawable.ic_menu_revert);
        LayoutParams lp = buttonParams();
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(button, lp);
        return button;
    }

    /** Adds an image button with the given image and id at the right and returns it. */
    public QMUIAlphaImageButton q(int drawableRes, int id) {
        QMUIAlphaImageButton button = newButton(drawableRes);
        button.setId(id);
        LayoutParams lp = buttonParams();
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(button, lp);
        return button;
    }

    private QMUIAlphaImageButton newButton(int drawableRes) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageResource(drawableRes);
        button.setBackground(null);
        return button;
    }

    private LayoutParams buttonParams() {
        int size = e_2.a(getContext(), 48);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }
}
