package device

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/** Device identifiers that reports and account requests carry. */
object DeviceUtils {
    /** The IMEI; "" where the system refuses it (without READ_PHONE_STATE, and always since Android 10). */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getIMEI(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei ?: ""
    } catch (e: Exception) {
        ""
    }
}
