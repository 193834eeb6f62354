package app.util

import android.content.Context
import android.provider.Settings

/**
 * The id that tells this device apart in requests (unique_id): the ANDROID_ID.
 */
object DeviceIdUtils {
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
