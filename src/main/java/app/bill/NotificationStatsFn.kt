/*
 * Returns the DAO's today income and expense summary unchanged, for notification use.
 */
package app.bill

import app.bill4.AnnualSummaryVO

/**
 * 查询通知统计数据。
 */
suspend fun BillManager.notificationStats(): AnnualSummaryVO {
    return database.billDao().getTodayIncomeAndExpenseSummary()
}
