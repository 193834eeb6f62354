/*
 * Draws a white crop frame over the view and lets the user drag it or resize it by touch. The
 * frame is either a rounded rectangle with a 150:195 width-to-height ratio or a circle.
 * onSizeChanged centres the frame at 60% of the view, and changing cropMode reruns it so the frame
 * resets to the new shape. On ACTION_DOWN, onTouchEvent picks scaling when the touch is within
 * 24dp of the border and moving when it is inside the frame. Each ACTION_MOVE delta then goes to
 * moveCropRect or scaleCropRect, which keep the frame inside the view, and getScaledCropRect maps
 * the frame into bitmap pixels.
 */
package com.miririo.mod_main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 自定义裁剪蒙层视图
 *
 */
class CoverCropOverlayView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    enum class CropMode { ROUNDED_RECT, CIRCLE }

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    // Width over height of the rectangle frame, so its height is its width times 195/150.
    private val aspectRatio: Float = 150f / 195f
    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE // 裁剪框颜色
            strokeWidth = dpToPx(3f) // 裁剪框边框宽度
        }

    private val cropRect = RectF() // 裁剪框
    private val cropPath = Path() // 裁剪框路径

    var cropMode: CropMode = CropMode.ROUNDED_RECT
        set(value) {
            if (field != value) {
                field = value
                // cropRect is reset to the default bounds of the new shape at the current size.
                // onDraw rebuilds the path in the new shape, and a circle uses the shorter side.
                onSizeChanged(width, height, width, height)
                requestLayout()
                invalidate()
            }
        }

    // Smallest frame width, in pixels, that scaleCropRect allows.
    private val minCropSize = dpToPx(80f)

    private enum class TouchMode { NONE, MOVE, SCALE }
    private var touchMode = TouchMode.NONE
    // Distance in pixels from a side within which a touch grabs the frame for resizing.
    private val touchThreshold = dpToPx(24f)

    val isCircleMode: Boolean
        get() = cropMode == CropMode.CIRCLE

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    private fun updateCropPath() {
        cropPath.reset()
        if (cropMode == CropMode.CIRCLE) {
            val cx = cropRect.centerX()
            val cy = cropRect.centerY()
            // Uses the shorter side so the circle stays inside cropRect even when the rect is not
            // square.
            val radius = minOf(cropRect.width(), cropRect.height()) / 2f
            cropPath.addCircle(cx, cy, radius, Path.Direction.CW)
        } else {
            val radius = dpToPx(2f)
            val largeRadius = dpToPx(23f)
            // Radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners: 2dp on the top corners and 23dp on the bottom ones.
            val radii = floatArrayOf(radius, radius, largeRadius, largeRadius, largeRadius, largeRadius, radius, radius)
            cropPath.addRoundRect(cropRect, radii, Path.Direction.CW)
        }
    }

    /**
     * 坐标换算
     */
    fun getScaledCropRect(bitmapWidth: Float, bitmapHeight: Float): RectF {
        // Each axis is scaled on its own by bitmap size over view size; for example, a 1080px-wide
        // bitmap in a 540px-wide view doubles every x.
        val scaleX = bitmapWidth / width
        val scaleY = bitmapHeight / height

        return RectF(cropRect.left * scaleX, cropRect.top * scaleY, cropRect.right * scaleX, cropRect.bottom * scaleY)
    }

    private fun isNearCorner(x: Float, y: Float): Boolean {
        val left = Math.abs(x - cropRect.left) < touchThreshold
        val right = Math.abs(x - cropRect.right) < touchThreshold
        val top = Math.abs(y - cropRect.top) < touchThreshold
        val bottom = Math.abs(y - cropRect.bottom) < touchThreshold
        // True only when the point is near both a vertical side and a horizontal side.
        return (left && top) || (left && bottom) || (right && top) || (right && bottom)
    }

    private fun isNearEdge(x: Float, y: Float): Boolean {
        // Unlike the corner test, each edge test also requires the point to lie between the two
        // perpendicular sides.
        val nearLeft = Math.abs(x - cropRect.left) < touchThreshold && y > cropRect.top && y < cropRect.bottom
        val nearRight = Math.abs(x - cropRect.right) < touchThreshold && y > cropRect.top && y < cropRect.bottom
        val nearTop = Math.abs(y - cropRect.top) < touchThreshold && x > cropRect.left && x < cropRect.right
        val nearBottom = Math.abs(y - cropRect.bottom) < touchThreshold && x > cropRect.left && x < cropRect.right
        return nearLeft || nearRight || nearTop || nearBottom
    }

    private fun moveCropRect(dx: Float, dy: Float) {
        var deltaX = dx
        var deltaY = dy

        // Each clamp shortens the delta so the frame stops flush with the view border; for
        // example, left 10 with dx -30 becomes dx -10.
        if (cropRect.left + deltaX < 0) {
            deltaX = -cropRect.left
        }
        if (cropRect.right + deltaX > width) {
            deltaX = width - cropRect.right
        }
        if (cropRect.top + deltaY < 0) {
            deltaY = -cropRect.top
        }
        if (cropRect.bottom + deltaY > height) {
            deltaY = height - cropRect.bottom
        }
        cropRect.offset(deltaX, deltaY)
    }

    private fun scaleCropRect(dx: Float, dy: Float) {
        // One signed delta drives the resize, taken from whichever axis moved more. Dragging right
        // or down grows the frame and dragging left or up shrinks it, whichever edge is held.
        val delta = if (abs(dx) > abs(dy)) dx else dy
        // The factor is relative to the current width; for example, width 300 with delta 30 gives
        // 1.1, so the new width is 330.
        val scaleFactor = 1f + (delta / cropRect.width())

        // A drag at least as long as the frame width would give a zero or negative size, so it is
        // ignored.
        if (scaleFactor <= 0) return

        var newWidth = cropRect.width() * scaleFactor
        // The rectangle keeps its aspect ratio and the circle keeps equal sides.
        var newHeight = if (cropMode == CropMode.CIRCLE) newWidth else newWidth / aspectRatio

        if (newWidth < minCropSize) {
            newWidth = minCropSize
            newHeight = if (cropMode == CropMode.CIRCLE) minCropSize else minCropSize / aspectRatio
        }

        // Each side is capped at the view size independently of the other.
        newWidth = minOf(newWidth, width.toFloat())
        newHeight = minOf(newHeight, height.toFloat())

        if (cropMode == CropMode.CIRCLE) {
            // After capping, the circle takes the smaller side so it stays round.
            val side = minOf(newWidth, newHeight)
            newWidth = side
            newHeight = side
        }

        // The frame grows or shrinks about its current centre.
        val centerX = cropRect.centerX()
        val centerY = cropRect.centerY()

        var left = centerX - newWidth / 2f
        var top = centerY - newHeight / 2f
        var right = centerX + newWidth / 2f
        var bottom = centerY + newHeight / 2f

        val overflowLeft = maxOf(0f, -left)
        val overflowRight = maxOf(0f, right - width)
        val overflowTop = maxOf(0f, -top)
        val overflowBottom = maxOf(0f, bottom - height)

        // Shifts the frame back by whatever spills past a border; for example, left at -20 gives
        // correctionX 20. Because both sides are capped to the view size, only one border per axis
        // can overflow.
        val correctionX = overflowLeft - overflowRight
        val correctionY = overflowTop - overflowBottom

        cropRect.set(left + correctionX, top + correctionY, right + correctionX, bottom + correctionY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制裁剪框路径（圆形或圆角矩形）
        updateCropPath()
        canvas.drawPath(cropPath, paint)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        // At zero size, as before the first layout, cropRect is left as it was.
        if (newWidth != 0 && newHeight != 0) {
            if (cropMode == CropMode.CIRCLE) {
                // 圆形裁剪框大小和位置
                val circleSize = minOf(newWidth, newHeight) * 0.6f
                val centerX = newWidth / 2f
                val centerY = newHeight / 2f
                // Example: a 1000x600 view gives a 360px circle from (320,120) to (680,480).
                cropRect.set(centerX - circleSize / 2f, centerY - circleSize / 2f, centerX + circleSize / 2f, centerY + circleSize / 2f)
            } else {
                // 圆角矩形裁剪框大小和位置
                val cropWidth = newWidth * 0.6f
                val cropHeight = cropWidth / aspectRatio
                val left = (newWidth - cropWidth) / 2f
                val top = (newHeight - cropHeight) / 2f
                // Example: in a 1000x1200 view the frame is 600x780, with left 200 and top 210.
                cropRect.set(left, top, left + cropWidth, top + cropHeight)
            }
            updateCropPath()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = x
                lastTouchY = y

                touchMode =
                    when {
                        // Edges and corners are checked before the interior, so a touch just
                        // inside the border resizes the frame rather than moving it.
                        isNearCorner(x, y) || isNearEdge(x, y) -> TouchMode.SCALE
                        cropRect.contains(x, y) -> TouchMode.MOVE
                        else -> TouchMode.NONE
                    }

                // Returning false for a touch outside the frame leaves the gesture to other
                // handlers, and this view then receives none of its later events.
                return touchMode != TouchMode.NONE
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the previous event, not from the start of the gesture,
                // so each move applies an incremental change.
                val deltaX = x - lastTouchX
                val deltaY = y - lastTouchY

                when (touchMode) {
                    TouchMode.MOVE -> moveCropRect(deltaX, deltaY)
                    TouchMode.SCALE -> scaleCropRect(deltaX, deltaY)
                    else -> {}
                }

                lastTouchX = x
                lastTouchY = y
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchMode = TouchMode.NONE
            }
        }

        // Reached only for up, cancel and other actions, since ACTION_DOWN and ACTION_MOVE return
        // earlier.
        return super.onTouchEvent(event)
    }
}
