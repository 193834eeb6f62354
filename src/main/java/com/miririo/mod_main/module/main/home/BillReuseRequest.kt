/*
 * Suspend request that calls batchReuse with an old date and a new date for the current book.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.IBaseResponse
import http.user.UserRequestParams
import app.user.session.UserSessionManager

suspend fun HomeViewModel.billReuseRequest(
    oldDate: String,
    newDate: String
): IBaseResponse<Any> {
    val params = UserRequestParams.addUserParams(HashMap<String, Any>().apply {
        // The ledger id is read from the stored user preferences rather than taken as a parameter,
        // so the request always uses the currently selected book.
        put("ledger_id", UserSessionManager.getUserPreferences().getCurrentBookId())
        put("old_date", oldDate)
        put("new_date", newDate)
    })
    return HomeViewModel.apiServiceOf(this).batchReuse(params)
}
