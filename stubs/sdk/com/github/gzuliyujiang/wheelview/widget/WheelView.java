// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview, served by no registry): a
// vertical wheel of text items; dragging it moves another item to the centre, the current position.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int currentPosition = -1;
    private float lastY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        items.clear();
        items.addAll(data);
        currentPosition = items.isEmpty() ? -1 : Math.max(0, Math.min(currentPosition, items.size() - 1));
        invalidate();
    }

    /** The centred item, or -1 while the wheel holds no items. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        if (items.isEmpty()) return;
        currentPosition = Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            int index = currentPosition + row;
            if (index < 0 || index >= items.size()) continue;
            float y = centreY + row * rowHeight + dragOffset;
            paint.setColor(row == 0 ? Color.parseColor("#222222") : Color.parseColor("#AAAAAA"));
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Each full row dragged down shows the previous item, each row up the next one.
                while (dragOffset > rowHeight / 2 && currentPosition > 0) {
                    currentPosition--;
                    dragOffset -= rowHeight;
                }
                while (dragOffset < -rowHeight / 2 && currentPosition < items.size() - 1) {
                    currentPosition++;
                    dragOffset += rowHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
