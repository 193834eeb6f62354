/*
 * Draws a horizontal progress bar as two rounded rectangles: a full-width background track and,
 * over it, a fill whose width is the stored percentage of the view width. Callers change both the
 * value and the fill colour through updateProgress, which triggers a redraw.
 */
package com.miririo.mod_main.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lanrotro.basicmodule.R

class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 50 // 进度百分比 (0-100)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.progressBarBackground) // 背景色
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorTheme) // 进度条默认颜色
    }

    /**
     * Values outside 0 to 100 are clamped, so 150 fills the whole width and -5 gives a zero-width
     * fill.
     */
    fun updateProgress(percent: Int, color: Int) {
        progress = percent.coerceIn(0, 100) // 进度限制在 0-100
        progressPaint.color = color // 更新进度条颜色
        invalidate() // 触发重绘
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 3 dp in pixels, e.g. 9 px at density 3.
        val cornerRadius = 3 * resources.displayMetrics.density // 圆角半径

        // 绘制背景
        val backgroundRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制进度条
        val progressRect = RectF(0f, 0f, width * (progress / 100f), height.toFloat())
        // On a 200 px wide view at 30 percent, the fill is 60 px wide.
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }
}
