/*
 * Suspend request that fetches calendar statistics for one month in the given ledger through
 * getCalendarStatistics.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.IBaseResponse
import com.miririo.mod_main.bean.CalendarStatisticsBean
import http.user.UserRequestParams

suspend fun HomeViewModel.loadMonthBalanceRequest(
    month: String,
    actualLedgerId: Long
): IBaseResponse<CalendarStatisticsBean> {
    val params = UserRequestParams.addUserParams(HashMap<String, Any>().apply {
        // The month string is sent unchanged under date_time, so the caller must supply it in the
        // format the server expects.
        put("date_time", month)
        put("ledger_id", actualLedgerId)
    })
    return HomeViewModel.apiServiceOf(this).getCalendarStatistics(params)
}
