/*
 * Adds the shared request fields to a parameter map: channel, app version, timestamp, signature,
 * device id and OAID. The OAID is cached in user settings, so the provider is called only while
 * the stored value is empty.
 */
package app.util

import app.user.session.UserSessionManager
import com.miririo.mod_base.base.app.BaseApplication
import crypto.Md5Sign
import oaid.OaidProvider

object RequestParams {

    fun buildParams(params: HashMap<String, Any>?): HashMap<String, Any> {
        // A map passed in is filled in place and returned, so the caller's map changes too; null
        // gets a fresh map.
        val map = params ?: HashMap()
        // The timestamp is in whole seconds, and the same string feeds both the timestamp and the
        // sign fields, so they always match.
        val timestamp = (System.currentTimeMillis() / 1000).toString()

        val ext = ChannelUtils.getChannel()
        map["ext"] = ext // 渠道号
        map["versioncode"] = AppInfo.getVersionCode() // app版本
        map["timestamp"] = timestamp // 时间戳
        map["sign"] = Md5Sign.sign(timestamp + "YOUR_SIGN_KEY") // 签名
        map["unique_id"] = DeviceIdUtils.getDeviceId(BaseApplication.getInstance())
        var OAID = UserSessionManager.getUserSettings().getOaid()
        // After the first successful fetch, later calls reuse the stored value.
        if (OAID.isEmpty()){
            OAID = OaidProvider.getOAID(BaseApplication.getInstance())
            UserSessionManager.getUserSettings().setOaid(OAID)
        }
        map["oaid"] = OAID
        return map
    }


}
