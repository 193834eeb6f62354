/*
 * Suspending request that sends the plan data string to the repository's syncTargets call, wrapped
 * by RequestParamsHelper.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.IBaseResponse
import kotlin.jvm.internal.Ref
import request.RequestParamsHelper

class SyncPlanDataRequest(
    private val planData: Ref.ObjectRef<String>,
    private val model: BaseTargetSyncViewModel
) {
    suspend operator fun invoke(): IBaseResponse<Any> {
        return model.accessRepository().syncTargets(
            map = RequestParamsHelper.createRequestParams(
                HashMap<String, Any>().apply {
                    // The string is read from the shared ObjectRef when the request runs, not when
                    // it is built.
                    this["plan_data"] = planData.element
                }
            ))
    }
}
