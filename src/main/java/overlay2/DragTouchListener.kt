/*
 * Moves a window-manager view with the finger and tells a tap apart from a drag. Every event goes
 * to the gesture detector first. ACTION_DOWN records the layout params position and the raw touch
 * point. MOVE starts a drag only after the finger passes startDragDistance pixels, then keeps
 * writing the new x and y and calls onDrag. UP calls onClick only if no drag began. The listener
 * only changes the layoutParams fields and never calls the window manager itself.
 */
package overlay2

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

class DragTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val startDragDistance: Int = 10,
    private val onClick: (() -> Unit)?,
    private val onDrag: (() -> Unit)?,
    private val gestureDetector: GestureDetector
) : android.view.View.OnTouchListener {

    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var isDragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: android.view.View, event: android.view.MotionEvent): Boolean {
        // 处理手势事件
        gestureDetector.onTouchEvent(event)

        when (event.action and android.view.MotionEvent.ACTION_MASK) {
            android.view.MotionEvent.ACTION_DOWN -> {
                // Reset on each new gesture, so a previous drag never suppresses the next click.
                isDragging = false
                initialX = layoutParams.x
                initialY = layoutParams.y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                // Returning true keeps the rest of the gesture, the MOVE and UP events, coming to
                // this listener.
                return true
            }

            android.view.MotionEvent.ACTION_MOVE -> {
                // 移动距离超过阈值才开始拖动
                if (!isDragging && hasMovedBeyondThreshold(event)) {
                    isDragging = true
                }
                if (isDragging) {
                    // The offset is measured from the down point, not from the last move, so each
                    // move sets an absolute position.
                    layoutParams.x = initialX + (event.rawX - initialTouchX).toInt()
                    layoutParams.y = initialY + (event.rawY - initialTouchY).toInt()
                    onDrag?.invoke()
                }
                return true
            }

            android.view.MotionEvent.ACTION_UP -> {
                if (!isDragging) {
                    onClick?.invoke()
                    return true
                }
            }

            else -> return false
        }
        // An UP after a drag falls through to here and returns false, so no click fires.
        return false
    }

    private fun hasMovedBeyondThreshold(event: android.view.MotionEvent): Boolean {
        val deltaX = event.rawX - initialTouchX
        val deltaY = event.rawY - initialTouchY
        // Comparing squared distances avoids a square root. With the default of 10, a move of (6,
        // 8) gives 36+64=100, which is not above 100, so no drag starts. A move of (6, 9) gives
        // 117 and starts one.
        return Math.pow(deltaX.toDouble(), 2.0) + Math.pow(deltaY.toDouble(), 2.0) >
                startDragDistance * startDragDistance
    }
}
