/*
 * Loads bills between startDate and endDate, from every book when bookIds is empty or only from
 * those books otherwise, then groups them by calendar day. Each day becomes a BillDayVO with its
 * bills newest first plus income and expense totals, and the days are ordered newest first.
 */
package app.bill

import app.bill4.BillDayVO
import app.bill4.BillVO
import app.di.UserComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按日期范围获取账单列表
 */
class BillListByRangeTask(
    private val bookIds: List<String>,
    private val repository: UserComponent,
    private val startDate: String,
    private val endDate: String
) {
    suspend operator fun invoke(): List<BillDayVO> {
        val rawBills = if (bookIds.isEmpty()) {
            repository.getDatabase().billDao().getBillDetailsByDateRange(startDate, endDate)
        } else {
            repository.getDatabase().billDao().getBillsByDateRangeWithBooks(startDate, endDate, bookIds)
        }
        // 按天分组
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Day keys are formatted in the device's default time zone, so a bill near midnight is
        // grouped under its local day.
        val grouped = rawBills.groupBy { formatter.format(Date(it.time)) }
        val result = grouped.map { (day, bills) ->
            val sorted = bills.sortedWith(TimeDescComparator())
            // Only billType 1 counts as income and only billType 2 counts as expense; bills of
            // other types stay in the list but add to neither total.
            val income = bills.filter { it.billType == 1 }.sumOf { it.money }
            val expense = bills.filter { it.billType == 2 }.sumOf { it.money }
            BillDayVO(day, sorted, income, expense)
        }.sortedWith(DayDescComparator())

        return result
    }

    /** 按天降序排序 */
    private class DayDescComparator : Comparator<BillDayVO> {
        override fun compare(o1: BillDayVO, o2: BillDayVO): Int {
            return o2.day.compareTo(o1.day)
        }
    }

    /** 按账单时间降序排序 */
    private class TimeDescComparator : Comparator<BillVO> {
        override fun compare(o1: BillVO, o2: BillVO): Int {
            return o2.time.compareTo(o1.time)
        }
    }
}
