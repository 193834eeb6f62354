/*
 * Loads a year's bills and, if bookIds is given, keeps only those whose book resolves through
 * service.resolveBookId against rootBookId to one of them. It then attaches a category icon to
 * each bill and groups the bills by two-digit month. Each month becomes a BillDayVO whose day
 * field holds the month, with bills newest first and income and expense totals, and months are
 * ordered from December down to January.
 */
package app.bill

import app.bill4.BillDayVO
import app.bill4.BillVO
import app.category3.CategoryData
import app.di.UserComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按年份获取账单列表
 */
class BillListByYearTask(
    private val repository: UserComponent,
    private val bookIds: List<String>,
    private val year: String,
    private val service: BillServiceImpl,
    private val rootBookId: String
) {
    suspend operator fun invoke(): List<BillDayVO> {
        val billDao = repository.getDatabase().billDao()
        val rawBills = if (bookIds.isEmpty()) {
            billDao.getBillDetailsByYear(year)
        } else {
            // With a book filter, the whole year is still fetched and then filtered in memory; a
            // bill whose book resolves to null is dropped.
            val all = billDao.getBillDetailsByYear(year)
            all.filter { e->
                val target = service.resolveBookId(e.bookId, rootBookId, true)
                target != null && bookIds.contains(target)
            }
        }
        rawBills.forEach {
            if (it.billType == 2){
                // Expense bills (type 2) look up their icon in categoryIcons and all other bills
                // look it up in incomeIcons; when the key is missing, the existing
                // categoryLocalRes is left unchanged.
                CategoryData.categoryIcons[it.categoryLocalResString]?.let { img ->
                    it.categoryLocalRes = img
                }
            }else{
                CategoryData.incomeIcons[it.categoryLocalResString]?.let { img ->
                    it.categoryLocalRes = img
                }
            }

        }
        // 2. 按月份 (格式 MM) 分组
        val formatter = SimpleDateFormat("MM", Locale.getDefault())

        // Month keys are zero-padded, so a bill in March is grouped under "03".
        val grouped = rawBills.groupBy {
            formatter.format(Date(it.time))
        }

        // 3. 转换为 BillDayVO 列表
        val result = grouped.map { (month, bills) ->
            // 内存排序：账单按时间倒序
            val sorted = bills.sortedWith(TimeDescComparator())
            
            // 计算月度统计
            val income = bills.filter { it.billType == 1 }.sumOf { it.money }
            // As with daily grouping, only type 1 adds to income and only type 2 adds to expense;
            // other types add to neither.
            val expense = bills.filter { it.billType == 2 }.sumOf { it.money }

            BillDayVO(
                day = month,
                list = sorted,
                income = income,
                pay = expense
            )
        }.sortedWith(DayDescComparator()) // 月份倒序 (12月 -> 01月)
        return result
    }

    private class DayDescComparator : Comparator<BillDayVO> {
        override fun compare(o1: BillDayVO, o2: BillDayVO): Int {
            // 对于 MM 字符串，字典序即为大小序
            return o2.day.compareTo(o1.day)
        }
    }

    private class TimeDescComparator : Comparator<BillVO> {
        override fun compare(o1: BillVO, o2: BillVO): Int {
            return o2.time.compareTo(o1.time)
        }
    }
}
