/*
 * Changes how a Window draws its system bars. The light-icon helpers set or clear single bits in
 * the decor view's systemUiVisibility, and they do nothing for a null window or below API 23. The
 * fullscreen helpers change window attribute flags instead. The color and transparency helpers
 * overwrite systemUiVisibility entirely, so any light-icon flags must be applied after them.
 */
package app.ui.window

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarHelper {

    /**
     * OR-ing in the flag keeps every other visibility bit as it was.
     */
    fun setLightStatusBar(window: Window?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window?.decorView ?: return
            var flags = decor.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decor.systemUiVisibility = flags
        }
    }

    fun setLightNavigationBar(window: Window?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window?.decorView ?: return
            var flags = decor.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            decor.systemUiVisibility = flags
        }
    }

    /**
     * AND-ing with the inverted flag clears only the light-status bit and leaves the rest
     * unchanged.
     */
    fun clearLightStatusBar(window: Window?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window?.decorView ?: return
            var flags = decor.systemUiVisibility
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            decor.systemUiVisibility = flags
        }
    }

    fun clearLightNavigationBar(window: Window?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window?.decorView ?: return
            var flags = decor.systemUiVisibility
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            decor.systemUiVisibility = flags
        }
    }

    /**
     * Assigning the attributes back to the window is what makes the changed flags take effect.
     */
    fun enableFullscreen(window: Window) {
        val attr = window.attributes
        attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attr
    }

    fun disableFullscreen(window: Window) {
        val attr = window.attributes
        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attr
    }

    /**
     * Both branches clear the translucent flag and set the color. Only API 23 and above also
     * replaces systemUiVisibility with LAYOUT_STABLE, which drops any light-bar bits set earlier.
     */
    fun applyStatusBarColor(window: Window?, @ColorInt color: Int) {
        if (window == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M // Android 6.0+
        ) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because the window paints
            // statusBarColor only when that flag is set.
            window.statusBarColor = color
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }

    /**
     * From API 23 the translucent flag is cleared and a transparent color shows the content. Below
     * that, the translucent flag is used instead.
     */
    fun makeStatusBarTransparent(window: Window?) {
        if (window == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // LAYOUT_FULLSCREEN lays the content out under the status bar, so the transparent bar
        // shows the content behind it.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * This method also makes the status bar transparent, not only the navigation bar.
     */
    fun makeNavigationBarTransparent(window: Window?) {
        if (window == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        window.navigationBarColor = Color.TRANSPARENT
        window.statusBarColor = Color.TRANSPARENT

        // LAYOUT_HIDE_NAVIGATION lets the content extend under the navigation bar, while
        // LAYOUT_STABLE keeps the insets steady when the bars change.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
