/*
 * Sends a one-key login: gathers the token and device details (ids, network, system version,
 * model) into a map, wraps it with RequestParams and calls oneKeyLogin on the view model's user
 * API.
 */
package com.miririo.mod_main.module.main.home

import android.os.Build
import app.share.UmengHelper
import app.user.session.UserSessionManager
import app.util.RequestParams
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.http.IBaseResponse
import device.DeviceUtils

/**
 * 一键登录请求
 *
 * 构造参数并调用 API
 */
internal suspend fun oneKeyLoginRequest(token: String, model: HomeViewModel): IBaseResponse<UserPO> {
    val context = BaseApplication.getInstance()
    val params = HashMap<String, Any>()
    params["accessToken"] = token
    params["oaid"] = UserSessionManager.getUserSettings().getOaid()
    params["android_id"] = model.getAndroidId(context)
    // umeng_id is added only when a value is returned, while every other key is always set.
    UmengHelper.getUmid(context)?.let { params["umeng_id"] = it }
    params["mac"] = model.getMacAddress()
    params["ua"] = model.getUserAgent()
    params["network"] = model.getNetworkType(context)
    params["system_type"] = 1
    params["system_version"] = Build.VERSION.RELEASE
    params["phone_model"] = Build.MODEL
    params["imei"] = DeviceUtils.getIMEI(context)
    // Uses userApiOf, not apiClientOf as the other requests do.
    return model.userApiOf().oneKeyLogin(RequestParams.buildParams(params))
}
