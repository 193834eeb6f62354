// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting, served by no registry): draws the
// slices of its PieData in their colours from rotationAngle clockwise, the hole with its translucent ring and
// the centre text; a tap highlights the slice under it (pushed out by selectionShift) and tells the listener.
// Percent values, drag rotation and its friction are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final float density;
    private final float[] extraOffsets = new float[4];
    private PieData data;
    private OnChartValueSelectedListener listener;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private int holeColor = 0xffffffff;
    private int transparentCircleColor = 0xffffffff;
    private int transparentCircleAlpha = 100;
    private int highlighted = -1;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(0xff333333);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public Description getDescription() {
        return description;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Space in dp kept free around the pie: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    public int getHoleColor() {
        return holeColor;
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
        invalidate();
    }

    /** Percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Percent of the pie's radius. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** Degrees, clockwise from three o'clock, where the first slice starts. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Highlights the slice of the first highlight; null or empty clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    private float total() {
        float sum = 0f;
        for (PieEntry e : data.getDataSet().getEntries()) sum += Math.max(0f, e.getValue());
        return sum;
    }

    private RectF circle() {
        float l = getPaddingLeft() + extraOffsets[0] * density, t = getPaddingTop() + extraOffsets[1] * density;
        float r = getWidth() - getPaddingRight() - extraOffsets[2] * density;
        float b = getHeight() - getPaddingBottom() - extraOffsets[3] * density;
        float shift = data == null ? 0f : data.getDataSet().getSelectionShift() * density;
        float radius = Math.max(0f, Math.min(r - l, b - t) / 2 - shift);
        return new RectF((l + r) / 2 - radius, (t + b) / 2 - radius, (l + r) / 2 + radius, (t + b) / 2 + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF circle = circle();
        float radius = circle.width() / 2;
        if (data != null && total() > 0f) {
            PieDataSet set = data.getDataSet();
            List<PieEntry> entries = set.getEntries();
            float gap = radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
            float angle = rotationAngle;
            float total = total();
            for (int i = 0; i < entries.size(); i++) {
                float sweep = 360f * Math.max(0f, entries.get(i).getValue()) / total;
                RectF oval = circle;
                if (i == highlighted) {
                    float shift = set.getSelectionShift() * density;
                    oval = new RectF(circle.left - shift, circle.top - shift, circle.right + shift, circle.bottom + shift);
                }
                paint.setColor(set.getColor(i));
                if (sweep > gap) canvas.drawArc(oval, angle + gap / 2, sweep - gap, true, paint);
                angle += sweep;
            }
        }
        if (drawHoleEnabled) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            String[] lines = centerText.toString().split("\n");
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float lineHeight = fm.descent - fm.ascent;
            float y = circle.centerY() - lineHeight * lines.length / 2 - fm.ascent;
            for (String line : lines) {
                canvas.drawText(line, circle.centerX(), y, textPaint);
                y += lineHeight;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || data == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0 || index == highlighted) {
                highlighted = -1;
                if (listener != null) listener.onNothingSelected();
            } else {
                highlighted = index;
                if (listener != null) listener.onValueSelected(data.getDataSet().getEntries().get(index), new Highlight(index, 0));
            }
            invalidate();
            performClick();
        }
        return true;
    }

    /** The slice under the point, or -1 outside the ring. */
    private int sliceAt(float x, float y) {
        RectF circle = circle();
        float radius = circle.width() / 2;
        double distance = Math.hypot(x - circle.centerX(), y - circle.centerY());
        float total = total();
        if (distance > radius || (drawHoleEnabled && distance < radius * holeRadius / 100f) || total <= 0f) return -1;
        double angle = Math.toDegrees(Math.atan2(y - circle.centerY(), x - circle.centerX())) - rotationAngle;
        angle = ((angle % 360) + 360) % 360;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            start += 360f * Math.max(0f, entries.get(i).getValue()) / total;
            if (angle < start) return i;
        }
        return -1;
    }
}
