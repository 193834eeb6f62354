// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, served by no registry):
// a rounded bar, centred on the titles' height, that slides between the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /** 0 takes the width of the titles. */
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** The bar is drawn in the first colour. */
    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public RectF onMove(Rect from, Rect to, float fraction) {
        float center = from.exactCenterX() + (to.exactCenterX() - from.exactCenterX()) * fraction;
        float width = lineWidth > 0 ? lineWidth : from.width() + (to.width() - from.width()) * fraction;
        float top = from.exactCenterY() - lineHeight / 2;
        line.set(center - width / 2, top, center + width / 2, top + lineHeight);
        invalidate();
        return line;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
