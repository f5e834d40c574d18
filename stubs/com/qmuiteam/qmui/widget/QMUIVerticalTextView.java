// Stand-in for QMUI's vertical text view: draws its text top to bottom, columns from right to left.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class QMUIVerticalTextView extends TextView {
    public QMUIVerticalTextView(Context context) {
        super(context);
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int perColumn(int height) {
        return Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / getPaint().getFontSpacing()));
    }

    /** One column as tall as the text, or as many columns as the height leaves room for. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = resolveSize((int) (length() * getPaint().getFontSpacing()) + getPaddingTop() + getPaddingBottom(), heightSpec);
        int columns = (length() + perColumn(height) - 1) / perColumn(height);
        int width = (int) (columns * getPaint().measureText("中")) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        String text = getText().toString();
        float step = paint.getFontSpacing();
        float column = paint.measureText("中");
        int perColumn = perColumn(getHeight());
        int columns = (text.length() + perColumn - 1) / perColumn;
        int rows = Math.min(text.length(), perColumn);
        // The block of columns is centred; the first column is the rightmost.
        float right = (getWidth() + columns * column) / 2;
        float top = (getHeight() - rows * step) / 2 - paint.ascent();
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            float x = right - (i / perColumn + 1) * column + (column - paint.measureText(ch)) / 2;
            canvas.drawText(ch, x, top + (i % perColumn) * step, paint);
        }
    }
}
