/*
 * Draws one dashed line in the module's theme colour across the full width of the view, centred
 * vertically. Stroke width and dash lengths are raw pixels rather than dp, so the line looks
 * thinner on denser screens.
 */
package com.miririo.mod_main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lanrotro.basicmodule.R

// 虚线View
class DashLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorTheme)
        strokeWidth = 4f
        style = Paint.Style.STROKE
        // 设置虚线样式：12px实线, 8px空白间隔
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The view's height only sets where the line sits; a height under 4px clips the stroke,
        // which is centred on height / 2.
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
    }
}
