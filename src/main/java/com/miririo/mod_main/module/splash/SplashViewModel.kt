/*
 * Runs the splash screen's startup network calls: creating an account from device details
 * (followed by a report with a type code) and fetching the launch-screen ad list. Each call goes
 * through launchOnlyResult with the dialog and error display turned off. Failures therefore reach
 * the screen only through the two error flags, which observers must watch alongside adItems.
 */
package com.miririo.mod_main.module.splash

import app.dao.AdBean

import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.base.BaseClickViewModel

import java.util.ArrayList
import java.util.HashMap

import account.UserApi

import app.util.RequestParams

import device.DeviceUtils as ApiService

import api.ApiClient

import app.items.ItemRegistry

import app.user.session.UserSessionManager

import http.user.UserRequestParams

import app.share.UmengHelper

/**
 * 引导页,上传设备信息、上传OAID、创建账户、拉取启动页
 */
class SplashViewModel : BaseClickViewModel() {


    private val accountApi by lazy { UserApi.getInstance() }

    private val splashApi by lazy { ApiClient.getInstance() }

    /**
     * Set to true when account creation fails. It is posted from the failure callback, so
     * observers receive it on the main thread.
     */
    val accountErrorFlag: MutableLiveData<Boolean> = MutableLiveData()

    val adIndexErrorFlag = MutableLiveData<Boolean>()

    val adItems: MutableLiveData<ArrayList<AdBean>> = MutableLiveData()

    //创建账户
    fun createAccount(oaid: String) {
        launchOnlyResult({
            val params = HashMap<String, Any>()
            // The oaid sent here is read from stored user settings rather than from the argument,
            // which is only passed on to uploadOaid after success.
            params["oaid"] = UserSessionManager.getUserSettings().getOaid()

            params["android_id"] = getAndroidId(BaseApplication.getInstance())
            // umeng_id is added only when a non-null id comes back, so the request may lack that
            // key.
            UmengHelper.getUmid(BaseApplication.getInstance())?.let {
                params["umeng_id"] = it
            }
            params["mac"] = getMacAddress()
            params["ua"] = getUserAgent()
            params["network"] = getNetworkType(BaseApplication.getInstance())
            params["system_type"] = 1
            params["system_version"] = Build.VERSION.RELEASE
            params["phone_model"] = Build.MODEL
            params["imei"] = ApiService.getIMEI(BaseApplication.getInstance())
            accountApi.createAccount(RequestParams.buildParams(params))
        }, {
            // The session is saved first, and uploadOaid with type 0 starts only after account
            // creation succeeds.
            UserSessionManager.saveUser(it)
            uploadOaid(oaid, 0)

        }, { error ->
            "createAccount error = ${error.message}"
            accountErrorFlag.postValue(true)
        }, isShowDialog = false, isShowError = false)
    }

    //拉取启动页
    fun loadAdIndex() {
        launchOnlyResult({
            val params = HashMap<String, Any>()
            params[""]

            splashApi.getAdList(RequestParams.buildParams(params))
        }, {

            // The list is kept in the shared ItemRegistry as well as posted, so it can be read
            // without observing adItems. reportSplashStart(2) fires only on success.
            ItemRegistry.items = it.items
            adItems.postValue(it.items)
            reportSplashStart(2)
        }, { error ->
            adIndexErrorFlag.postValue(true)
        }, isShowDialog = false, isShowError = false)
    }

    /**
     * Both callbacks are empty, so a failure here is silent and sets no flag. The request carries
     * only type plus whatever addUserParams adds.
     */
    fun uploadOaid(oaid: String, type: Int) {
        launchOnlyResult({
            val params = HashMap<String, Any>()
            params["type"] = type
            splashApi.reportHuichuan(UserRequestParams.addUserParams(params))
        }, {

        }, { error ->

        }, isShowDialog = false, isShowError = false)
    }


}
