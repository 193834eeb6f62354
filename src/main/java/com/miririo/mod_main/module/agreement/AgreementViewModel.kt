/*
 * Builds a request of device identifiers and network details, sends it to
 * accountApi.createAccount, and on success saves the returned user before calling uploadOaid with
 * type 0. uploadOaid posts a map holding only the type through oaidApi.reportHuichuan. Both calls
 * run through launchOnlyResult with no dialog, no error display and empty failure callbacks, so a
 * failed request is silent to the user.
 */
package com.miririo.mod_main.module.agreement

import android.os.Build
import api.ApiClient
import app.share.UmengHelper
import app.user.session.UserSessionManager
import app.util.RequestParams
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.base.BaseClickViewModel
import deviceinfo.ApiService
import http.user.UserRequestParams
import userapi.UserApi

class AgreementViewModel : BaseClickViewModel() {


    /**
     * Resolved on first use, so UserApi is only looked up once createAccount runs.
     */
    private val accountApi by lazy {
        UserApi.getInstance()
    }

    private val oaidApi by lazy {
        ApiClient.getInstance()
    }

    fun  createAccount(oaid:String) {
        launchOnlyResult({

            val params = hashMapOf<String, Any>()
            // The oaid sent is read from the saved user settings, not taken from the method
            // argument.
            params["oaid"] = UserSessionManager.getUserSettings().oaid
            params["android_id"] = getAndroidId(BaseApplication.getInstance())
            // The umeng_id key is only added when an id is returned; otherwise the request carries
            // no such key.
            UmengHelper.instance.getUmid(BaseApplication.getInstance())?.let {
                params["umeng_id"] = it
            }
            params["mac"] = getMacAddress()
            params["ua"] = getUserAgent()
            params["network"] = getNetworkType(BaseApplication.getInstance())
            params["system_type"] = 1
            params["system_version"] = Build.VERSION.RELEASE
            params["phone_model"] = Build.MODEL
            params["imei"] = ApiService.getIMEI(BaseApplication.getInstance())

            // The request carries the map built by RequestParams.buildParams, not the raw params.
            val map = RequestParams.buildParams(params)
            accountApi.createAccount(map)
        }, {
            // The report only runs after account creation succeeds, and after the new user has
            // been saved.
            UserSessionManager.saveUser(it)
            uploadOaid(oaid,0)

        },{
        }, isShowDialog = false, isShowError = false)
    }

    fun uploadOaid(oaid: String,type : Int) {
        launchOnlyResult({
            val params = hashMapOf<String, Any>()
            params["type"] = type
            // Unlike createAccount, this map is built with UserRequestParams.addUserParams.
            val map = UserRequestParams.addUserParams(params)
            oaidApi.reportHuichuan(map)
        }, {
        },{
        }, isShowDialog = false, isShowError = false)
    }


}
