/*
 * Passes the given bill unchanged to the DAO's updateBill and returns nothing.
 */
package app.bill

import com.miririo.lib_repository.po.BillPO

import app.di.UserComponent

class UpdateBillCoroutine (private val repository: UserComponent, private val source: BillPO) {
    operator fun invoke() {
        repository.getDatabase().billDao().updateBill(source)
    }
}
