/*
 * Reads a bill by id, sets the new money and a fresh updateTime, and saves it with
 * insertOrReplaceBill.
 */
package app.bill

import com.miririo.lib_repository.po.BillPO

import app.common.AppUtils
import app.di.UserComponent

class UpdateBillMoneyCoroutine (private val repository: UserComponent, private val billId:String,private val money:Long) {
    operator fun invoke(): BillPO? {
        val res = repository.getDatabase().billDao().getBillById(billId)
        // An unknown id skips the write and returns null.
        res?.let {
            it.money = money
            it.updateTime = AppUtils.currentTimeMillis()
            repository.getDatabase().billDao().insertOrReplaceBill(it)
        }
        return res
    }
}
