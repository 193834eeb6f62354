/*
 * Holds the relative POST paths for sync calls, each naming a server method in the s query
 * parameter.
 */
package app.sync

/**
 * 增量同步接口路径常量。
 */
object SyncEndpoints {

    const val billToServer = "/?s=V1.Bill.SyncToServer"
    const val billCategoryToServer = "/?s=V1.BillCategory.SyncToServer"
    const val billAccountToServer = "/?s=V1.BillAccount.SyncToServer"
    const val targetToServer = "/?s=V1.Target.SyncToServer"
    const val planToServer = "/?s=V1.Plan.SyncToServer"
    const val ledgerToServer = "/?s=V1.Ledger.SyncToServer"

    const val billToApp = "/?s=V1.Bill.SyncToApp"
    const val billCategoryToApp = "/?s=V1.BillCategory.SyncToApp"
    const val billAccountToApp = "/?s=V1.BillAccount.SyncToApp"
    const val targetToApp = "/?s=V1.Target.SyncToApp"
    const val planToApp = "/?s=V1.Plan.SyncToApp"
    const val ledgerToApp = "/?s=V1.Ledger.SyncToApp"

    // 独立的 BatchSaveMoney 接口
    const val targetBatchSaveMoney = "/?s=V1.Target.BatchSaveMoney"
    const val planBatchSaveMoney = "/?s=V1.Plan.BatchSaveMoney"
}
