/*
 * Imports previewed bills into the current user's database and records the import.
 * importBillsFromPreview switches to the current user repository's scope. Inside one database
 * transaction it turns every pay and income BillVO into a new BillPO and inserts it. It then
 * writes a single InputRecordPO holding the source type, path and name.
 */
package app.bill

import app.bill4.BillVO
import app.dao.BillExporter
import app.di.RepositoryManager
import com.miririo.lib_repository.po.BillPO
import com.miririo.lib_repository.po.InputRecordPO
import kotlinx.coroutines.withContext
import java.util.UUID

class InputBillServiceImpl : BillExporter {
    override suspend fun importBillsFromPreview(
        type: Int,
        path: String,
        name: String,
        payList: List<BillVO>,
        incomeList: List<BillVO>
    ): Pair<Int, Int> {
        val currentUserBase = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(currentUserBase.getScope()) {
            val database = currentUserBase.getDatabase()
            val billDao = database.billDao()
            val inputRecordDao = database.inputRecordDao()
            // The transaction lambda increments this count, and it is read after runInTransaction
            // returns.
            var successCount = 0

            // Bills and the import record are written in a single transaction
            database.runInTransaction {
                // One timestamp is taken per import, so every bill and the import record share the
                // same create and update times.
                val now = System.currentTimeMillis()
                val userId = RepositoryManager.FACTORY.getInstance().getCurrentUserId()
                // Pay bills are inserted before income bills. For example, 3 pay plus 2 income
                // give 5 inserts and a count of 5. A duplicate entry in the preview becomes a
                // separate bill because each one gets a new random id.
                val allBills = payList + incomeList

                for (bill in allBills) {
                    val po = BillPO().apply {
                        setId(UUID.randomUUID().toString())
                        setType(bill.billType)
                        setMoney(bill.money)
                        setBookId(bill.bookId)
                        setCategoryId(bill.categoryId)
                        setCategoryName(bill.categoryName)
                        setFee(bill.fee)
                        setTime(bill.time)
                        setRemark(bill.remark)
                        setUserId(userId)
                        setCreateTime(now)
                        setUpdateTime(now)
                        setSyncStatus(0)
                    }
                    billDao.insertBill(po)
                    // The count rises only after insertBill returns. When the block completes, it
                    // equals allBills.size.
                    successCount++
                }

                // The record is written once per call, after the loop, even when both lists are
                // empty.
                inputRecordDao.insertReplace(
                    InputRecordPO().apply {
                        setId(UUID.randomUUID().toString())
                        setType(type)
                        setPath(path)
                        setName(name)
                        setCreateTime(now)
                        setUpdateTime(now)
                    }
                )
            }

            // The second element is always 0 here, and the first is the number of bills inserted.
            Pair(successCount, 0)
        }
    }
}
