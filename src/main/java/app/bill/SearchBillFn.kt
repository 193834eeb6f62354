/*
 * Searches bills by keyword, then fills in each result's icon resource from the expense map for
 * billType 2 or the income map otherwise, changing the returned objects in place.
 */
package app.bill

import app.category3.CategoryData
import app.bill4.BillVO

/**
 * 搜索账单并回填图标资源。
 */
suspend fun BillManager.searchBillList(keyword: String): List<BillVO> {
    val bills = database.billDao().searchBillsByKeyword(keyword)
    for (billVO in bills) {
        if (billVO.billType == 2) {
            CategoryData.categoryIcons[billVO.categoryLocalResString]?.let { billVO.categoryLocalRes = it }
        } else {
            CategoryData.incomeIcons[billVO.categoryLocalResString]?.let { billVO.categoryLocalRes = it }
        }
    }
    return bills
}
