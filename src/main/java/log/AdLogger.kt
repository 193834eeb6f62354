package log

import android.util.Log

/** The ad chain's log (logcat tag "AdLog"). */
object AdLogger {
    fun log(msg: String) {
        Log.d("AdLog", msg)
    }
}
