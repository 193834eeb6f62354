/*
 * Returns true when the bill DAO finds a bill matching both this money and this time value.
 */
package app.bill

import app.di.UserComponent

/**
 * 检查相同金额与时间的账单是否存在
 */
class BillExistsCheckTask(
    private val repository: UserComponent,
    private val money: Long,
    private val dataTime: Long
) {
    suspend operator fun invoke(): Boolean {
        return repository.getDatabase().billDao().findBillByMoneyAndTime(money, dataTime) != null
    }
}
