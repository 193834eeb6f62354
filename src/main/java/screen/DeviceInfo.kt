/*
 * Holds one snapshot of a window, an orientation flag and measured bar and screen heights, exposed
 * through read-only getters. The properties are private vals, so the values stay fixed after
 * construction, while equals and hashCode still come from the data class.
 */
package screen

import android.view.Window

data class DeviceInfo(
    private val window: Window,
    private val isPortrait: Boolean,
    private val statusBarH: Int,
    private val navigationBarH: Int,
    private val toolbarH: Int,
    private val screenH: Int,
    private val screenWithoutSystemUiH: Int,
    private val screenWithoutNavigationH: Int
) {

    override fun toString(): String {
        return "DeviceInfo(window=${window}, isPortrait=${isPortrait}, statusBarH=${statusBarH}, navigationBarH=${navigationBarH}, toolbarH=${toolbarH}, screenH=${screenH}, screenWithoutSystemUiH=${screenWithoutSystemUiH}, screenWithoutNavigationH=${screenWithoutNavigationH})"
    }

    fun getStatusHeight() = statusBarH

    public fun getNavBarHeight() = navigationBarH

    fun getToolbarH() = toolbarH

    fun getScreenH() = screenH

    public fun getScreenWithoutSysUiH() = screenWithoutSystemUiH

    fun getScreenWithoutNavH() = screenWithoutNavigationH

    public fun isPortraitMode() = isPortrait
    /**
     * Returns navigationBarH unless both flags are false, which gives 0; for example
     * isPortrait=false with isPad=true still returns navigationBarH.
     */
    fun pickNavigationBarHeight(isPortrait: Boolean, isPad: Boolean): Int {
        return if (isPortrait) navigationBarH else if (isPad) navigationBarH else 0
    }
    public fun getWindowRef(): Window {
        return window
    }
}
