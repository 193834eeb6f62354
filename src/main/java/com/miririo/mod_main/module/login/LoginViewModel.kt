/*
 * Handles phone-number login in two steps. First, sendSms requests a code for the encrypted number
 * and flags smsSentState. Then loginCode sends that code with the encrypted number and a set of
 * device identifiers, and posts the returned UserPO to userInfo. Both calls go through
 * launchOnlyResult with the dialog and error display turned on and an empty error handler, so a
 * failure leaves both LiveData values untouched.
 */
package com.miririo.mod_main.module.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import account.UserApi
import api.ApiClient
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.base.BaseClickViewModel
import device.DeviceUtils as ImeiHelper
import http.user.UserRequestParams
import app.user.session.UserSessionManager
import app.share.UmengHelper
import app.util.Encryptor

class LoginViewModel : BaseClickViewModel() {
    /**
     * Only ever posted true, and a failed send posts nothing, so observers never see false from
     * this class.
     */
    val smsSentState = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<UserPO>()

    private val userApi: UserApi by lazy { UserApi.getInstance() }
    private val apiService: ApiClient by lazy { ApiClient.getInstance() }

    fun loginCode(mobile: String, code: String) {
        // Only the mobile number is encrypted, and smscode is sent exactly as given. umeng_id is
        // added only when UmengHelper returns a non-null id, while every other key is always
        // present before addUserParams adds its own fields.
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any>()
                params["mobile"] = Encryptor.encrypt(mobile)
                params["smscode"] = code
                params["oaid"] = UserSessionManager.getUserSettings().getOaid()
                params["android_id"] = getAndroidId(BaseApplication.getInstance())
                val umid = UmengHelper.getUmid(BaseApplication.getInstance())
                if (umid != null) params["umeng_id"] = umid
                params["mac"] = getMacAddress()
                params["ua"] = getUserAgent()
                params["network"] = getNetworkType(BaseApplication.getInstance())
                params["system_type"] = 1
                params["system_version"] = Build.VERSION.RELEASE
                params["phone_model"] = Build.MODEL
                params["imei"] = ImeiHelper.getIMEI(BaseApplication.getInstance())

                userApi.login(UserRequestParams.addUserParams(params))
            },
            success = { userInfo.postValue(it) },
            error = { },
            isShowDialog = true,
            isShowError = true,
        )
    }

    fun sendSms(mobile: String) {
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any>()
                params["mobile"] = Encryptor.encrypt(mobile)
                userApi.sendSmsCode(UserRequestParams.addUserParams(params))
            },
            success = { smsSentState.postValue(true) },
            error = { },
            isShowDialog = true,
            isShowError = true,
        )
    }
}
