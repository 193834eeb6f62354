package app.ui.util

import android.content.Context
import android.os.Build
import android.provider.Settings

object PermissionUtils {
    /**
     * Whether the app may show windows over other apps (always allowed below API 23).
     */
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
