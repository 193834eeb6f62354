/*
 * Loads bills for a date range, optionally only from the given books, swaps in local icon
 * resources, and rolls them up into one summary row per category. The bill loop runs before
 * grouping so that the overall totals and resolved icons are ready to copy onto every row.
 */
package app.bill

import app.bill4.BillCategoryVO
import app.category3.CategoryData
import app.di.UserComponent

class BillListByCategoryRangeCoroutine (
    private val repository: UserComponent,
    private val bookIds: List<String>,
    private val startDate: String,
    private val endDate: String
) {
    operator fun invoke(): List<BillCategoryVO> {
        // An empty bookIds list means every book, not none.
        val billList = if (bookIds.isEmpty()) {
            // 不筛选账本
            repository.getDatabase().billDao().getBillDetailsByDateRange(startDate, endDate)
        } else {
            // 筛选指定的多个账本
            repository.getDatabase().billDao().getBillsByDateRangeWithBooks(startDate, endDate, bookIds)
        }
        
        var incomeSum = 0L
        var expendSum = 0L
        
        // 处理图标并计算总收入和总支出
        for (it in billList) {
            // Type 2 counts as expense and any other value counts as income; a resource name
            // missing from the map keeps its current categoryLocalRes.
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
                color = 0,
                type = value.first().billType
            ))
        }
        
        return list
    }
}
