/*
 * Loads imported bills for one log page by page using a cursor id, and deletes bills, reporting
 * both through LiveData. getBillImportList stores the lastid of the last item on each non-empty
 * page. The fragment reads it with getLastId and clears it with resetLastId. An empty lastid
 * argument routes the result to refreshListLiveData, and a non-empty one routes it to
 * loadMoreListLiveData. batchDeleteBills posts true or false to deleteResultLiveData.
 */
package com.miririo.mod_main.module.input_bill

import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.HomeBillListBean
import api.ApiClient
import http.user.UserRequestParams

class InputBillPreviewListViewModel : BaseViewModel() {
    
    val refreshListLiveData = MutableLiveData<List<HomeBillListBean>>()
    val loadMoreListLiveData = MutableLiveData<List<HomeBillListBean>>()
    val deleteResultLiveData = MutableLiveData<Boolean>()
    
    private val api: ApiClient = ApiClient.getInstance()
    
    var loading = false
        private set
    private var lastId = ""
    
    fun getBillImportList(logId: Int, type: Int, lastId: String = "", limit: Int = 20) {
        // A call made while another list request is in flight is dropped, not queued. Both the
        // success and failure callbacks clear the flag.
        if (loading) return
        loading = true
        launchOnlyResult(
            {
                val params = HashMap<String, Any>()
                params["log_id"] = logId
                params["type"] = type
                params["lastid"] = lastId
                params["limit"] = limit
                val newParams = UserRequestParams.addUserParams(params)
                api.getImportBillList(newParams)
            },
            {
                loading = false
                // A null items field counts as an empty page. An empty page leaves the stored
                // cursor unchanged.
                val outBills = it.items ?: emptyList()
                if (outBills.isNotEmpty()) {
                    // The qualified name writes the field, because the parameter lastId shadows
                    // it.
                    this@InputBillPreviewListViewModel.lastId = outBills[outBills.size - 1].lastid
                }
                // This tests the parameter, not the field, so the mode the caller chose decides
                // which LiveData receives the page.
                if (lastId.isEmpty()) {
                    refreshListLiveData.postValue(outBills)
                } else {
                    loadMoreListLiveData.postValue(outBills)
                }
            },
            {
                loading = false
                // Besides this message, the fragment's showMsg observer uses any non-empty message
                // to show the network view on page 1.
                showMsg.postValue("获取账单列表失败: ${it.message}")
            },
            isShowDialog = lastId.isEmpty(),
            isShowError = true
        )
    }
    
    fun batchDeleteBills(logId: Int, billIds: String, type: Int) {
        launchOnlyResult(
            {
                val params = HashMap<String, Any>()
                params["ids"] = billIds
                params["select_all"] = 0
                params["type"] = type
                params["log_id"] = logId
                val newParams = UserRequestParams.addUserParams(params)
                api.batchDeleteImport(newParams)
            },
            {
                // The fragment removes the pending row only when this value is true.
                deleteResultLiveData.postValue(true)
            },
            {
                deleteResultLiveData.postValue(false)
            },
            isShowDialog = true,
            isShowError = true
        )
    }
    
    fun resetLastId() {
        lastId = ""
    }
    
    fun getLastId(): String {
        return lastId
    }
}
