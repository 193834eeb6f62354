/*
 * Builds the per-day bill view for one month. Bills are loaded, optionally narrowed to the
 * selected books, and given category icons. They are then grouped by calendar day and returned as
 * day summaries, newest day first.
 */
package app.bill

import app.bill4.BillDayVO
import app.bill4.BillVO
import app.category3.CategoryData
import app.di.UserComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun billListByMonthLambda(repository: UserComponent, bookIds: List<String>, yearMonth: String, bookService: BillServiceImpl, rootBookId: String): List<BillDayVO> {
    val dao = repository.getDatabase().billDao()
    val items = if (bookIds.isEmpty()) {
        dao.getBillDetailsByMonth(yearMonth)
    } else {
        val raw = dao.getBillDetailsByMonth(yearMonth)
        // A bill whose book id resolves to null is dropped from the result.
        val filtered = raw.filter { bill ->
            bookService.resolveBookId(bill.bookId, rootBookId, includeSelf = true)?.let { bookIds.contains(it) } ?: false
        }
        filtered
    }
    items.forEach {
        // Type 2 bills take icons from categoryIcons and all other types from incomeIcons; an
        // unknown key leaves categoryLocalRes unchanged.
        when (it.billType) {
            2 -> CategoryData.categoryIcons[it.categoryLocalResString]?.let { res -> it.categoryLocalRes = res }
            else -> CategoryData.incomeIcons[it.categoryLocalResString]?.let { res -> it.categoryLocalRes = res }
        }
    }
    val map = mutableMapOf<String, MutableList<BillVO>>()
    // The formatter uses the default locale and time zone, so bills fall into day buckets by
    // device-local date.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    items.forEach {
        val timeString = sdf.format(Date(it.time))
        map.getOrPut(timeString) { mutableListOf() }.add(it)
    }
    val result = mutableListOf<BillDayVO>()
    map.forEach {
        // Each day holds its bills sorted newest first, then the sum of its type 1 bills, then the
        // sum of its type 2 bills.
        result.add(
            BillDayVO(
                it.key,
                it.value.sortedWith(TimeSortComparator()),
                it.value.filter { b -> b.billType == 1 }.sumOf { b -> b.money },
                it.value.filter { b -> b.billType == 2 }.sumOf { b -> b.money }
            )
        )
    }
    return result.sortedWith(DaySortComparator())
}
