package app.util

import android.content.res.Resources

/**
 * 获取系统的一些信息：包括屏幕高度、屏幕宽度等
 */
object ScreenUtils {
    /**
     * 获取屏幕宽度
     */
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /**
     * 获取屏幕高度
     */
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
}
