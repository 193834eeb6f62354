/*
 * Merges an incoming bill into local storage: it inserts when there is no local copy and otherwise
 * may update it. It returns the local row read before any write, so null means an insert.
 */
package app.bill

import com.miririo.lib_repository.po.BillPO

import app.di.UserComponent

class SyncInsertOrUpdateBillCoroutine (
    private val repository: UserComponent,
    private val source: BillPO,
    private val service: BillServiceImpl
) {
    suspend operator fun invoke(): BillPO? {
        val bill = repository.getDatabase().billDao().getBillById(source.id)
        if (bill == null){// 没有本地旧数据,直接插入
            service.callInsertBill(source)
        }else{// 有本地旧数据
            // With syncStatus 0 the incoming bill wins only if its updateTime is strictly later;
            // any other status updates unconditionally.
            if (bill.syncStatus == 0){// 判断是否需要更新
                if (bill.updateTime < source.updateTime){
                    service.callUpdateBill(source)
                }
            }else{// 更新本地
                service.callUpdateBill(source)
            }
        }
        return bill
    }
}
