/*
 * Loads a month's bills, optionally narrows them to the given books, fills in icons, and sums
 * expense and income totals. It then groups the bills by category into one summary per category.
 */
package app.bill

import app.category3.CategoryData
import app.bill4.BillCategoryVO
import app.bill4.BillVO

/**
 * 按月份查询账单并按分类汇总（按账本过滤）。
 * bookIds 为空时查询全部账本。
 */
suspend fun BillManager.getBillListByCategoryTitleList(time: String, bookIds: List<String>): List<BillCategoryVO> {
    var bills: List<BillVO> = database.billDao().getBillDetailsByMonth(time)
    if (bookIds.isNotEmpty()) {
        // The month query takes no book list, so book filtering happens here in memory.
        bills = bills.filter { it.bookId in bookIds }
    }
    var expenseMount: Long = 0
    var incomeMount: Long = 0

    for (bill in bills) {
        if (bill.billType == 2) {
            CategoryData.categoryIcons[bill.categoryLocalResString]?.let { bill.categoryLocalRes = it }
            // Expense and income totals cover all filtered bills, so every BillCategoryVO carries
            // the same two month-wide totals.
            expenseMount += bill.money
        } else {
            CategoryData.incomeIcons[bill.categoryLocalResString]?.let { bill.categoryLocalRes = it }
            incomeMount += bill.money
        }
    }

    // Each group gets its bill sum as totalMoney and its size as totalCount; for example, bills of
    // 300 and 200 in one category give 500 and 2.
    val billCategoryList = bills.groupBy { it.categoryId }.map { entry ->
        val list = entry.value
        var categoryTypeMount: Long = 0
        for (vo in list) {
            categoryTypeMount += vo.money
        }
        // 分类信息取自该分类下的第一条账单
        val first = list.first()
        BillCategoryVO(
            incomeMount,
            expenseMount,
            0L,
            categoryName = first.categoryName,
            categoryIcon = first.categoryIcon,
            categoryLocalResString = first.categoryLocalResString,
            categoryLocalRes = first.categoryLocalRes,
            type = first.billType,
            totalMoney = categoryTypeMount,
            totalCount = list.size
        )
    }
    return billCategoryList
}
