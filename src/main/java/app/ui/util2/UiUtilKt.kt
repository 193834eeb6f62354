/*
 * Top-level UI helpers: a click dispatcher that tells single taps from double taps using shared
 * file-level timing state, a check of the always-finish-activities global setting, and a
 * luminance-based dark color test.
 */
package app.ui.util2

import android.content.ContentResolver
import android.provider.Settings

import androidx.core.graphics.ColorUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private var lastClickTime = 0L
private var clickLocked = false
private var doubleClickActive = false

fun handleClick(
    singleClick: () -> Unit,
    doubleClick: () -> Unit,
    long: Long = 1000L
) {
    val currentTime = System.currentTimeMillis()
    // A tap more than long ms after the last single tap runs singleClick and locks for 300 ms. A
    // faster tap, such as one 400 ms later with long 1000, runs doubleClick and then resets the
    // timer.
    if (currentTime - lastClickTime > long) {
        if (clickLocked) return
        clickLocked = true
        singleClick()
        lastClickTime = System.currentTimeMillis()
        MainScope().launch {
            delay(300)
            clickLocked = false
        }
    } else {
        MainScope().launch {
            if (doubleClickActive) return@launch
            doubleClickActive = true
            doubleClick()
            delay(301)
            clickLocked = false
            lastClickTime = 0
            doubleClickActive = false
        }

    }

}

fun ContentResolver.isAlwaysFinishActivitiesEnabled(): Boolean {
    return Settings.Global.getInt(
        this,
        Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0
    ) == 1
}

fun Int.isColorDark2() = ColorUtils.calculateLuminance(this) < 0.5
