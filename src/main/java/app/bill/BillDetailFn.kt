/*
 * Fetches one bill by id and fills in its icon resource from the category icon maps before
 * returning it.
 */
package app.bill

import app.category3.CategoryData
import app.bill4.BillVO

/** 查询账单详情，并自动回填图标资源。 */
suspend fun BillManager.getBillDetail(id: String): BillVO? {
    val bill = database.billDao().getBillDetailById(id)
    if (bill != null) {
        if (bill.billType == 2) {
            // Type 2 uses the expense icons and any other type uses the income icons; a key with
            // no entry leaves the field as loaded.
            CategoryData.categoryIcons[bill.categoryLocalResString]?.let { bill.categoryLocalRes = it }
        } else {
            CategoryData.incomeIcons[bill.categoryLocalResString]?.let { bill.categoryLocalRes = it }
        }
    }
    return bill
}
