package autoclick

import android.content.Context

const val TAG = "AutoClickService"

// Logging is disabled; the receiver and tag are ignored.
fun Any.logError(tag: String = TAG) {
}

// Logging is disabled; the receiver and tag are ignored.
fun Any.logInfo(tag: String = TAG) {
}

fun Context.dpToPx(dpValue: Float): Int {
    val scale: Float = resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel, e.g. 5dp at density 1.5 gives 7.5 + 0.5, which is 8
    // px.
    return (dpValue * scale + 0.5f).toInt()
}
