/*
 * Suspending request that sends the log data string to the repository's syncTargetRecords call,
 * wrapped by RequestParamsHelper.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.IBaseResponse
import kotlin.jvm.internal.Ref
import request.RequestParamsHelper

class SyncTargetRecordRequest(
    private val logData: Ref.ObjectRef<String>,
    private val model: BaseTargetSyncViewModel
) {
    suspend operator fun invoke(): IBaseResponse<Any> {
        return model.accessRepository().syncTargetRecords(
            map = RequestParamsHelper.createRequestParams(
                HashMap<String, Any>().apply {
                    // The string is read from the shared ObjectRef when the request runs, not when
                    // it is built.
                    this["log_data"] = logData.element
                }
            ))
    }
}
