/*
 * Sends one month's budget to the server, with the month under date and the amount under money,
 * through the view model's record repository.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.IBaseResponse

import params.RequestParamsHelper

import java.util.HashMap

suspend fun editBudgetRemote(viewModel: BasePlanSyncViewModel, month: String, budget: Long): IBaseResponse<Any> {
    val mapString = HashMap<String, Any>()
    mapString["date"] = month
    mapString["money"] = budget
    return viewModel.callGetRecordRepo().editBudget(RequestParamsHelper.buildParams(mapString))
}
