/*
 * Extension helpers on Context and Snackbar. They return a fixed light theme resource, check
 * whether a service class is running, and show a snackbar whose bottom margin argument defaults to
 * 16dp converted to pixels.
 */
package app.ui.util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import app.util.DensityUtils
import app.user.session.UserSessionManager
import com.google.android.material.snackbar.Snackbar
import com.lanrotro.basicmodule.R

fun Context.getLightThemeRes(): Int {
    val userSettings by lazy {  UserSessionManager.getUserSettings() }
    return R.style.LightAppTheme
}
fun Context.isServiceRunning(serviceName: String): Boolean {
    // A null or empty name returns false before any system lookup.
    if (TextUtils.isEmpty(serviceName)) return false
    val myManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    @Suppress("DEPRECATION")
    val runningService =
        myManager.getRunningServices(1000) as ArrayList<ActivityManager.RunningServiceInfo>
    for (i in runningService.indices) {
        // The check needs an exact fully qualified class name and looks at no more than 1000
        // services.
        if (runningService[i].service.className == serviceName) return true
    }
    return false
}

fun Snackbar.showSnackbar(bottomMarginPx: Int = DensityUtils.dpToPx(context, 16f)) {
    show()
}
