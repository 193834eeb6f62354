/*
 * Backs a user-facing screen by running network requests through launchOnlyResult and publishing
 * their results as LiveData for the view to observe. Each public method hands launchOnlyResult a
 * request block, a result block and a third block, plus flags for showing a dialog and errors. The
 * profile and login methods also write the user into UserSessionManager, so the rest of the app
 * reads the same session state. The login method also broadcasts events on the EventBus.
 */
package com.miririo.mod_main.module.main.mine

import account.UserApi
import android.os.Build
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.accessibility.ActivityHolder
import app.accessibility.KeyHolder
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.base.BaseClickViewModel
import device.DeviceUtils.getIMEI
import event.EventBus
import event.LoginEvent
import event.RefreshEvent
import http.user.UserRequestParams
import app.user.session.UserSessionManager
import app.share.UmengHelper
import app.util.RequestParams
import app.util.ToastUtils

class MineViewModel : BaseClickViewModel(){

    private val apiClient by lazy { ApiClient.getInstance() }
    private val userApi by lazy { UserApi.getInstance() }

    /**
     * These holders start with no value and are filled only by postValue from the matching load
     * method, so observers see nothing until a request returns.
     */
    val homeActivity = MutableLiveData<ActivityHolder?>()
    val userProfile = MutableLiveData<UserPO?>()
    val loginError = MutableLiveData<Boolean?>()
    val qqGroup = MutableLiveData<KeyHolder?>()

    fun loadHomeActivity() {
        launchOnlyResult(
            {
                apiClient.getHomeActivity(RequestParams.buildParams(hashMapOf()))
            },
            {
                homeActivity.postValue(it)
            },
            {

            },
            isShowDialog = true,
            isShowError = true
        )
    }

    fun loadUserProfile() {
        launchOnlyResult(
            {
                apiClient.getUserProfile(UserRequestParams.addUserParams(HashMap<String, Any>().apply {
                    clear()
                }))
            },
            {
                //参数赋值
                val userPO = UserSessionManager.currentUser
                val user = it.user
                // Each !! throws NullPointerException if the server left that field null, which
                // stops the block before saveUser, so a partial profile is never stored or posted.
                userPO.uid = user.uid!!
                userPO.user_id = user.id!!
                userPO.mobile = user.mobile!!
                userPO.user_type = user.user_type!!
                userPO.vip_expires_time = user.vip_expires_time!!
                userPO.noread = user.noread
                userPO.vip_icon = user.vip_icon!!
                userPO.vip_banner = user.vip_banner!!
                userPO.nickname = user.nickname!!
                userPO.level = user.level
                userPO.avatar = user.avatar!!
                userPO.uid = user.uid!!
                UserSessionManager.saveUser(userPO)
                userProfile.postValue(userPO)
            },
            {
                // The third block sets loginError to true; no shown code sets it back, so an
                // observer must reset or ignore repeated values itself.
                loginError.postValue(true)
            },
            isShowDialog = false
        )
    }

    /**
     * @param token 一键登录返回值AccessToken，
     * 通过这个值去进行登录
     */
    fun oneKeyLogin(token:String) {
        launchOnlyResult(
            {
                // Besides the login token, the request carries device details read from the app
                // context and the Build constants.
                val requestParams = HashMap<String,Any>()
                requestParams["accessToken"] = token
                requestParams["oaid"] = UserSessionManager.userSettings.getOaid()
                requestParams["android_id"] = getAndroidId(BaseApplication.getInstance())
                // umeng_id is added only when getUmid returns non-null; every other key is always
                // present.
                UmengHelper.getUmid(BaseApplication.getInstance())?.let {
                    requestParams["umeng_id"] = it
                }
                requestParams["mac"] = getMacAddress()
                requestParams["ua"] = getUserAgent()
                requestParams["network"] = getNetworkType(BaseApplication.getInstance())
                requestParams["system_type"] = 1
                requestParams["system_version"] = Build.VERSION.RELEASE
                requestParams["phone_model"] = Build.MODEL
                requestParams["imei"] = getIMEI(BaseApplication.getInstance())
                userApi.login(RequestParams.buildParams(requestParams))
            },
            {
                // The user is saved and the logout flag cleared before the events are posted, so
                // subscribers that read UserSessionManager already see the logged-in user.
                UserSessionManager.saveUser(it)//保存用户数据
                ToastUtils.showToast("登录成功")
                UserSessionManager.userSettings.setLogoutFlag(false)
                //登录一次 通知刷新
                EventBus.post(LoginEvent(true))
                EventBus.post(RefreshEvent(1))
            },
            {

            },
            isShowDialog = true,
            isShowError = true
        )
    }

    fun loadQqGroup() {
        launchOnlyResult(
            {
                // The group info is fetched silently, with no dialog and no error display, and a
                // failure leaves qqGroup unchanged.
                apiClient.fetchGroupInfo(UserRequestParams.addUserParams(HashMap<String, Any>()))
            },
            {
                qqGroup.postValue(it)
            },
            {

            },
            isShowDialog = false,
            isShowError = false
        )
    }

    fun uploadOaid(oaid:String,type: Int) {
        launchOnlyResult(
            {
                // Only type is added on top of the user params, and the result is discarded
                // because both result blocks are empty.
                apiClient.reportHuichuan(UserRequestParams.addUserParams(HashMap<String, Any>().apply {
                    put("type", type)
                }))
            },
            {

            },
            {

            },
            isShowDialog = false,
            isShowError = false
        )
    }

}
