/*
 * Backs a settings screen: it loads the user profile, cancels the account and asks the server to
 * export user data to an email address. Each request builds its parameters through
 * UserRequestParams.addUserParams. Profile and cancel calls go through launchOnlyResult and report
 * into LiveData fields. Export runs its own coroutine, sets a success flag or shows the server or
 * exception message as a toast.
 */
package com.miririo.mod_main.module.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.category3.ApiService
import app.dao.BudgetDao
import app.util.ToastUtils
import bean.PersonalInfoBean
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.base.BaseClickViewModel
import http.user.UserRequestParams
import kotlinx.coroutines.launch
import account.UserApi

class SettingViewModel : BaseClickViewModel() {

    /**
     * Both clients are created on first use and then kept for the life of this view model.
     */
    private val serviceLazy = lazy { ApiClient.getInstance() }
    private val userApiLazy = lazy { UserApi.getInstance() }

    val exportSuccess = MutableLiveData<Boolean>()
    val cancelSuccess = MutableLiveData<Boolean>()
    /**
     * Neither busFlag nor refreshFlag is written in this class.
     */
    val busFlag = BusMutableLiveData<Boolean>()
    val refreshFlag = MutableLiveData<Boolean>()
    val userInfoLiveData = MutableLiveData<PersonalInfoBean>()

    fun getUserApi(): UserApi = userApiLazy.value

    /**
     * Reads the shared ApiService instance on every call instead of caching it in a lazy field.
     */
    fun getSettingsStore(): BudgetDao = ApiService.instance.budgetDao

    private fun getService(): ApiClient = serviceLazy.value

    fun getUserInfo() {
        launchOnlyResult(
            {
                getService().getUserProfile(
                    UserRequestParams.addUserParams(hashMapOf())
                )
            },
            { result ->
                userInfoLiveData.value = result.user
            },
            {
            }
        )
    }

    fun cancelAccount() {
        launchOnlyResult(
            {
                getService().cancelUser(
                    UserRequestParams.addUserParams(hashMapOf())
                )
            },
            {
                // Only true is ever assigned, so observers treat any emission as the cancellation
                // having succeeded.
                cancelSuccess.value = true
            },
            {
            },
            isShowDialog = true,
            isShowError = true
        )
    }

    /**
     * This call handles the response itself rather than through launchOnlyResult, so it checks
     * isSuccess and reports failures on its own.
     */
    fun exportUserInfo(email: String) {
        viewModelScope.launch {
            try {
                val data = getService().exportUserInfo(
                    UserRequestParams.addUserParams(
                        hashMapOf("email" to email)
                    )
                )
                if (data.isSuccess()) {
                    exportSuccess.value = true
                } else {
                    ToastUtils.showToast(data.msg)
                }
            } catch (err: Exception) {
                // If the exception has no message, toString on the null value produces the text
                // "null", and that text is shown.
                ToastUtils.showToast(err.message.toString())
            }
        }
    }
}
