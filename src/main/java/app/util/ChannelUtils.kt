/*
 * Reads the UMENG_CHANNEL meta-data value of this app's package, or returns an empty string when
 * that key has no string value.
 */
package app.util

import android.content.pm.PackageManager
import com.miririo.mod_base.base.app.BaseApplication

/**
 * 渠道工具类
 */
object ChannelUtils {
    fun getChannel(): String {
            val context = BaseApplication.getInstance()
            // GET_META_DATA is needed; without it the returned ApplicationInfo carries no metaData
            // bundle.
            return context.packageManager.getApplicationInfo(AppInfo.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("UMENG_CHANNEL") ?: ""
    }
}
