/*
 * Uploads a string of plan data under the plan_data key through the view model's record repository
 * and returns the server response.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.IBaseResponse

import params.RequestParamsHelper

import java.util.HashMap

suspend fun syncPlanToServer(viewModel: BasePlanSyncViewModel, planData: String): IBaseResponse<Any> {
    val mapString = HashMap<String, Any>()
    mapString["plan_data"] = planData
    return viewModel.callGetRecordRepo().syncPlan(RequestParamsHelper.buildParams(mapString))
}
