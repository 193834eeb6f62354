/*
 * Reports the device brand and model from android.os.Build fields.
 */
package app.sms

import android.os.Build

object DeviceInfo {
    fun getBrand(): String {
        return Build.BRAND
    }

    fun getModel(): String {
        return Build.MODEL
    }

}
