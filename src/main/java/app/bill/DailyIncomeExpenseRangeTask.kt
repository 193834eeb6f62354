/*
 * Builds one chart point for each calendar day from calStart to calEnd, both ends included, and
 * gives days without bills zero income and zero pay. Daily totals come from the DAO, either across
 * all books or only for bookIds, and are matched to days by formatting each cursor date with sdf.
 * A final point with an empty label repeats the last day's values.
 */
package app.bill

import app.bill4.DailyIncomeExpenseShowVO
import app.di.UserComponent
import app.format.formatCents
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 获取每日收支范围数据
 */
class DailyIncomeExpenseRangeTask(
    private val bookIds: List<String>,
    private val repository: UserComponent,
    private val calStart: Calendar,
    private val calEnd: Calendar,
    private val sdf: SimpleDateFormat
) {
    suspend operator fun invoke(): ArrayList<DailyIncomeExpenseShowVO> {
        val list = if (bookIds.isEmpty()) {
            repository.getDatabase().billDao().getDailyIncomeAndExpense(
                calStart.timeInMillis, calEnd.timeInMillis
            )
        } else {
            repository.getDatabase().billDao().getIncomeAndExpenseForRangeWithBooks(
                calStart.timeInMillis, calEnd.timeInMillis, bookIds
            )
        }

        // 方便查找
        val map = list.associateBy { it.day }

        // 生成最终 List
        val finalList = ArrayList<DailyIncomeExpenseShowVO>()

        //逐天遍历补全数据
        val calCursor = calStart.clone() as Calendar

        while (!calCursor.after(calEnd)) {
            val dayStr = sdf.format(calCursor.time)  // 完整日期字符串
            // With a yyyy-MM-dd pattern, this keeps only the MM-dd part as the label.
            val displayDay = dayStr.substring(5)     // 去掉前 5 个字符

            val data = map[dayStr]

            finalList.add(
                DailyIncomeExpenseShowVO(
                    day = displayDay,
                    income = data?.income?.formatCents()?.toFloat() ?: 0F,
                    pay = data?.pay?.formatCents()?.toFloat() ?: 0F
                )
            )

            calCursor.add(Calendar.DAY_OF_MONTH, 1)
        }
        // 末尾追加一个空标签的点，数值与最后一天相同
        finalList.lastOrNull()?.let { (_, income, pay) ->
            finalList.add(
                DailyIncomeExpenseShowVO(
                    day = "",
                    income = income,
                    pay = pay
                )
            )
        }
        return finalList
    }
}
