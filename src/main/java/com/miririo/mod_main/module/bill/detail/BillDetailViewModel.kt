/*
 * Loads and deletes one bill over the network for the detail screen and publishes the outcome
 * through LiveData. Requests are built from bill_id plus what UserRequestParams.addUserParams
 * adds. The public calls run without a dialog and without error display, and their failure
 * callbacks are empty, so a failed request leaves the LiveData unchanged.
 */
package com.miririo.mod_main.module.bill.detail

import app.dao.BillRepository
import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.HomeBillListBean
import http.user.UserRequestParams
import api.ApiClient
import app.category3.ApiService

class BillDetailViewModel : BaseViewModel() {

    /**
     * Created on first use and reused for later requests.
     */
    private val repository by lazy { ApiClient.getInstance() }
    val deleteSuccess = MutableLiveData<Boolean>()
    val billDetail = MutableLiveData<HomeBillListBean>()

    /**
     * Looked up again on each access instead of being cached.
     */
    private val remoteSource: BillRepository
        get() = ApiService.getInstance().billRepository

    fun deleteBillRemote(billId: String) {
        launchOnlyResult({
            val params = hashMapOf<String, Any>("bill_id" to billId)
            repository.deleteBill(UserRequestParams.addUserParams(params))
        }, {
            // postValue lets the success callback run off the main thread; the activity reacts
            // only to true.
            deleteSuccess.postValue(true)
        }, {}, isShowDialog = false, isShowError = false)
    }

    /**
     * Unlike the public calls, failures here surface their message through showMsg.
     */
    private fun forceDeleteBill(billId: String) {
        launch("forceDeleteBill", {
            remoteSource.deleteBillRecord(billId)
        }, fail = {
            showMsg.postValue(it.message)
        })
    }

    fun loadBillDetail(billId: String) {
        launchOnlyResult({
            val params = hashMapOf<String, Any>("bill_id" to billId)
            repository.getBillInfo(UserRequestParams.addUserParams(params))
        }, {
            // Only the response's info part reaches the activity.
            billDetail.postValue(it.info)
        }, {}, isShowDialog = false, isShowError = false)
    }
}
