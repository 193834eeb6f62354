/*
 * Sets a bill's sync status to 2; deleted bills are removed rather than updated, and an unknown id
 * does nothing.
 */
package app.bill

/**
 * 标记账单同步完成。
 * 清理已删除数据，保留未删除数据并更新同步状态。
 */
suspend fun BillManager.setBillSyncComplete(id: String) {
    val bill = database.billDao().getBillById(id)
    if (bill != null) {
        bill.syncStatus = 2
        if (bill.deleted == 1) {
            database.billDao().deleteBillById(id)
        } else {
            database.billDao().updateBill(bill)
        }
    }
}
