/*
 * Callback that ignores its argument and marks each listed item's aid as plan-sync complete
 * through the view model.
 */
package com.miririo.mod_main.base

import sync.TargetSyncItem

class SyncAidsAction(
    private val list: List<TargetSyncItem>,
    private val model: BaseTargetSyncViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        list.forEach { syncSuccessLog ->
            syncSuccessLog.aid?.let {
                model.callSetPlanSyncComplete(it)
            }
        }
    }
}
