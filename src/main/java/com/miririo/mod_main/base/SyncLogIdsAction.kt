/*
 * Callback that ignores its argument and passes every non-null log_id from the listed items to the
 * view model as record-sync complete.
 */
package com.miririo.mod_main.base

import sync.TargetRecordSyncItem

class SyncLogIdsAction(
    private val list: List<TargetRecordSyncItem>,
    private val model: BaseTargetSyncViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        list.forEach { syncSuccessLog ->
            syncSuccessLog.log_id?.let {
                model.callSetTargetRecordSyncComplete(it)
            }
        }
    }
}
