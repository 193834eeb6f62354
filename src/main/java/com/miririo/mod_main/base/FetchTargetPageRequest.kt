/*
 * Suspending request that asks the view model's repository for one page of targets, sending the
 * page number, a fixed page size and the sync time as parameters built by RequestParamsHelper.
 */
package com.miririo.mod_main.base

import bean.TargetBean
import com.miririo.mod_base.http.IBaseResponse
import paging.PageData
import request.RequestParamsHelper

/**
 * 从网络上获取目标
 *
 */
class FetchTargetPageRequest(
    private val page: Int,
    private val syncTime: Long,
    private val model: BaseTargetSyncViewModel
) {
    suspend operator fun invoke(): IBaseResponse<PageData<TargetBean>> {
        return model.accessRepository().getTargetList(
            map = RequestParamsHelper.createRequestParams(
                HashMap<String, Any>().apply {
                    this["page"] = page
                    // Each page holds at most 100 targets.
                    this["perpage"] = 100
                    this["sync_time"] = syncTime
                }
            ))
    }
}
