/*
 * Exposes the share participant list, its total count, a loading flag, a share link and a deletion
 * result as LiveData for observers. Each public method builds a parameter map, passes it through
 * UserRequestParams.addUserParams, and calls the lazily created ApiClient inside launchOnlyResult.
 * The second lambda receives the response and publishes it.
 */
package com.miririo.mod_main.module.share

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.ShareManagerBean
import com.miririo.mod_main.bean.ShareUrlBean
import http.user.UserRequestParams

class ShareManagerViewModel:BaseViewModel() {

    private val api by lazy {
        ApiClient.getInstance()
    }

    val shareUsers = MutableLiveData<ArrayList<ShareManagerBean>>()//参与用户列表

    val total = MutableLiveData<Int>()//共享总数

    val loading = MutableLiveData<Boolean>()

    val shareUrl = MutableLiveData<ShareUrlBean>() //共享链接

    val deleteSuccess = MutableLiveData<Boolean>() //删除参与用户成功

    fun deleteShareUser(item:ShareManagerBean){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            // Only the participant's id is sent to cancel the share.
            map["id"] = item.id
            api.cancelShare(UserRequestParams.addUserParams(map))
        }, {
            deleteSuccess.postValue(true)
        }, {
        }, {
        },true,true)
    }

    fun loadShareUsers(page:Int,isFirstLoad:Boolean){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["page"] = page
            // Page size is fixed at 30 per request.
            map["perpage"]  = 30
            api.listShares(UserRequestParams.addUserParams(map))
        }, { listBean ->
            total.value = listBean.total
            loading.postValue(false)
            shareUsers.postValue(listBean.items)
        }, {
            // When the third lambda runs, total is reset only for page 1, and loading is posted as
            // true only if isFirstLoad is set.
            if (page == 1) {
                total.value = 0
                if(isFirstLoad){
                    loading.postValue(true)
                }else{
                    loading.postValue(false)
                }
            }
            // An empty list is published for any page.
            shareUsers.value = ArrayList()
        }, {
        },false,false)
    }

    fun getShareLink(bookIds:String){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            // The ids are sent as one string under ledger_ids.
            map["ledger_ids"] = bookIds
            api.getShareUrl(UserRequestParams.addUserParams(map))
        }, {item ->
            shareUrl.postValue(item)
        }, {
        }, {
        },true,true)
    }

}
