/*
 * A full-screen, focusable PopupWindow that can dim its host activity while it is open and closes
 * on the back key or on an outside touch. Every show overload calls the superclass first and then
 * dims the window when dimEnabled is set, and dismiss restores full alpha. A caller's background
 * drawable is kept in a field, so the outside-touch setter decides whether it is applied. The
 * animators drive the window alpha between dimAlpha and 1, but the caller must start them.
 */
package app.ui.window

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.torvinor.ui.R

open class DimPopupWindow(val context: Context) : PopupWindow() {
    /**
     * This flag is read at each show and again at dismiss, so set it before showing the popup.
     */
    var dimEnabled = false
    /**
     * Only the animators use this value; applyDim sets a fixed alpha of 0.6 instead.
     */
    private val dimAlpha = 0.88f
    private var backgroundDrawable: Drawable? = null

    init {
        setAnimationStyle(R.style.MyPopUpWindow)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // This assignment runs the override below, which installs a transparent background because
        // no drawable has been stored yet.
        isOutsideTouchable = true
        isFocusable = true

        // Allow the popup window to extend beyond the screen bounds
        isClippingEnabled = false
    }

    /**
     * The drawable is not applied here directly. Re-running the outside-touch setter applies it
     * only when outside touch is enabled.
     */
    override fun setBackgroundDrawable(background: Drawable) {
        backgroundDrawable = background
        isOutsideTouchable = isOutsideTouchable
    }

    override fun setOutsideTouchable(touchable: Boolean) {
        super.setOutsideTouchable(touchable)
        // A background is set only while outside touch is on. If the caller gave none, a
        // transparent ColorDrawable is used.
        if (touchable) {
            if (backgroundDrawable == null) {
                backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            }
            super.setBackgroundDrawable(backgroundDrawable)
        } else {
            super.setBackgroundDrawable(null)
        }
    }

    override fun setContentView(contentView: View?) {
        // A null content view is ignored, so the superclass content is not replaced.
        contentView?.let {
            // Measure the content before it is attached
            it.measure(View.MeasureSpec.AT_MOST, 0)

            super.setContentView(contentView)

            // The key listener is bound only after the view becomes the content, so the back key
            // dismisses this popup.
            bindKeyListener(contentView)
        }
    }


    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        if (dimEnabled) {
            applyDim()
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (dimEnabled) {
            applyDim()
        }
    }

    override fun showAsDropDown(anchor: View, xOff: Int, yOff: Int) {
        super.showAsDropDown(anchor, xOff, yOff)
        if (dimEnabled) {
            applyDim()
        }
    }

    override fun showAsDropDown(anchor: View, xOff: Int, yOff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xOff, yOff, gravity)
        if (dimEnabled) {
            applyDim()
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (dimEnabled) {
            clearDim()
        }
    }


    /**
     * Dimming changes the alpha of the host activity's window. If the context is not an Activity,
     * nothing is dimmed.
     */
    private fun applyDim() {
        if (context is Activity) {
            context.window.let { window ->
                val lp = window.attributes

                lp.alpha = 0.6f
                window.attributes = lp
            }
        }
    }

    private fun clearDim() {
        if (context is Activity) {
            context.window.let { window ->
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
            }
        }
    }

    /**
     * The enter animator calls this on every animation frame.
     */
    private fun setWindowAlpha(alpha: Float) {
        (context as Activity).window.let { window ->
            val lp = window.attributes
            lp.alpha = alpha
            window.attributes = lp
        }
    }

    private fun bindKeyListener(view: View?) {
        view?.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // The listener consumes only the back key and returns false for every other key, so
            // those events pass on.
            it.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }


    /**
     * Animates from 0.88 to 1 over 320 ms and writes each value to the window alpha.
     */
    fun createEnterAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(dimAlpha, 1f)
        animator.addUpdateListener { valueAnimator ->
            val alpha = valueAnimator.animatedValue as Float
            setWindowAlpha(alpha)
        }
        animator.duration = 320

        return animator
    }

    /**
     * Runs from 1 to 0.88 over 360 ms.
     */
    fun createExitAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(1f, dimAlpha)
        animator.addUpdateListener { valueAnimator ->
            val alpha = valueAnimator.animatedValue as Float

        }
        animator.duration = 360

        return animator
    }

}
