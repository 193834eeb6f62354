/*
 * Loads a month's bills. When bookIds is non-empty, it keeps only bills whose book, resolved
 * through bookService against rootBookId, is one of those ids.
 */
package app.bill

import app.di.UserComponent
import com.miririo.lib_repository.po.BillPO

suspend fun billListByDayLambda(repository: UserComponent, yearMonth: String, bookIds: List<String>, bookService: BillServiceImpl, rootBookId: String): List<BillPO> {
    var items = repository.getDatabase().billDao().getBillsByDate(yearMonth)
    if (bookIds.isNotEmpty()) {
        items = items.filter { po -> bookService.resolveBookId(po.bookId, rootBookId, includeSelf = true)?.let { bookIds.contains(it) } ?: false }
    }
    return items
}
