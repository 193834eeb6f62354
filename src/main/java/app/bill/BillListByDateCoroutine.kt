/*
 * Returns one day's bills straight from the DAO after swapping in local icon resources, from the
 * expense map for type 2 and the income map otherwise.
 */
package app.bill

import app.bill4.BillVO
import app.category3.CategoryData
import app.di.UserComponent

class BillListByDateCoroutine (private val repository: UserComponent, private val date:String) {
    operator fun invoke(): List<BillVO> {
        val res = repository.getDatabase().billDao().getBillDetailsByDate(date)
        for (it in res) {
            // A resource name missing from the map keeps the value the query gave.
            if (it.billType == 2) {
                // 支出
                CategoryData.categoryIcons[it.categoryLocalResString]?.let { icon ->
                    it.categoryLocalRes = icon
                }
            } else {
                // 收入
                CategoryData.incomeIcons[it.categoryLocalResString]?.let { icon ->
                    it.categoryLocalRes = icon
                }
            }
        }
        return res
    }
}
