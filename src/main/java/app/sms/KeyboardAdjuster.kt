package app.sms

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/***
 * Adds a global layout listener on the content view and adjusts the height of the content view to match the available height when the keyboard is visible
 * @param activity The activity containing the content view.
 * @param isFullScreen Whether the app is running in full screen mode.
 */
class KeyboardAdjuster private constructor(activity: Activity, isFullScreen: Boolean) {

    companion object {
        /**
         * 提供一个方便的函数来附加 KeyboardAdjuster
         */
        fun attach(activity: Activity, isFullScreen: Boolean = false) {
            KeyboardAdjuster(activity, isFullScreen)
        }
    }

    /**
     * This is the first child of android.R.id.content, so attach only after setContentView. With
     * no child, assigning to the non-null View throws.
     */
    private val contentView: View =
        activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private val contentParams: FrameLayout.LayoutParams =
        contentView.layoutParams as FrameLayout.LayoutParams
    private var previousVisibleHeight = 0




    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            updateContentHeight(isFullScreen)
        }

    }

    fun getVisibleHeight(isFullScreen: Boolean): Int {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        // Adjust the calculation based on full-screen mode.
        return if (isFullScreen) {
            // In full-screen mode, the bottom of the visible display frame is used as the visible height.
            rect.bottom
        } else {
            // In non-full-screen mode, we subtract the top of the visible display frame from the bottom
            // to get the correct visible height, excluding the status bar height.
            rect.bottom - rect.top
        }
    }

    fun updateContentHeight(isFullScreen: Boolean) {
        val visibleHeight = getVisibleHeight(isFullScreen)
        // requestLayout fires another global layout pass, so without this equality check every
        // pass would lay out again.
        if (visibleHeight != previousVisibleHeight) {
            val heightDifference = contentView.rootView.height - visibleHeight
            // The keyboard counts as shown when over a quarter of the root height is hidden. For
            // example, root 2000 and visible 1200 give 800 > 500, so height becomes 1200.
            val keyboardVisible = heightDifference > contentView.rootView.height / 4

            if (keyboardVisible) {
                contentParams.height = contentView.rootView.height - heightDifference
            } else {
                contentParams.height = contentView.rootView.height
            }

            contentView.requestLayout()
            previousVisibleHeight = visibleHeight
        }
    }
}
