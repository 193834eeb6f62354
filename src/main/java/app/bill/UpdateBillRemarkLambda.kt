/*
 * Sets a bill's remark, stamps its update time and saves it back. It returns the updated bill, or
 * null when no bill has that id.
 */
package app.bill

import app.common.AppUtils
import app.di.UserComponent
import com.miririo.lib_repository.po.BillPO

suspend fun updateBillRemarkLambda(repository: UserComponent, billId: String, remark: String): BillPO? {
    val po = repository.getDatabase().billDao().getBillById(billId)
    if (po != null) {
        po.remark = remark
        po.updateTime = AppUtils.currentTimeMillis()
        repository.getDatabase().billDao().insertOrReplaceBill(po)
    }
    return po
}
