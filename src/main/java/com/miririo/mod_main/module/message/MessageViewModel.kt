/*
 * Lists, deletes and fetches messages through a lazily created ApiClient and publishes the
 * outcomes as LiveData for the screen to observe. Each request builds a HashMap, adds user
 * parameters through UserRequestParams, and calls the API inside a coroutine. A failed list load
 * and an empty page both publish an empty list.
 */
package com.miririo.mod_main.module.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.MessageBean
import http.user.UserRequestParams
import kotlinx.coroutines.launch
import api.ApiClient

class MessageViewModel : BaseViewModel() {

    val api: ApiClient by lazy {
        ApiClient.getInstance()
    }

    val noticeList = MutableLiveData<List<MessageBean>>()
    val deleteResult = MutableLiveData<Boolean>()
    val noticeDetail = MutableLiveData<MessageBean>()
    val total = MutableLiveData<Int>()
    val readResult = MutableLiveData<Boolean>()
    val status = MutableLiveData<Boolean>()

    /**
     * total is set only on success, so it keeps its previous value when a request fails or throws.
     */
    fun loadNoticeList(pageNo: Int) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["page"] = pageNo
                val result = api.listMessages(UserRequestParams.addUserParams(params))
                if (result.isSuccess) {
                    noticeList.value = result.data.items
                    total.value = result.data.total
                } else {
                    noticeList.value = ArrayList()
                }
            } catch (e: Exception) {
                noticeList.value = ArrayList()
            }
        }
    }

    fun deleteNotice(id: Int) {
        // The loading flag is raised before the coroutine starts, and the finally block clears it
        // even when the request throws.
        showLoading.postValue(true)

        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["id"] = id
                val result = api.deleteNotice(UserRequestParams.addUserParams(params))
                deleteResult.value = result.isSuccess
                showMsg.value = result.msg
            } catch (e: Exception) {
                deleteResult.value = false
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun loadNoticeDetail(id: Int) {
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any>()
                params["id"] = id
                api.getMessage(UserRequestParams.addUserParams(params))
            }, {
                // Only a successful result updates noticeDetail; the error callback does nothing.
                noticeDetail.value = it

            },
            error = {
            }
        )
    }

}
