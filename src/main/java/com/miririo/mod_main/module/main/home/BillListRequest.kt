/*
 * Builds a request map from the month and ledger id, adds user parameters, and fetches calendar
 * statistics through the view model's API client.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.IBaseResponse
import com.miririo.mod_main.bean.CalendarStatisticsBean
import http.user.UserRequestParams

/**
 * 获取账单列表 / 日历统计请求
 *
 * 构造 params + 调用 API
 */
internal suspend fun billListRequest(
    month: String,
    model: HomeViewModel
): IBaseResponse<CalendarStatisticsBean> {
    val params = HashMap<String, Any>().apply {
        put("date_time", month)
        // The ledger id is read from the view model at call time.
        put("ledger_id", model.ledgerIdOf())
    }
    return model.apiClientOf().getCalendarStatistics(UserRequestParams.addUserParams(params))
}
