/*
 * Imports parsed bills and fetches statistics for an import log, reporting each outcome through
 * LiveData for the screen to observe. doImportBills hands the expense and income lists to the
 * repository and posts a summary message. getBillImportStatistics and importBill send log_id,
 * merged with user parameters by UserRequestParams, to ApiClient and post either the result or an
 * error message. getBillImportStatistics runs with no dialog and no error display, while
 * importBill shows both.
 */
package com.miririo.mod_main.module.input_bill

import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.BillImportStatisticsBean
import api.ApiClient
import http.user.UserRequestParams
import app.category3.ApiService as CategoryRepository
import app.bill4.BillVO
import java.util.HashMap

class InputBillPreviewViewModel : BaseViewModel() {
    val repository = CategoryRepository.getInstance().billExporter
    
    /**
     * Only doImportBills posts here: true after the import succeeds and false when it fails, so
     * observers get the import outcome rather than a progress state.
     */
    val loading = MutableLiveData<Boolean>()
    
    // 统计信息
    val statistics = MutableLiveData<BillImportStatisticsBean>()
    val importSuccess = MutableLiveData<Boolean>()
    private val apiService = ApiClient.getInstance()
    
    fun doImportBills(
        fileType: Int,
        filePath: String,
        fileName: String,
        payList: List<BillVO>,
        incomeList: List<BillVO>
    ) {
        // The repository returns a pair of new and duplicate counts. For example, 8 and 3 gives a
        // message naming 8 new and 3 repeated, while 8 and 0 gives the plain success message with
        // a total of 8.
        launch(action = {
            val map = repository.importBillsFromPreview(fileType, filePath, fileName, payList, incomeList)
            val successCount = map.first
            val repeatCount = map.second

            val message = if (repeatCount > 0) {
                "导入完成，新导入${successCount}条，重复${repeatCount}条"
            } else {
                "导入成功，共${successCount}条"
            }
            showMsg.postValue(message)
            showLoading.postValue(false)
            loading.postValue(true)
        }, fail = {
            loading.postValue(false)
            showLoading.postValue(false)
            showMsg.postValue("导入失败:${it.message}")
        })
    }

    fun getBillImportStatistics(logId: Int) {
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any>()
                params["log_id"] = logId
                val map = UserRequestParams.addUserParams(params)
                apiService.getImportStatistics(map)
            },
            success = {
                statistics.postValue(it)
            },
            error = {
                showMsg.postValue("获取统计信息失败: ${it.message}")
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    fun importBill(logId: Int) {
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any>()
                params["log_id"] = logId
                val map = UserRequestParams.addUserParams(params)
                apiService.importBill(map)
            },
            success = {
                importSuccess.postValue(true)
                showMsg.postValue("导入成功")
            },
            error = {
                importSuccess.postValue(false)
                showMsg.postValue("导入失败: ${it.message}")
            },
            isShowDialog = true,
            isShowError = true
        )
    }
}
