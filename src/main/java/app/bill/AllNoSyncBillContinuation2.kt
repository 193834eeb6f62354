/*
 * Reads one page of up to 100 unsynced bills starting at offset, looks up each bill's category,
 * and turns every bill into a BillRecord carrying a resource name resolved from that category's
 * localRes. Bills of type 1 use the income lookup and all other types use the expense lookup.
 */
package app.bill

import app.category3.CategoryData
import app.di.UserComponent
import app.ledger.EntityFactory
import entity.BillRecord

suspend fun UserComponent.AllNoSyncBillContinuation2(offset: Int): ArrayList<BillRecord> {
    val billEntityList = arrayListOf<BillRecord>()
    val billSyncUnsyncBills = getDatabase().billDao().getUnsyncedBillsPaged(100, offset)
    billSyncUnsyncBills.forEach { bill ->
        val category = getDatabase().categoryDao().getCategoryById(bill.categoryId)
        // A missing category or a null localRes gives an empty resource name instead of an error.
        val resName = when (bill.type) {
            1 -> {
                category?.localRes?.let { CategoryData.getIncomeResourceName(it) }.orEmpty()
            }

            else -> {
                category?.localRes?.let { CategoryData.getCategoryResourceName(it) }.orEmpty()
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
