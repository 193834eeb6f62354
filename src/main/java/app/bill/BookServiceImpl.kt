/*
 * Serves book data for whichever user is current. Each method fetches that user's repository from
 * RepositoryManager and runs its DAO or BookOperations work inside withContext on the repository's
 * scope. No state is kept between calls. Reads mostly go straight to bookDao, while update, delete
 * and lookup by id go through BookOperations. getBookIds walks the parent/child book tree to build
 * a flat list of ids.
 */
package app.bill

import app.bill.dao.BookDao
import app.dao.BookRepository
import app.di.RepositoryManager
import com.miririo.lib_repository.po.BookPO
import kotlinx.coroutines.withContext

/**
 * 账本服务实现类，提供账本相关的服务。
 */
internal class BookServiceImpl : BookRepository {
    override suspend fun updateBook(updated: BookPO) {
        // The repository is looked up again on every call; no field holds it between calls.
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            BookOperations.updateBook(repository, updated)
        }
    }

    override suspend fun getBooksByNewUser(isNewUser: Boolean): List<BookPO> {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        val dao = repository.getDatabase().bookDao()
        // The DAO is fetched on the caller's context; only the query itself runs on the repository
        // scope.
        return withContext(repository.getScope()) { dao.getAllBooks() }
    }

    override suspend fun saveBook(source: BookPO): BookPO {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // Insert-or-replace, so a book whose key matches an existing row overwrites it; the
            // same instance passed in is returned.
            repository.getDatabase().bookDao().insertOrReplaceBook(source)
            source
        }
    }

    override suspend fun insertBook(bookPO: BookPO): BookPO {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val dao = repository.getDatabase().bookDao()
            withContext(repository.getScope()) { dao.insertBook(bookPO) }
            bookPO
        }
    }

    override suspend fun getBooksByLevel(level: Int): List<BookPO> {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        val dao = repository.getDatabase().bookDao()
        return withContext(repository.getScope()) {
            // Level 2 maps to top-level books, level 3 to books the DAO stores at level 2, and any
            // other value, such as 0 or 1, to all books.
            when (level) {
                2 -> dao.getTopLevelBooks()
                3 -> dao.getBooksByLevel(2)
                else -> dao.getAllBooks()
            }
        }
    }

    override suspend fun deleteBook(id: String) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            BookOperations.deleteBook(repository, id)
        }
    }

    override suspend fun getBookById(id: String): BookPO {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            BookOperations.getBookById(repository, id)
        }
    }

    override suspend fun getBookByUserId(userId: Long): BookPO? {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // Null when the DAO finds no default book for this user id.
            repository.getDatabase().bookDao().getDefaultBookByUserId(userId)
        }
    }

    override suspend fun getChildBooks(parentId: String): List<BookPO> {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        val dao = repository.getDatabase().bookDao()
        return withContext(repository.getScope()) { dao.getChildBooks(parentId) }
    }

    override suspend fun getBookIds(rootBookId: String): List<String> {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        val dao = repository.getDatabase().bookDao()

        // Collects the id of the book (if included or enabled) and of all its descendants.
        fun collectBookIds(result: MutableList<String>, dao: BookDao, currentBook: BookPO, includeCurrent: Boolean) {
            // The root is always added because it is passed with includeCurrent true; descendants
            // are added only when enable is 1. Children of a disabled book are still visited, so
            // root A with a disabled child B and an enabled grandchild C gives [A, C].
            if ((includeCurrent || currentBook.enable == 1) && !result.contains(currentBook.id)) {
                result.add(currentBook.id)
            }
            // One DAO query per visited book, made recursively in depth-first order.
            val children = dao.getChildBooks(currentBook.id)

            for (child in children) {
                collectBookIds(result, dao, child, false)
            }
        }

        return withContext(repository.getScope()) {
            val ids = arrayListOf<String>()
            val rootBook = dao.getBookById(rootBookId)
            // An unknown root id yields an empty list rather than an error.
            if (rootBook != null) {
                collectBookIds(ids, dao, rootBook, true)
            }
            ids
        }
    }
}
