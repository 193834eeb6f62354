/*
 * Renders daily income and expense entries as a horizontally scrollable chart, either as rounded
 * bars or as polylines, over six labelled grid rows. Each entry occupies a fixed slot whose x
 * position is its index times the slot width minus scrollX; drawing, day labels and hit testing
 * all repeat that formula. onTouchEvent drags scrollX directly and starts an OverScroller fling on
 * release, which computeScroll feeds back into scrollX frame by frame. onDraw computes the
 * maxScrollX that touch handling clamps against, and a tap stores selectedIndex and selectedType
 * so the next draw shows a tooltip.
 */
package com.miririo.mod_main.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.core.graphics.toColorInt
import app.bill4.DailyIncomeExpenseShowVO
import app.util.DensityUtils
import kotlin.math.abs
import kotlin.math.max

@SuppressLint("ClickableViewAccessibility")
class ScrollableBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val incomePaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FFEC8A")
    }
    private val payPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#4CBAFF")
    }
    /**
     * Assigning new data only redraws. maxScrollX is recalculated on the next draw, and scrollX is
     * clamped to it there.
     */
    var data: List<DailyIncomeExpenseShowVO> = emptyList()
        set(newData) {
            field = newData
            invalidate()
        }

    private val labelPaint = Paint().apply {
        color = Color.BLACK
        textSize = 30f
        textAlign = Paint.Align.CENTER
    }

    /**
     * Used only for the two text lines inside tooltips.
     */
    private val valuePaint = Paint().apply {
        color = Color.parseColor("#FFEC8A")
        textSize = 25f
        textAlign = Paint.Align.CENTER
    }

    // Tooltip的画笔
    private val tooltipPaint = Paint().apply {
        color = "#cc212121".toColorInt()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val axisPaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 3f
    }

    private val gridPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 1f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f) // 虚线效果
    }

    /**
     * Solid line for the zero row; the other five rows use the dashed gridPaint.
     */
    private val baselinePaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }


    /**
     * Produces fling positions between 0 and maxScrollX, which computeScroll copies into scrollX.
     */
    private val scroller = OverScroller(context, DecelerateInterpolator())
    /**
     * Position of ACTION_DOWN, kept for the whole gesture so that horizontal versus vertical
     * intent is judged against the starting point.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * X of the previous DOWN or MOVE event; each MOVE scrolls by the difference from it.
     */
    private var lastMoveX = 0f
    /**
     * Horizontal content offset in px, 0 at the first entry. Every slot position subtracts it, so
     * a larger value shifts the chart to the left.
     */
    private var scrollX = 0f


    /**
     * Series of the tapped point: 0 income, 1 pay, or 2 for the combined line mode. Only hitTest
     * writes it; in the combined bar mode it decides which of the two bars gets the tooltip.
     */
    private var selectedType: Int = -1


    /**
     * Each entry's slot advances by barWidth + barSpacing px.
     */
    private val barWidth = 11 * resources.displayMetrics.density
    private val barSpacing = DensityUtils.dpToPx(45f)
    /**
     * Upper limit for scrollX, rewritten on every draw.
     */
    private var maxScrollX = 0f


    /**
     * Selects the series: 0 income only, 1 pay only, anything else both in bar mode (drawLines
     * handles only 2). Changing it, like drawType, sets selectedIndex to -1, which matches no
     * index and so hides any tooltip.
     */
    var showType = 0
        set(value) {
            field = value
            selectedIndex = -1
            invalidate()
        }

    var drawType = 0 // 0 表示柱状图 1表示折线图
        set(value) {
            field = value
            selectedIndex = -1
            invalidate()
        }

    private val incomeColor = Color.parseColor("#FFEC8A") // 收入线条颜色
    private val payColor = Color.parseColor("#4CBAFF")   // 支出线条颜色

    private val incomeLinePaint = Paint().apply {
        color = incomeColor
        strokeWidth = 5f
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val payLinePaint = Paint().apply {
        color = payColor
        strokeWidth = 5f
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // maxOf throws on an empty list, so the method must return before reaching it.
        if (data.isEmpty()) return

        val leftPadding = 100f
        val bottomPadding = 100f
        val topPadding = 100f
        // With a 600 px view this leaves 400 px between the top padding and the baseline at height
        // - 100.
        val chartHeight = height - bottomPadding - topPadding

        val maxValueIncome = data.maxOf { it.income }
        val maxValuePay = data.maxOf { it.pay }
        // showType 1 scales to the pay maximum, 2 to whichever maximum is larger, anything else to
        // the income maximum; e.g. income max 800 and pay max 1200 in mode 2 gives 1200.
        val maxValueY =  if (showType == 1 || (showType == 2 && maxValueIncome < maxValuePay) ) maxValuePay else maxValueIncome

        // Total content width plus the 200 px start offset, minus the view width. With 10 entries
        // of 112 px each on an 800 px view, this is 520. Touch clamping uses this value, so before
        // the first draw scrolling stays at 0.
        maxScrollX = max(0f, data.size * (barWidth + barSpacing) + 200f - width) // 根据数据计算最大滑动距离
        // Pulls scrollX back when the data shrinks or the view narrows, so the chart never starts
        // beyond the new end.
        scrollX = scrollX.coerceIn(0f, maxScrollX)

        val gridLineCount = 5
        for (i in 0..gridLineCount) {
            // Row 0 is the baseline and row 5 lies at the top padding; with chartHeight 400 and
            // height 600, row 2 sits at y = 340.
            val y = height - bottomPadding - (chartHeight * i / gridLineCount)
            // Row labels are maxValueY split into five equal steps and truncated to Int; with a
            // maximum of 1000, row 2 reads 400.
            canvas.drawText("${(maxValueY / gridLineCount * i).toInt()}", leftPadding - 25f, y + 10f, labelPaint)
            if (i == 0) {
                canvas.drawLine(leftPadding + 50f, y, width.toFloat(), y, baselinePaint)
            } else {
                canvas.drawLine(leftPadding + 50f, y, width.toFloat(), y, gridPaint)
            }
            // Series and day labels are drawn in the last pass, after all grid rows, so they paint
            // over the grid; break ends the loop, which was at its last value anyway.
            if (i == gridLineCount) {
                if (drawType == 1)  {
                    canvas.save()
                    // Keeps lines out of the value-label column left of x = 150; save and restore
                    // limit the clip to drawLines.
                    canvas.clipRect(leftPadding + 50f, 0f, width.toFloat(), height.toFloat())

                    drawLines(
                        canvas,
                        maxValueY,
                        chartHeight
                    )
                    canvas.restore()

                } else {
                    drawBars(canvas, maxValueY, chartHeight)
                }
                drawDayLabels(canvas)
                break
            }
        }
    }

    /**
     * Draws one bar per visible entry, or for showType 2 an income and pay pair, each clipped to
     * the area right of x = 130, then the selected entry's tooltip outside the clip.
     */
    private fun drawBars(canvas: Canvas, maxValue: Float, chartHeight: Float) {
        val topPadding = 100f
        // The rounded top is a circle of diameter barWidth centred radius/2 below top, so its
        // upper edge lands exactly on top while the rectangle starts at the circle's centre.
        val radius = barWidth
        val selected = this.selectedIndex

        data.forEachIndexed { index, data ->

            when(showType) {
                1, 0 -> {
                    val color = if (showType == 1)  payPaint else incomePaint
                    val value = if (showType == 1)  data.pay else data.income
                    val name = if (showType == 1)  "支出" else "收入"

                    // Slots start 200 px from the left edge; with a 112 px step and scrollX 0,
                    // index 2 begins at x = 424.
                    val left = index * (barWidth + barSpacing) - scrollX + 200f
                    val right = left + barWidth
                    // With chartHeight 400 and max 1000, a value of 250 gives a 100 px bar, so top
                    // is height - 200. Bottom uses topPadding, which equals the 100 px bottom
                    // padding, so bars stand on the baseline.
                    val barHeight = value / maxValue * chartHeight
                    val top =
                        height - barHeight - topPadding

                    val bottom = height - topPadding

                    val save = canvas.save() // 保存画布状态
                    canvas.clipRect(130f, 0f, width.toFloat(), height.toFloat()) // 设置裁剪区域

                    if (right >= 130f && left <= width) { // 绘制可视范围内的柱子
                        // 使用 Path 绘制自定义
                        val path = Path()
                        path.addRect(left, top + radius / 2, right, bottom, Path.Direction.CW) // 中间矩形部分
                        path.addCircle((left + right) / 2, top + radius / 2, barWidth / 2, Path.Direction.CW)
                        // Without this check a zero value would still draw the circle cap as a dot
                        // just below the baseline.
                        if (barHeight > 0) {
                            canvas.drawPath(path, color)
                        }

                        // The clip is removed before the tooltip, so a tooltip near the left edge
                        // is not cut off at x = 130.
                        canvas.restoreToCount(save)

                        // selected is -1 after a reset, which no index equals.
                        if (selected != null && index == selected) { // 绘制 Tooltip
                            drawTooltip(
                                canvas,
                                left,
                                top,
                                right,
                                name,
                                value.toString()
                            )
                        }
                    } else {
                        canvas.restoreToCount(save)
                    }
                }
                else -> {
                    // Slot start of the pair; the income bar is shifted 10 dp left of it and the
                    // pay bar 10 dp right.
                    val group_left =
                        index * (barWidth + barSpacing) - scrollX + 200f

                    // 绘制收入的柱子
                    val left =
                        index * (barWidth + barSpacing) - scrollX + 200f - DensityUtils.dpToPx(10f)
                    val right = left + barWidth
                    val valueIncome = data.income
                    val incomeHeight = valueIncome / maxValue * chartHeight
                    val top = height - incomeHeight - topPadding
                    val bottom = height - topPadding

                    val save = canvas.save() // 保存画布状态
                    canvas.clipRect(130f, 0f, width.toFloat(), height.toFloat()) // 设置裁剪区域

                    // Visibility is judged by the slot, not by the two shifted bars.
                    if (group_left + barWidth >= 130f && group_left <= width) { // 绘制可视范围内的柱子
                        // 使用 Path 绘制自定义
                        val path = Path()
                        path.addRect(left, top + radius / 2, right, bottom, Path.Direction.CW) // 中间矩形部分
                        path.addCircle((left + right) / 2, top + radius / 2, barWidth / 2, Path.Direction.CW)

                        if (incomeHeight > 0) {
                            canvas.drawPath(path, incomePaint)
                        }

                        canvas.restoreToCount(save)

                        // 绘制支出的柱子
                        val leftPay =
                            index * (barWidth + barSpacing) - scrollX + 200f + DensityUtils.dpToPx(10f)
                        val rightPay = leftPay + barWidth
                        val pay = data.pay
                        val payHeight = pay / maxValue * chartHeight
                        val topPay =
                            height - payHeight - topPadding
                        val bottomPay = height - topPadding
                        // The first save was already restored here, so this save returns the same
                        // count and restoreToCount(save) below undoes it. The pay bar is clipped
                        // at x = 100 instead of 130.
                        canvas.save()
                        canvas.clipRect(100f, 0f, width.toFloat(), height.toFloat())

                        val path2 = Path()
                        path2.addRect(
                            leftPay,
                            topPay + radius / 2,
                            rightPay,
                            bottomPay,
                            Path.Direction.CW
                        )
                        path2.addCircle(
                            (leftPay + rightPay) / 2,
                            topPay + radius / 2,
                            barWidth / 2,
                            Path.Direction.CW
                        )
                        if (payHeight > 0) {
                            canvas.drawPath(path2, payPaint)
                        }

                        canvas.restoreToCount(save)

                        // selectedType, set by hitTest, picks which bar of the pair carries the
                        // tooltip.
                        if (selected != null && index == selected && selectedType == 1) { // 绘制 Tooltip
                            drawTooltip(
                                canvas,
                                leftPay,
                                topPay,
                                rightPay,
                                "支出",
                                pay.toString()
                            )
                        }
                        if (selected != null && index == selected && selectedType == 0) { // 绘制 Tooltip
                            drawTooltip(
                                canvas,
                                left,
                                top,
                                right,
                                "收入",
                                valueIncome.toString()
                            )
                        }
                    } else {
                        canvas.restoreToCount(save)
                    }
                }
            }
        }
    }


    /**
     * Draws a dark rounded box centred over the span left..right with its bottom 10 px above top,
     * holding title on the first line and content on the second.
     */
    private fun drawTooltip(canvas: Canvas, left: Float, top: Float, right: Float, title: String, content: String) {
        val textBounds = Rect()
        // Only the string with more characters is measured, and its bounds size the box for both
        // lines.
        val text = if (title.length > content.length) title else content
        valuePaint.getTextBounds(text, 0, text.length, textBounds)

        val tooltipWidth = textBounds.width() + DensityUtils.dpToPx(10f)
        val tooltipHeight = textBounds.height() + DensityUtils.dpToPx(20f)

        val tooltipLeft = (left + right) / 2 - (tooltipWidth / 2)
        val tooltipTop = top - tooltipHeight - 10f

        val tooltipRect = RectF(tooltipLeft, tooltipTop, tooltipLeft + tooltipWidth, tooltipTop + tooltipHeight)

        canvas.drawRoundRect(tooltipRect, 20f, 20f, tooltipPaint)
        // Title baseline sits 10 dp below the box top and the content baseline 5 dp above its
        // bottom.
        canvas.drawText(title, tooltipRect.centerX(), tooltipRect.top + DensityUtils.dpToPx(10f), valuePaint)
        canvas.drawText(content, tooltipRect.centerX(), tooltipRect.bottom - DensityUtils.dpToPx(5f), valuePaint)
    }

    /**
     * Builds an income path and a pay path through one point per entry and strokes them; only
     * showType 0, 1 and 2 produce output. The selected entry's position is remembered during the
     * loop and its tooltip drawn once afterwards.
     */
    private fun drawLines(canvas: Canvas, maxValue: Float, chartHeight: Float) {
        val topPadding = 100f
        val lineWidth = barWidth / 2
        val pathIncome = Path()
        val pathPay = Path()
        var selectedX = 0f
        var selectedRight = 0f
        var selectedValueY = 0f
        var selectedItem: DailyIncomeExpenseShowVO? = null
        val selected = this.selectedIndex

        data.forEachIndexed { index, data ->
            val left = index * (barWidth + barSpacing) - scrollX + 200f
            val right = left + barWidth
            // Same scaling as the bars: y rises from the baseline at height - 100 as the value
            // approaches maxValue.
            val incomeY = height - (data.income / maxValue * chartHeight) - topPadding
            val payY = height - (data.pay / maxValue * chartHeight) - topPadding


            when (showType) {
                0 -> {
                    // 起点或者连线收入折线图
                    if (index == 0) {
                        // Points sit at the middle of each slot, left + barWidth / 2, so line and
                        // bar modes align with the same day labels.
                        pathIncome.moveTo(left + lineWidth, incomeY)
                    } else {
                        pathIncome.lineTo(left + lineWidth, incomeY)
                    }
                    // The growing path is stroked on every iteration, so the last pass covers the
                    // whole line.
                    canvas.drawPath(pathIncome, incomeLinePaint)
                    if (selected!= null && index == selected) {
                        selectedItem = data
                        selectedX = left
                        selectedValueY = incomeY
                        selectedRight = right
                    }
                }
                1 -> {
                    if (index == 0) {
                        pathPay.moveTo(left + lineWidth, payY)
                    } else {
                        pathPay.lineTo(left + lineWidth, payY)
                    }
                    canvas.drawPath(pathPay, payLinePaint)

                    if (selected!= null && index == selected) {
                        selectedItem = data
                        selectedX = left
                        selectedValueY = payY
                        selectedRight = right
                    }
                }
                2 -> {
                    if (index == 0) {
                        pathIncome.moveTo(left + lineWidth, incomeY)
                        pathPay.moveTo(left + lineWidth, payY)
                    } else {
                        pathIncome.lineTo(left + lineWidth, incomeY)
                        pathPay.lineTo(left + lineWidth, payY)
                    }
                    canvas.drawPath(pathIncome, incomeLinePaint)
                    canvas.drawPath(pathPay, payLinePaint)
                    if (selected!= null && index == selected) {
                        selectedItem = data
                        selectedX = left
                        // Anchors on the point with the larger value, which is the higher one, so
                        // the tooltip sits above both lines.
                        selectedValueY = if (data.income > data.pay) incomeY else payY
                        selectedRight = right
                    }
                }
            }

        }

        // Drawn after the loop so the tooltip is painted over the lines; mode 2 puts both values
        // in one box.
        selectedItem?.run {
            when (showType) {
                0 -> drawTooltip(canvas, selectedX, selectedValueY, selectedRight, "收入", income.toString())
                1 -> drawTooltip(canvas, selectedX, selectedValueY, selectedRight, "支出", pay.toString())
                2 -> drawTooltip(canvas, selectedX, selectedValueY, selectedRight, "收入：$income", "支出：$pay")
            }
        }
    }

    /**
     * Day names are centred under each slot, so in the combined bar mode a label falls midway
     * between the income and pay bars; slots lying left of x = 100 are clipped away.
     */
    private fun drawDayLabels(canvas: Canvas) {
        val bottomPadding = 100f
        data.forEachIndexed { index, data ->

            val left = index * (barWidth + barSpacing) - scrollX + 200f
            val right = left + barWidth
            val save = canvas.save()
            canvas.clipRect(100f, 0f, width.toFloat(), height.toFloat())
            if (right >= 100f && left <= width) {
                // Text baseline is 50 px below the chart baseline.
                canvas.drawText(data.day, (left + right) / 2, height - bottomPadding + 50f, labelPaint)
            }
            canvas.restoreToCount(save)

        }
    }

    /**
     * Index of the tapped entry: null before any tap and -1 after a reset. Read by drawBars and
     * drawLines.
     */
    private var selectedIndex: Int? = null

    /**
     * Returns the first index whose slot contains x, or null; y is ignored, so a tap anywhere in a
     * column selects it. Records selectedType as a side effect.
     */
    private fun hitTest(x: Float, y: Float): Int? {
        data.forEachIndexed { index, _ ->
            if (drawType == 0) { // 柱状图
                when(showType) {
                    1, 0 -> {
                        val left = index * (barWidth + barSpacing) - scrollX + 200f
                        // With a 112 px step, 22 px bars and scrollX 0, index 2 is hit for x from
                        // 424 to 446.
                        if (left <= x && x <= left + barWidth ) {
                            selectedType = showType
                            return index
                        }
                    }
                    2-> {
                        val left =
                            index * (barWidth + barSpacing) - scrollX + 200f - DensityUtils.dpToPx(10.0F)

                        val leftPay =
                            index * (barWidth + barSpacing) - scrollX + 200f + DensityUtils.dpToPx(10.0F)
                        val rightPay = leftPay + barWidth
                        // The income bar is tested before the pay bar of the same entry.
                        if (left <= x && x <= left + barWidth) {
                            selectedType = 0
                            return index
                        }
                        if (leftPay <= x && x <= rightPay) {
                            selectedType = 1
                            return index
                        }
                    }
                }
            } else {
                // 折线图只按横坐标区间判断
                val left = index * (barWidth + barSpacing) - scrollX + 200f
                val right = left + barWidth
                // In line mode the hit width equals a bar's width, and selectedType simply mirrors
                // showType.
                when (showType) {
                    0 -> {
                        if (left <= x && x <= right) {
                            selectedType = 0
                            return index
                        }
                    }
                    1 -> {
                        if (left <= x && x <= right) {
                            selectedType = 1
                            return index
                        }
                    }
                    2 -> {
                        if (left <= x && x <= right) {
                            selectedType = 2
                            return index
                        }
                    }
                }

            }
        }
        return null
    }

    /**
     * Records the current gesture for fling velocity; created on DOWN and recycled on UP or
     * CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * DOWN stops any fling and clears the selection, MOVE drags, and UP flings and then hit tests
     * the release point.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastMoveX = event.x
                velocityTracker?.clear()
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
                scroller.forceFinished(true) // 停止滚动
                lastTouchX = event.x
                lastTouchY = event.y
                // The parent regains interception only once a MOVE turns out to be mostly
                // vertical.
                parent.requestDisallowInterceptTouchEvent(true) // 防止父级View拦截触摸事件
                // -1 hides the tooltip while the finger is down.
                selectedIndex = -1
            }
            MotionEvent.ACTION_MOVE -> {
                // 检查滑动方向
                val dx = event.x - lastTouchX
                val dy = event.y - lastTouchY

                // 如果水平滑动距离大于垂直滑动距离，则认为是水平滑动
                if (abs(dx) > abs(dy)) {
                    // 水平滑动，ScrollableBarChartView处理事件
                    parent.requestDisallowInterceptTouchEvent(true) // 不允许父级拦截
                } else {
                    // 垂直滑动，让父级处理
                    parent.requestDisallowInterceptTouchEvent(false)  // 允许父级拦截
                }
                // The scroll delta comes from the last MOVE, while the direction test above uses
                // the DOWN point.
                val dxTmp = event.x - lastMoveX
                // Dragging left gives a negative delta, which increases scrollX and moves the
                // content left; a 30 px drag left adds 30.
                scrollX -= dxTmp
                scrollX = scrollX.coerceIn(0f, maxScrollX) // 限制滚动范围
                lastMoveX = event.x
                invalidate()
                velocityTracker?.addMovement(event)
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker?.let {
                    // Velocity in px per second.
                    it.computeCurrentVelocity(1000)
                    val velocityX = it.xVelocity
                    it.recycle()
                    velocityTracker = null
                    // The velocity is negated for the same reason the drag delta is subtracted;
                    // the fling is bounded to 0..maxScrollX horizontally and to 0 vertically.
                    scroller.fling(
                        scrollX.toInt(),
                        0,
                        -velocityX.toInt(),
                        0,
                        0,
                        maxScrollX.toInt(),
                        0,
                        0
                    )
                    invalidate()
                }
                // Selection happens on release; a miss leaves selectedIndex at the -1 set on DOWN.
                val tapIndex = hitTest(event.x, event.y)
                tapIndex?.let {
                    selectedIndex = it
                    invalidate()
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // Only the tracker is released; scroll position and selection stay as they were.
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        // Returning true claims every event of the gesture, including those after DOWN.
        return true
    }


    /**
     * Called by the framework while drawing; while the fling runs it copies the scroller's x into
     * scrollX and schedules another frame, and onDraw clamps that value again.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.currX.toFloat()
            invalidate()
        }
    }
}
