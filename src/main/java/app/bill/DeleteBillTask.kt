/*
 * Deletes a bill. For guest users the row is removed outright, while for other users it is
 * soft-deleted by setting deleted to 1, refreshing updateTime and resetting syncStatus to 0.
 */
package app.bill

import app.common.AppUtils
import app.di.UserComponent

/**
 * 删除账单
 */
class DeleteBillTask(
    private val repository: UserComponent,
    private val id: String
) {
    suspend operator fun invoke() {
        if (repository.isGuest()) {
            // 直接物理删除
            repository.getDatabase().billDao().deleteBillById(id)
        } else {
            // 标记删除
            val billPO = repository.getDatabase().billDao().getBillById(id)
            // If no bill has this id, nothing happens.
            billPO?.let {
                it.deleted = 1
                it.updateTime = AppUtils.currentTimeMillis()
                it.syncStatus = 0
                repository.getDatabase().billDao().updateBill(it)
            }
        }
    }
}
