/*
 * Builds per-category summary rows for one year's bills, loading the whole year and narrowing it
 * to the chosen books in memory. Each row carries the year's overall income and expense totals
 * along with its own category sum and bill count.
 */
package app.bill

import app.bill4.BillCategoryVO
import app.bill4.BillVO
import app.category3.CategoryData
import app.di.UserComponent

class BillListByCategoryYearCoroutine (private val repository: UserComponent, private val year:String, private val bookIds:List<String>) {
    operator fun invoke(): List<BillCategoryVO> {
        // 根据年份获取 账单
        var billList:List<BillVO> = repository.getDatabase().billDao().getBillDetailsByYear(year)
        // 筛选账本
        if (bookIds.isNotEmpty()){
            // Each bill is checked against the bookIds list; an empty list skips the filter and
            // keeps every book.
            billList = billList.filter { it.bookId in bookIds }
        }
        var incomeSum = 0L
        var expendSum = 0L
        // 处理图标并计算总收入和总支出
        for (it in billList) {
            // Resolving icons changes the bills themselves, so value.first() below already holds
            // the mapped resource.
            if (it.billType == 2) {
                // 支出
                CategoryData.categoryIcons[it.categoryLocalResString]?.let { icon ->
                    it.categoryLocalRes = icon
                }
                expendSum += it.money
            }else {
                // 收入
                CategoryData.incomeIcons[it.categoryLocalResString]?.let { icon ->
                    it.categoryLocalRes = icon
                }
                incomeSum += it.money
            }
        }
        // 按 categoryId 分组 账单
        val groupedBillList =  billList.groupBy { it.categoryId }
        val list = mutableListOf<BillCategoryVO>()

        for ((_, value) in groupedBillList) {
            var sum = 0L
            for (it in value) {
                sum += it.money
            }
            // Name, icons and type come from the first bill of the group, and no color is passed.
            list.add(BillCategoryVO(
                incomeAllMoney = incomeSum,
                expendAllMoney = expendSum,
                categoryId = 0L,
                categoryName = value.first().categoryName,
                categoryIcon= value.first().categoryIcon,
                categoryLocalResString = value.first().categoryLocalResString,
                categoryLocalRes = value.first().categoryLocalRes,
                totalMoney = sum,
                totalCount = value.size,
                type = value.first().billType
            ))
        }
        return list
    }
}
