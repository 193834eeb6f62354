/*
 * Loads the yearly statistics for the current book. The request carries the book id as ledger_id
 * plus the parameters added by addUserParams. A result is posted to statisticsData, which the
 * fragment observes, and an error's message is posted to showMsg.
 */
package com.miririo.mod_main.module.bill.statistics.year

import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.BillYearStatisticsBean
import http.user.UserRequestParams
import app.user.session.UserSessionManager

class YearStatisticsViewModel : BaseViewModel() {
    /**
     * The client is created on first use and then reused by every fetch.
     */
    private val apiService by lazy {
        ApiClient.getInstance()
    }
    val statisticsData = BusMutableLiveData<BillYearStatisticsBean>()

    fun fetchYearStatistics() {
        launchOnlyResult(
            block = {
                apiService.getYearStatistics(
                    params = UserRequestParams.addUserParams(
                        hashMapOf<String, Any>().apply {
                            // The book id is read from preferences on each call, so a book switch
                            // changes the next fetch.
                            put(
                                "ledger_id",
                                UserSessionManager.getUserPreferences().getCurrentBookId()
                            )
                        }
                    )
                )
            },
            success = { statisticsData.postValue(it) },
            error = { showMsg.postValue(it.message) }
        )
    }
}
