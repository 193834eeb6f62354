/*
 * Requests yearly and per-month bill statistics for the current ledger and publishes them through
 * yearSummary and monthSummary for a screen to observe. Both requests build a map keyed by
 * ledger_id from the session's current book id, add the user parameters with
 * UserRequestParams.addUserParams, and run the call through launchOnlyResult. The success lambda
 * posts the response to its holder, and the error lambda posts the error's message to showMsg.
 */
package com.miririo.mod_main.module.bill.statistics.month

import api.ApiClient
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.BillMonthStatisticsBean
import com.miririo.mod_main.bean.BillYearStatisticsBean
import http.user.UserRequestParams

class MonthStatisticsViewModel : BaseViewModel() {
    private val apiService by lazy {
        ApiClient.getInstance()
    }
    val yearSummary = BusMutableLiveData<BillYearStatisticsBean>()
    val monthSummary = BusMutableLiveData<BillMonthStatisticsBean>()

    //加载年度概况
    fun getAnnualSummary() {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["ledger_id"] = UserSessionManager.userPreferences.getCurrentBookId()
            val params = UserRequestParams.addUserParams(map)
            apiService.getYearStatistics(params)
        }, {
            yearSummary.postValue(it)
        }, {
            showMsg.postValue(it.message)
        })
    }

    //加载某一年各月概况
    fun getMonthlySummary(year:String) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["ledger_id"] = UserSessionManager.userPreferences.getCurrentBookId()
            // The year string is sent unchanged, so the caller decides its format.
            map["year"] = year
            val params = UserRequestParams.addUserParams(map)
            apiService.getMonthStatistics(params)
        }, {
            monthSummary.postValue(it)
        }, {
            showMsg.postValue(it.message)
        })
    }

}
