/*
 * Draws a single week row of rounded-rectangle cells. Unselected current-month days are outlined
 * in paint h, the selected day is filled with paint i, and today shows a fixed label instead of
 * its number. For current-month days, the first scheme's values in hundredths are drawn below the
 * day as '+' and '-' amounts, stacked and ellipsized to the cell width. A grey diagonal line
 * crosses days for which f() holds. The drawing methods take no y, so every vertical position is
 * measured from 0, with p as the bottom.
 */
package com.miririo.mod_main.module.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.WeekView;

import java.util.List;
import java.util.Locale;

import app.util.DensityUtils;

import com.haibin.calendarview.Calendar;

public class SingleWeekView extends WeekView {
    public int selectedRadius;
    public int selectedRingRadius;
    public Paint todayRingPaint = new Paint();
    public Paint selectedRingPaint = new Paint();
    public Paint positiveSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint negativeSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Loaded from assets in the constructor, falling back to Typeface.DEFAULT on failure.
     */
    public Typeface typeface;
    /**
     * Set to 18 dp in the constructor and used as the inset of the diagonal line on every side.
     */
    public int strikeInset;

    public SingleWeekView(Context context) {
        super(context);

        todayRingPaint.setAntiAlias(true);
        // Takes h's colour as it stands at construction time.
        todayRingPaint.setColor(h.getColor());
        todayRingPaint.setStyle(Paint.Style.STROKE);
        todayRingPaint.setStrokeWidth(dipToPx(context, 1));

        // A software layer is needed for BlurMaskFilter to be drawn at all.
        setLayerType(View.LAYER_TYPE_SOFTWARE, todayRingPaint);
        todayRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        selectedRingPaint.setColor(0xff9f9f9f);
        selectedRingPaint.setAntiAlias(true);
        selectedRingPaint.setStrokeWidth(dipToPx(context, 2));
        selectedRingPaint.setFakeBoldText(true);
        strikeInset = dipToPx(context, 18);

        // 绘制正数收益和负数亏损
        positiveSchemePaint.setTextAlign(Paint.Align.CENTER);
        positiveSchemePaint.setColor(0xffff5967);
        negativeSchemePaint.setTextAlign(Paint.Align.CENTER);
        negativeSchemePaint.setColor(0xff3caeb2);
        // A missing or unreadable font asset makes this throw, and the catch falls back to the
        // default font.
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "font/rom.ttf");
        } catch (Exception e) {
            typeface = Typeface.DEFAULT;
        }
        positiveSchemePaint.setTypeface(typeface);
        negativeSchemePaint.setTypeface(typeface);
    }

    /**
     * Null gives an empty string, and a non-positive width returns the text unchanged; otherwise
     * the text is cut at the end with an ellipsis to fit maxWidth.
     */
    public final String ellipsize(String text, Paint paint, float maxWidth) {
        if (text == null) {
            return "";
        } else if (maxWidth <= 0) {
            return text;
        } else {
            CharSequence s = TextUtils.ellipsize(text, new TextPaint(paint), maxWidth, TextUtils.TruncateAt.END);
            return s != null ? s.toString() : "";
        }
    }

    @Override
    public void h() {
        // Integer division first: a minimum of 100 gives 100 / 6 = 16, times 2 = 32, and 100 / 5 *
        // 2 = 40 for the ring.
        selectedRadius = Math.min(q, p) / 6 * 2;
        selectedRingRadius = Math.min(q, p) / 5 * 2;
        // The selected-day number is fixed at 13 dp whatever size k had before.
        k.setTextSize(dipToPx(getContext(), 13));
        // 8 sp follows the font scale: at scaledDensity 2.5 this is 20 px.
        positiveSchemePaint.setTextSize(spToPx(getContext(), 8));
        negativeSchemePaint.setTextSize(spToPx(getContext(), 8));
        if (typeface != null) {
            positiveSchemePaint.setTypeface(typeface);
            negativeSchemePaint.setTypeface(typeface);
        }
    }

    @Override
    public void w(Canvas canvas, Calendar calendarDay, int x) {
    }

    @Override
    public boolean x(Canvas canvas, Calendar calendarDay, int x, boolean hasScheme) {
        // Same 2.5 dp inset and 13 dp corners as the outline in y(), with vertical bounds from 2.5
        // dp to p - 2.5 dp.
        RectF rectF = new RectF(x + DensityUtils.INSTANCE.dpToPx(2.5f), DensityUtils.INSTANCE.dpToPx(2.5f), x + q - DensityUtils.INSTANCE.dpToPx(2.5f), p - DensityUtils.INSTANCE.dpToPx(2.5f));
        float cornerRadius = DensityUtils.INSTANCE.dpToPx(13);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, i);

        return true;
    }

    @Override
    public void y(Canvas canvas, Calendar calendarDay, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        // Selection takes priority. Otherwise today uses l, current-month days use j with a scheme
        // or b without, and other months use c.
        Paint basePaint = isSelected ? k : hasScheme ? (calendarDay.isCurrentDay() ? l : calendarDay.isCurrentMonth() ? j : c) : (calendarDay.isCurrentDay() ? l : calendarDay.isCurrentMonth() ? b : c);
        // A copy, so the typeface and size set below stay off the shared paint.
        Paint temp = new Paint(basePaint);
        String showText = calendarDay.isCurrentDay() ? "今天" : String.valueOf(calendarDay.getDay());

        // Today's label is bold in the default font at 11 sp; numbers use the loaded font.
        if ("今天".equals(showText)) {
            temp.setTypeface(Typeface.DEFAULT);
            temp.setTextSize(spToPx(getContext(), 11));
            temp.setFakeBoldText(true);
        } else {
            temp.setTypeface(typeface);
            temp.setFakeBoldText(false);
        }

        // Outline for unselected days of the current month
        if (!isSelected && calendarDay.isCurrentMonth()) {
            // The outline is skipped for the selected day, where x() has already filled the same
            // rectangle.
            RectF rectF = new RectF(x + DensityUtils.INSTANCE.dpToPx(2.5f), DensityUtils.INSTANCE.dpToPx(2.5f), x + q - DensityUtils.INSTANCE.dpToPx(2.5f), p - DensityUtils.INSTANCE.dpToPx(2.5f));
            float cornerRadius = DensityUtils.INSTANCE.dpToPx(13);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, h);
        }

        float baselineY;
        if (calendarDay.isCurrentMonth()) {
            // The text top sits 5 dp below 0, because subtracting the negative ascent moves the
            // baseline down by the font's height above it.
            baselineY = dipToPx(getContext(), 5.0f) - temp.getFontMetrics().ascent;
        } else {
            // Other-month days use r raised by 1 dp instead of the font metrics.
            baselineY = r - dipToPx(getContext(), 1.0f);
        }

        canvas.drawText(showText, cx, baselineY, temp);
        if (calendarDay.isCurrentMonth()) {
            // Scheme values are amounts in hundredths, drawn below the day
            int positiveProfit = 0;
            int negativeProfit = 0;

            List<Calendar.Scheme> schemes = calendarDay.getSchemes();
            if (schemes != null && !schemes.isEmpty()) {
                // Only the first scheme counts: its scheme text is the '+' amount and its other
                // text is the '-' amount.
                Calendar.Scheme scheme = schemes.get(0);

                // A failed parse leaves the amount at 0, which hides it.
                try {
                    if (scheme.getScheme() != null) {
                        positiveProfit = Integer.parseInt(scheme.getScheme());
                    }
                } catch (Exception ignored) {
                }

                try {
                    if (scheme.getOther() != null) {
                        negativeProfit = Integer.parseInt(scheme.getOther());
                    }
                } catch (Exception ignored) {
                }
            }

            // When neither amount is positive, nothing is drawn; all amount drawing is in the else
            // branch.
            if (positiveProfit <= 0 && negativeProfit <= 0) {
            } else {
                float spacing = dipToPx(this.getContext(), 1.0F);
                float smallGap = DensityUtils.INSTANCE.dpToPx(0.5F);
                // The first amount line sits 1 dp below the day text's descent, with its baseline
                // pushed down by the amount font's ascent.
                float lineStart = baselineY + temp.getFontMetrics().descent + spacing - positiveSchemePaint.getFontMetrics().ascent;
                // The x terms cancel, leaving q - 9 dp: q = 140 at density 2 gives 140 - 5 - 5 - 8
                // = 122 px.
                float maxWidth = x + q - DensityUtils.INSTANCE.dpToPx(2.5F) - (x + DensityUtils.INSTANCE.dpToPx(2.5F)) - DensityUtils.INSTANCE.dpToPx(4.0F);
                boolean harvest = false;
                String text;
                if (positiveProfit > 0) {
                    // Divides hundredths by 100: 5 prints as +0.05, and 100000 as +1000.00 in an
                    // English locale.
                    text = String.format(Locale.getDefault(), "+%.2f", positiveProfit / 100.0F);
                    text = this.ellipsize(text, this.positiveSchemePaint, maxWidth);
                    canvas.drawText(text, cx, lineStart, this.positiveSchemePaint);
                    harvest = true;
                }

                if (negativeProfit > 0) {
                    text = String.format(Locale.getDefault(), "-%.2f", negativeProfit / 100.0F);
                    text = this.ellipsize(text, this.negativeSchemePaint, maxWidth);
                    float y2 = lineStart;
                    // With a '+' line above, the '-' line drops below its descent plus 0.5 dp;
                    // otherwise it takes the first line.
                    if (harvest) {
                        y2 = lineStart + this.positiveSchemePaint.getFontMetrics().descent + smallGap - this.negativeSchemePaint.getFontMetrics().ascent;
                    }

                    canvas.drawText(text, cx, y2, this.negativeSchemePaint);
                }

            }
        }
        if (f(calendarDay)) {
            // Diagonal from (x + strikeInset, strikeInset) to (x + q - strikeInset, p -
            // strikeInset), measured from 0 because there is no y.
            canvas.drawLine(x + strikeInset, strikeInset, x + q - strikeInset, p - strikeInset, selectedRingPaint);
        }
    }

    /**
     * No rounding, so fractional text sizes survive.
     */
    public static float spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

    /**
     * Rounds half up: 2.5 dp at density 3 is 7.5, and adding 0.5 gives 8.
     */
    public static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }
}
