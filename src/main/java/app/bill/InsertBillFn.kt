/*
 * Passes a new bill record straight to the bill DAO for insertion.
 */
package app.bill

import com.miririo.lib_repository.po.BillPO

/**
 * 新增账单记录。
 */
suspend fun BillManager.insertBill(bill: BillPO) {
    database.billDao().insertBill(bill)
}
