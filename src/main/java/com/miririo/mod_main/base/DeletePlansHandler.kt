/*
 * Error callback that ignores its error and marks each listed plan with a non-null aid as
 * sync-complete.
 */
package com.miririo.mod_main.base

import model.PlanSyncItem

class DeletePlansHandler(
        private val list: List<PlanSyncItem>, private val viewModel: BasePlanSyncViewModel
) : (Any) -> Unit {
    override fun invoke(error: Any) {
        list.forEach { logs ->
            logs.aid?.let { l ->
                viewModel.callSetPlanSyncComplete(l)
            }
        }
    }
}
