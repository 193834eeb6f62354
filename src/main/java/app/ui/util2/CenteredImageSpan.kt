/*
 * Draws an ImageSpan's drawable so that its vertical middle lines up with the middle of the text's
 * ascent-to-descent band, instead of resting on the baseline.
 */
package app.ui.util2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 使ImageSpan的图片在文本行内垂直居中
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // Example: with baseline y=100, ascent -30 and descent 8, the text middle is
        // (108+70)/2=89. A drawable with bounds.bottom 20 is then drawn starting at 89-10=79.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - d.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
