package app.bill

import app.di.UserComponent
import app.ledger.LedgerWriter
import com.miririo.lib_repository.po.BookPO

/**
 * Book writes of BookServiceImpl, run on the given user's database. A deleted book is kept as a
 * flag so the deletion can be synced.
 */
object BookOperations {

    fun updateBook(repository: UserComponent, book: BookPO) {
        LedgerWriter.updateBook(repository.getDatabase().bookDao(), book)
    }

    fun deleteBook(repository: UserComponent, id: String) {
        LedgerWriter.markDeleted(repository.getDatabase().bookDao(), id)
    }

    /** The book, or a blank one when the id is unknown or deleted. */
    fun getBookById(repository: UserComponent, id: String): BookPO {
        return repository.getDatabase().bookDao().getBookById(id) ?: BookPO()
    }
}
