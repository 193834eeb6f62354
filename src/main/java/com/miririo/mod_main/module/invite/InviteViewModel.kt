/*
 * Fetches the user's invite information through ApiClient and publishes it on the inviteInfo
 * LiveData for observers to read.
 */
package com.miririo.mod_main.module.invite

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.InviteInfoBean
import http.user.UserRequestParams

class InviteViewModel : BaseViewModel() {
    val inviteInfo: MutableLiveData<InviteInfoBean>

    init {
        inviteInfo = MutableLiveData()
    }

    private val apiService: ApiClient by lazy { ApiClient.getInstance() }

    fun getInviteInfo() {
        // The map is empty, so only the fields addUserParams adds are sent; the error lambda does
        // nothing, so a failed request leaves inviteInfo unchanged.
        launchOnlyResult(
            block = { apiService.getInviteInfo(UserRequestParams.addUserParams(HashMap<String, Any>().apply { clear() })) },
            success = { inviteInfo.postValue(it) },
            error = {},
            isShowDialog = false,
        )
    }
}
