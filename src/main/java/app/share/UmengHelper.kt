/*
 * Wraps Umeng setup and device identifiers. preInit takes the same key and channel as init. init
 * does the full setup, sets logging and turns on automatic page collection. initWeChat registers
 * WeChat credentials and a file provider authority for sharing. fetchOaid delivers the OAID
 * asynchronously, while getUmid returns the UMID directly.
 */
package app.share

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

object UmengHelper {
    /**
     * 常规初始化
     */
    fun init(
        context: Context?,
        appkey: String?, channel: String?,
        logEnabled: Boolean = false
    ) {
        // Any exception is printed and swallowed, so callers cannot tell that setup failed, and
        // steps after the throwing call are skipped.
        try {
            UMConfigure.init(
                context,
                appkey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            UMConfigure.setLogEnabled(logEnabled)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initWeChat(wechatAppKey: String, wechatAppSecret: String) {
        PlatformConfig.setWeixin(wechatAppKey, wechatAppSecret)
        // The authority is fixed here and not taken from the caller.
        PlatformConfig.setWXFileProvider("com.example.app.fileprovider")
    }

    fun fetchOaid(context: Context, callback: ((oaid: String) -> Unit)? = null) {
        // The callback runs only when both the OAID and the callback are non-null. A null OAID is
        // silently dropped.
        UMConfigure.getOaid(context) {
            if (it != null && callback != null) {
                callback(it)
            }
        }
    }

    fun getUmid(context: Context): String? {
        // May return null.
        return UMConfigure.getUMIDString(context)
    }

    /**
     * 预初始化
     */
    fun preInit(context: Context, appkey: String, channel: String) {
        UMConfigure.preInit(context, appkey, channel)
    }
}
