/*
 * Finds local bills whose ids are absent from the server id list and turns each into a BillRecord.
 * It looks up each bill's category to set the resource name that is stored as imageUrl.
 */
package app.bill

import app.category3.CategoryData
import app.ledger.EntityFactory
import entity.BillRecord

/**
 * 统计本地有、服务端缺失的账单记录。
 */
suspend fun BillManager.getMissingBills(serverIds: List<String>): ArrayList<BillRecord> {
    val localBills = database.billDao().getAllBills() ?: arrayListOf()
    // A hash set keeps each id lookup constant-time instead of scanning the list for every bill.
    val serverIdSet = serverIds.toHashSet()
    val missingData = localBills.filter { !serverIdSet.contains(it.id) }

    val records = ArrayList<BillRecord>()
    missingData.forEach { bill ->
        val category = database.categoryDao().getCategoryById(bill.categoryId)
        // Type 1 maps the category resource as income and other types as expense; a missing
        // category leaves imageUrl empty.
        val categoryName = if (bill.type == 1) {
            category?.let { CategoryData.getIncomeResourceName(it.localRes) }
        } else {
            category?.let { CategoryData.getCategoryResourceName(it.localRes) }
        }
        records.add(
            EntityFactory.createBillEntity(
                aid = bill.id,
                title = bill.remark,
                categoryId = bill.categoryId,
                money = bill.money,
                bill_time = bill.time,
                type = bill.type,
                is_delete = bill.deleted,
                imageUrl = categoryName ?: "",
                bookId = bill.bookId,
                accountId = bill.fromCapitalId
            )
        )
    }
    return records
}
