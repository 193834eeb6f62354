/*
 * Error callback that ignores the error it receives and marks each listed plan record with a
 * non-null log_id as sync-complete.
 */
package com.miririo.mod_main.base

import model.PlanRecordSyncItem

class DeleteLogsHandler(
        private val list: List<PlanRecordSyncItem>, private val viewModel: BasePlanSyncViewModel
) : (Any) -> Unit {
    override fun invoke(error: Any) {
        list.forEach { logs ->
            logs.log_id?.let { l ->
                viewModel.callSetPlanRecordSyncComplete(l)
            }
        }
    }
}
