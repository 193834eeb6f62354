/*
 * Changes how an Android window draws its status and navigation bars: icon contrast, the
 * fullscreen flag, bar colour and transparency. The icon-contrast methods flip a single bit in the
 * decor view's system UI flags and keep the rest. applyStatusBarColor, makeStatusBarTransparent
 * and makeBarsTransparent overwrite those flags wholesale, so a light-icon call made before any of
 * those three is lost and must be repeated after it. Null windows are ignored, except by the two
 * fullscreen methods, which require a window.
 */
package app.statusbar

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarUtils {

    /**
     * 设置状态栏为白色图标
     */
    fun clearLightStatusBar(window: Window?) {
        // Light status bar icons need API 23 (M); on older devices this returns and changes
        // nothing, as it also does for a null window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = window?.decorView ?: return
        // ANDing with the inverted flag clears only that bit and leaves every other system UI flag
        // as it was.
        decor.systemUiVisibility = decor.systemUiVisibility and  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * 设置状态栏为深色图标
     */
    fun setLightStatusBar(window: Window?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = window?.decorView ?: return
        // ORing sets just the light-status-bar bit on top of the current flags.
        decor.systemUiVisibility = decor.systemUiVisibility or  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * 设置底部导航栏为浅色（图标深色）
     */
    fun setLightNavigationBar(window: Window?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = window?.decorView ?: return
        // 设置 View 标志，使系统栏变为浅色
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    /**
     * 设置底部导航栏为深色（图标白色）
     */
    fun clearLightNavigationBar(window: Window?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }

    /**
     * 设置全屏
     */
    fun setFullScreen(window: Window) {
        // 使用 LayoutParams 添加全屏标志
        window.attributes = window.attributes.apply {
            // apply changes the attributes object, and the assignment hands it back to the window
            // so the new flags take effect.
            flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
    }

    /**
     * 退出全屏模式
     */
    fun clearFullScreen(window: Window) {
        // 恢复非全屏
        window.attributes = window.attributes.apply {
            flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
    }

    /**
     * 设置状态栏颜色
     */
    fun applyStatusBarColor(window: Window?, @ColorInt color: Int) {
        window?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Plain assignment replaces all system UI flags, including any light-bar bits set
                // earlier.
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = color
            } else {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = color
            }
        }
    }

    /**
     * 让状态栏透明（通常用于内容铺满导航栏/状态栏）
     */
    fun makeStatusBarTransparent(window: Window?) {
        window?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up the translucent flag is cleared so the transparent colour set
                // below shows as it is; below 23 the translucent flag is added instead.
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            } else {
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
    }


    /**
     * 让导航栏与状态栏都透明
     */
    fun makeBarsTransparent(window: Window?) {
        window?.let {
            // 如果要真正透明并铺满（View 在视图下方），通常需同时设置
            // clearFlags / addFlags 与 decorView 的 SYSTEM_UI_FLAG
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            } else {
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }

            it.navigationBarColor = Color.TRANSPARENT
            it.statusBarColor = Color.TRANSPARENT

            // status + nav 都透明，并让内容延伸到导航栏区域
            it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }
}
