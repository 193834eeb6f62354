/*
 * Runs account and startup network calls through launchOnlyResult and routes their results into
 * the user session, the event bus or LiveData. createAccount and oneKeyLogin each build a map
 * describing the device (oaid, android_id, optional umeng_id, mac, ua, network, system fields and
 * imei), wrap it with RequestParams.buildParams and send it through UserApi. On success, each
 * stores the returned user with UserSessionManager before posting events. updateIndex fetches
 * update info into indexLiveData for observers, and uploadOaid reports a type value through
 * ApiClient. Both services are created lazily on first use, and every call passes an empty error
 * handler.
 */
package com.miririo.mod_main.module.main

import android.os.Build
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.share.UmengHelper
import app.user.session.UserSessionManager
import app.util.RequestParams
import app.util.ToastUtils
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.base.BaseSyncViewModel
import device.DeviceUtils
import event.EventBus
import event.LoginEvent
import http.user.UserRequestParams
import account.UserApi
import event.RefreshEvent
import update.UpdateBean

class MainViewModel : BaseSyncViewModel() {
    /**
     * Resolved on the first call that needs it, so a ViewModel that never logs in never calls
     * UserApi.getInstance.
     */
    private val loginService: UserApi by lazy {
        UserApi.getInstance()
    }
    private val indexService: ApiClient by lazy {
        ApiClient.getInstance()
    }

    /**
     * Registers the device with no dialog and no error display; on success, syncLocalDataToUser
     * runs only after saveUser has stored the result, and RefreshEvent(2) is posted last.
     */
    fun createAccount() {
        launchOnlyResult(
            block = {
                loginService.createAccount(
                    RequestParams.buildParams(
                        hashMapOf<String, Any>().apply {
                            put("oaid", UserSessionManager.getUserSettings().getOaid())
                            put("android_id", getAndroidId(BaseApplication.getInstance()))
                            val umId: String? =
                                UmengHelper.getUmid(BaseApplication.getInstance())
                            // umeng_id is added only when UmengHelper returns a non-null id,
                            // because the map holds non-null Any values; every other key is always
                            // put.
                            umId?.let {
                                put("umeng_id", umId)
                            }
                            put("mac", getMacAddress())
                            put("ua", getUserAgent())
                            put("network", getNetworkType(BaseApplication.getInstance()))
                            // system_type is always the fixed number 1 in both login requests.
                            put("system_type", 1)
                            put("system_version", Build.VERSION.RELEASE)
                            put("phone_model", Build.MODEL)
                            put("imei", DeviceUtils.getIMEI(BaseApplication.getInstance()))
                        }
                    )
                )
            },
            success = {
                UserSessionManager.saveUser(it)
                syncLocalDataToUser()
                EventBus.post(
                    RefreshEvent(2)
                )
            },
            error = {},
            isShowDialog = false,
            isShowError = false,
        )
    }

    /**
     * Sends the same device fields as createAccount plus the given token under accessToken, with
     * the loading dialog and error display both enabled.
     */
    fun oneKeyLogin(token: String) {
        launchOnlyResult(
            block = {
                loginService.oneKeyLogin(
                    RequestParams.buildParams(
                        hashMapOf<String, Any>().apply {
                            put("accessToken", token)
                            put("oaid", UserSessionManager.getUserSettings().getOaid())
                            put("android_id", getAndroidId(BaseApplication.getInstance()))
                            val umId: String? =
                                UmengHelper.getUmid(BaseApplication.getInstance())
                            umId?.let {
                                put("umeng_id", umId)
                            }
                            put("mac", getMacAddress())
                            put("ua", getUserAgent())
                            put("network", getNetworkType(BaseApplication.getInstance()))
                            put("system_type", 1)
                            put("system_version", Build.VERSION.RELEASE)
                            put("phone_model", Build.MODEL)
                            put("imei", DeviceUtils.getIMEI(BaseApplication.getInstance()))
                        }
                    )
                )
            },
            success = {
                UserSessionManager.apply {
                    saveUser(it)
                    // The logout flag is reset to false right after the new user is stored, before
                    // the toast, LoginEvent(true) and RefreshEvent(1).
                    getUserSettings().setLogoutFlag(false)
                }
                ToastUtils.showToast("登录成功")
                EventBus.post(LoginEvent(true))
                EventBus.post(RefreshEvent(1))
            },
            error = {},
            isShowDialog = true,
            isShowError = true,
        )
    }

    /**
     * Filled with postValue, so it can be set from a background thread; if several values arrive
     * before the main thread runs, observers receive only the latest.
     */
    val indexLiveData = MutableLiveData<UpdateBean>()

    /**
     * Requests update info with an empty parameter map passed through RequestParams.buildParams,
     * silently and without error display.
     */
    fun updateIndex() {
        launchOnlyResult(
            block = {
                indexService.getUpdateInfo(
                    RequestParams.buildParams(hashMapOf<String, Any>())
                )
            },
            success = {
                indexLiveData.postValue(it)
            },
            error = {},
            isShowDialog = false,
            isShowError = false,
        )
    }

    fun uploadOaid(oaid: String, type: Int) {
        launchOnlyResult(
            block = {
                indexService.reportHuichuan(
                    UserRequestParams.addUserParams(hashMapOf<String, Any?>().apply {
                        put("type", type)
                    })
                )
            },
            success = {},
            error = {},
            isShowDialog = false,
            isShowError = false,
        )
    }
}
