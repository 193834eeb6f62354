package app.util

import com.miririo.mod_base.base.app.BaseApplication

/**
 * The installed app's package name and version, as the request parameters and pages report them.
 */
object AppInfo {

    fun getPackageName(): String = BaseApplication.getInstance().packageName

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int =
        BaseApplication.getInstance().packageManager.getPackageInfo(getPackageName(), 0).versionCode

    fun getVersionName(): String =
        BaseApplication.getInstance().packageManager.getPackageInfo(getPackageName(), 0).versionName ?: ""
}
