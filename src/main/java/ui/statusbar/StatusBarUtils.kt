/*
 * Reads the framework status_bar_height dimension in pixels. It returns 0 when getIdentifier finds
 * no such resource, since a missing id comes back as 0.
 */
package ui.statusbar

import android.content.res.Resources

class StatusBarUtils {
    companion object {

        /**
         * 获取状态栏（ status bar ）的高度，以像素为单位。
         */
        @JvmStatic
        fun getStatusBarHeight(resources: Resources): Int {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }
    }
}
