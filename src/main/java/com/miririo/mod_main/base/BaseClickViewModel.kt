/*
 * Gathers device details (OAID, Umeng id, MAC, user agent, network type and OS release) into a map
 * and posts it to a statistics endpoint through launchOnlyResult, with dialog and error display
 * off and empty success and failure handlers. reportHomeClick and reportSplashStart build the same
 * map and differ only in which ApiClient call receives it. The lookup helpers are public and can
 * also be called on their own.
 */
package com.miririo.mod_main.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import api.ApiClient
import app.share.UmengHelper
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseViewModel
import http.user.UserRequestParams
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

open class BaseClickViewModel: BaseViewModel() {

    /**
     * Fetched on first use, inside the first report's request block.
     */
    private val apiService by lazy { ApiClient.getInstance() }

    /**
     * 获取AndroidId
     */
    fun getAndroidId(context: Context): String {
        // Returns the ANDROID_ID setting, or an empty string when the lookup throws.
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }catch (e:Exception){
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 获取Mac地址
     */
    fun getMacAddress(): String {
        try {
            // Only the interface named wlan0, compared case-insensitively, is used; no match or a
            // SocketException yields an empty string.
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            networkInterfaces.forEach {
                if (it.name.equals("wlan0", true)) {
                    // This return leaves the whole method, not just the forEach step, so an
                    // address-less wlan0 yields an empty string.
                    val hardwareAddress = it.hardwareAddress ?: return ""
                    val stringBuilder = StringBuilder()
                    // Each byte becomes two upper-case hex digits and a colon, e.g. 0x1A becomes
                    // "1A:".
                    hardwareAddress.forEach {b->
                        stringBuilder.append(String.format("%02X:", b))
                    }
                    if (stringBuilder.isNotEmpty()) {
                        // Drops the trailing colon left by the loop.
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    }
                    return stringBuilder.toString()
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * 获取网络类型
     */
    fun getNetworkType(context: Context): Int {
        // Codes: 1 Wi-Fi, 2 cellular, 0 for no active network or any other transport.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23+ reads capabilities of activeNetwork; Wi-Fi is checked first, so a network
        // reporting both transports gives 1. Older releases fall back to activeNetworkInfo.type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //23
            val nw = connectivityManager.activeNetwork ?: return 0
            val actNw =
                connectivityManager.getNetworkCapabilities(nw) ?: return 0
            return when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
                else -> 0
            }
        }
        val networkInfo = connectivityManager.activeNetworkInfo ?: return 0
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_MOBILE -> 2
            ConnectivityManager.TYPE_WIFI -> 1
            else -> 0
        }
    }

    /**
     * 获取UserAgent
     */
    fun getUserAgent(): String {
        // JVM http.agent property, or empty when unset.
        return System.getProperty("http.agent") ?: ""
    }

    /**
     * 上报
     */
    fun reportHomeClick(type:Int){
        // The lookups run when launchOnlyResult invokes this block; addUserParams then adds user
        // fields to the map before clickHome sends it.
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["type"]=type

                map["oaid"] = UserSessionManager.getUserSettings().getOaid()

                // umeng_id is added only when getUmid returns non-null; every other key is always
                // present.
                UmengHelper.getUmid(BaseApplication.getInstance())?.apply {
                    map["umeng_id"] = this
                }
                map["mac"] = getMacAddress()
                map["ua"] = getUserAgent()
                map["network"] = getNetworkType(BaseApplication.getInstance())
                map["system_type"] = 1
                map["system_version"] = android.os.Build.VERSION.RELEASE
                apiService.clickHome(
                    UserRequestParams.addUserParams(map))
            },{

            },{

            }, isShowDialog = false, isShowError = false
        )
    }

    /**
     * 上报
     */
    fun reportSplashStart(type:Int){
        // Same payload as reportHomeClick, sent to startStatistics instead.
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["type"]=type

                map["oaid"] = UserSessionManager.getUserSettings().getOaid()

                UmengHelper.getUmid(BaseApplication.getInstance())?.apply {
                    map["umeng_id"] = this
                }
                map["mac"] = getMacAddress()
                map["ua"] = getUserAgent()
                map["network"] = getNetworkType(BaseApplication.getInstance())
                map["system_type"] = 1
                map["system_version"] = android.os.Build.VERSION.RELEASE
                apiService.startStatistics(
                    UserRequestParams.addUserParams(map))
            },{

            },{

            }, isShowDialog = false, isShowError = false
        )
    }
}
