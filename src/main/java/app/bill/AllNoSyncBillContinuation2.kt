package app.bill

import app.category3.getCategoryResourceName
import app.category3.getIncomeResourceName
import app.di.UserComponent
import app.ledger.EntityFactory
import entity.BillRecord

suspend fun UserComponent.AllNoSyncBillContinuation2(offset: Int): ArrayList<BillRecord> {
    val billEntityList = arrayListOf<BillRecord>()
    // Fetches a page of at most 100 unsynced bills starting at offset. Advance offset by 100 for
    // the next page.
    val billSyncUnsyncBills = app.bill.dao.BillDao().getUnsyncedBillsPaged(100, offset)
    billSyncUnsyncBills.forEach { bill ->
        val category = db.CategoryDao().getCategoryById(bill.categoryId)
        // Type 1 uses the income resource name and other types the expense one. A missing category
        // yields an empty name.
        val resName = when (bill.type) {
            1 -> {
                category?.localRes?.getIncomeResourceName().orEmpty()
            }

            else -> {
                category?.localRes?.getCategoryResourceName().orEmpty()
            }
        }
        billEntityList += EntityFactory.createBillEntity(
            bill.id,
            bill.remark,
            bill.categoryId,
            bill.money,
            bill.time,
            bill.type,
            bill.deleted,
            resName,
            bill.bookId,
            bill.fromCapitalId
        )
    }
    return billEntityList
}
