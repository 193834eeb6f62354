/*
 * Requests one page of server plans, sending page and sync_time, through the view model's
 * repository.
 */
package com.miririo.mod_main.base

import bean.PlanBean

import com.miririo.mod_base.http.IBaseResponse

import paging.PageList

import params.RequestParamsHelper

import java.util.HashMap

suspend fun syncPlanPageRequest(viewModel: BasePlanSyncViewModel, page: Int, syncTime: Long): IBaseResponse<PageList<PlanBean>> {
    val mapString = HashMap<String, Any>()
    mapString["page"] = page
    // The page size is fixed; paging ends only on an empty page, not on a short one.
    mapString["perpage"] = 100
    mapString["sync_time"] = syncTime
    return viewModel.callGetRecordRepo().getPlanList(RequestParamsHelper.buildParams(mapString))
}
