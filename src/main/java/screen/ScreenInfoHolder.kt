/*
 * Measures the window's bars and screen heights through ScreenUtils and keeps each result as a
 * DeviceInfo in one of two slots, chosen by the isPad flag. The constructor reads the flags once,
 * and resolveInfo reads them again on every call before choosing a slot, so cached lookups follow
 * the current flag value. Both slots start null and only resolveInfo fills them.
 */
package screen

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import util.ScreenUtils

class ScreenInfoHolder(val context: Context, val window: Window) {
    var isLargeScreen = false
    var isPad = false
    var hasNavBar = false
    var isFullScreen = false
    var phoneInfo: DeviceInfo? = null
    var padInfo: DeviceInfo? = null

    init {
        // Infix and binds tighter than >=, so the masked size class is compared, making LARGE and
        // any larger size class count as large.
        isLargeScreen =
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        isPad = ScreenUtils.isPortrait(context)
        hasNavBar = ScreenUtils.hasNavigationBar(context, window)
        isFullScreen = ScreenUtils.isFullScreen(window)
    }

    /**
     * With useCached true, returns the filled slot for the freshly read isPad; otherwise,
     * including the default false, it measures everything again and overwrites that slot.
     */
    public fun resolveInfo(useCached: Boolean = false): DeviceInfo {
        isPad = ScreenUtils.isPortrait(context)
        hasNavBar = ScreenUtils.hasNavigationBar(context, window)
        isFullScreen = ScreenUtils.isFullScreen(window)
        var info: DeviceInfo
        if (useCached) {
            if (isPad) {
                if (padInfo != null) return padInfo!!
            }
            if (!isPad) {
                if (phoneInfo != null) return phoneInfo!!
            }
        }
        val navBarH = ScreenUtils.getNavigationBarHeight(context, window)
        val statusBarH = ScreenUtils.getStatusBarHeight(window)
        var toolbarH = ScreenUtils.getToolbarHeight(window)
        // a toolbar height equal to the status bar height counts as no toolbar
        if (toolbarH == statusBarH) toolbarH = 0
        val screenH = ScreenUtils.getScreenHeight(window)
        val screenWithoutSystemUiH = ScreenUtils.getScreenWithoutSystemUiHeight(window)
        val screenWithoutNavigationH = ScreenUtils.getScreenWithoutNavigationHeight(context)
        // isPad sets both the stored portrait flag and the slot that receives this snapshot; the
        // other slot keeps its older value.
        if (isPad) {
            info = DeviceInfo(
                window,
                true,
                statusBarH,
                navBarH,
                toolbarH,
                screenH,
                screenWithoutSystemUiH,
                screenWithoutNavigationH
            )
            padInfo = info
        } else {
            info = DeviceInfo(
                window,
                false,
                statusBarH,
                navBarH,
                toolbarH,
                screenH,
                screenWithoutSystemUiH,
                screenWithoutNavigationH
            )
            phoneInfo = info
        }
        return info
    }
}
