/*
 * Draws the same centred, full-width dashed line as DashLineView, but in white taken from the
 * picker library's colour resources. Stroke and dash sizes are raw pixels, so they do not follow
 * screen density.
 */
package com.miririo.mod_main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

// 虚线View-白色
class DashLineWhiteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, com.bigkoo.pickerview.R.color.white)
        strokeWidth = 4f
        style = Paint.Style.STROKE
        // 设置虚线样式：12px实线, 8px空白间隔
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on height / 2, so a view shorter than 4px clips part of it.
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
    }
}
