/*
 * Fetches import logs 20 at a time using a cursor. The first page always starts from lastid 0, and
 * later pages pass the id of the last record received. First pages and later pages go to separate
 * LiveData. The loading flag stops a load-more request from overlapping another request. Load
 * errors go to showMsg, and the result of a deletion is posted to loadingLiveData.
 */
package com.miririo.mod_main.module.input_bill

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.BillImportLogBean
import http.user.UserRequestParams

class InputRecordViewModel : BaseViewModel() {
    private val repository = ApiClient.getInstance()
    /**
     * This is the id of the last record on the most recent non-empty page. A value of 0, before
     * any load or after a reset, makes loadMoreRecords return at once.
     */
    var lastId = 0
        private set
    /**
     * It is set before each page request and cleared in both the success and error callbacks.
     */
    var loading = false
        private set
    val recordsLiveData = MutableLiveData<List<BillImportLogBean>>()
    val moreRecordsLiveData = MutableLiveData<List<BillImportLogBean>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun loadInputRecords() {
        loading = true
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["lastid"] = 0
            map["limit"] = 20
            repository.listImportLogs(UserRequestParams.addUserParams(map))
        }, { response ->
            loading = false
            // A null items list counts as empty. An empty page leaves lastId as it was, so the
            // next load-more uses the same cursor again.
            val records = response.items ?: emptyList()
            if (records.isNotEmpty()) {
                lastId = records.last().id
            }
            recordsLiveData.postValue(records)
        }, { error ->
            loading = false
            showMsg.postValue("加载失败: ${error.message}")
        }, {}, true, true)
    }

    fun loadMoreRecords() {
        // For example, after a page ending in id 57, this call asks for lastid 57. It does nothing
        // while a load is running or when lastId is 0.
        if (loading || lastId <= 0) return
        loading = true
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["lastid"] = lastId
            map["limit"] = 20
            repository.listImportLogs(UserRequestParams.addUserParams(map))
        }, { response ->
            loading = false
            val records = response.items ?: emptyList()
            if (records.isNotEmpty()) {
                lastId = records.last().id
            }
            moreRecordsLiveData.postValue(records)
        }, { error ->
            loading = false
            showMsg.postValue("加载更多失败: ${error.message}")
        }, {}, false, true)
    }

    /**
     * This only clears the cursor and leaves the loading flag as it is.
     */
    fun resetLastId() {
        lastId = 0
    }

    fun deleteRecord(id:Int){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["log_id"] = id
            repository.deleteImportLog(UserRequestParams.addUserParams(map))
        }, { response ->
            loadingLiveData.postValue(true)
        }, { error ->
            loadingLiveData.postValue(false)
        }, {}, true, true)
    }
}
