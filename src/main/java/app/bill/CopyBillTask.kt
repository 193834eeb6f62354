/*
 * Copies every bill from fromDate onto toDate. Each loaded bill gets a fresh id, the parsed toDate
 * time and new create and update stamps, and is then saved through insertOrReplaceBill under its
 * new id.
 */
package app.bill

import app.common.AppUtils
import app.di.UserComponent

/**
 * 复制账单（将某天所有账单复制到指定日期）
 */
class CopyBillTask(
    private val repository: UserComponent,
    private val fromDate: String,
    private val service: BillServiceImpl,
    private val toDate: String
) {
    suspend operator fun invoke() {
        val bills = repository.getDatabase().billDao().getBillsByDate(fromDate)
        if (bills.isNotEmpty()) {
            for (bill in bills) {
                bill.id = AppUtils.randomId()
                bill.time = service.parseDateToMillis(toDate)
                bill.createTime = AppUtils.currentTimeMillis()
                bill.updateTime = AppUtils.currentTimeMillis()
                repository.getDatabase().billDao().insertOrReplaceBill(bill)
            }
        }
    }
}
