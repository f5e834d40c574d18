// Stand-in for QMUI's vertical text view: draws its text top to bottom, columns from right to left.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIVerticalTextView extends TextView {
    public QMUIVerticalTextView(Context context) {
        super(context);
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float charHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float columnWidth() {
        return getPaint().measureText("中");
    }

    /** Splits the text into columns of at most perColumn characters; a line break starts a new column. */
    private List<List<String>> columns(int perColumn) {
        List<List<String>> columns = new ArrayList<>();
        List<String> column = new ArrayList<>();
        String text = getText().toString();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            int next = i + Character.charCount(cp);
            if (cp == '\n' || column.size() >= perColumn) {
                columns.add(column);
                column = new ArrayList<>();
            }
            if (cp != '\n') column.add(text.substring(i, next));
            i = next;
        }
        if (!column.isEmpty() || columns.isEmpty()) columns.add(column);
        return columns;
    }

    private int perColumn(int height) {
        int available = height - getPaddingTop() - getPaddingBottom();
        return Math.max(1, (int) (available / charHeight()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int perColumn = heightMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : perColumn(MeasureSpec.getSize(heightMeasureSpec));
        List<List<String>> columns = columns(perColumn);
        int longest = 0;
        for (List<String> column : columns) longest = Math.max(longest, column.size());
        int width = (int) Math.ceil(columns.size() * columnWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(longest * charHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float charHeight = charHeight();
        float columnWidth = columnWidth();
        List<List<String>> columns = columns(perColumn(getHeight()));
        int longest = 0;
        for (List<String> column : columns) longest = Math.max(longest, column.size());
        // The block of columns is centred; the first column is the rightmost.
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft() + Math.max(0, (innerWidth - columns.size() * columnWidth) / 2);
        float top = getPaddingTop() + Math.max(0, (innerHeight - longest * charHeight) / 2);
        float ascent = paint.getFontMetrics().ascent;
        for (int c = 0; c < columns.size(); c++) {
            float x = left + (columns.size() - 1 - c) * columnWidth;
            List<String> column = columns.get(c);
            for (int i = 0; i < column.size(); i++) {
                String ch = column.get(i);
                float cx = x + (columnWidth - paint.measureText(ch)) / 2;
                canvas.drawText(ch, cx, top + i * charHeight - ascent, paint);
            }
        }
    }
}
