/*
 * Uploads a string of plan record data under the log_data key through the view model's record
 * repository and returns the server response.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.IBaseResponse

import params.RequestParamsHelper

import java.util.HashMap

suspend fun synPlanRecordToServer(viewModel: BasePlanSyncViewModel, logData: String): IBaseResponse<Any> {
    val mapString = HashMap<String, Any>()
    mapString["log_data"] = logData
    return viewModel.callGetRecordRepo().syncPlanRecord(RequestParamsHelper.buildParams(mapString))
}
