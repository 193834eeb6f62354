/*
 * Declares suspending book operations: lookups by id, user or level, listing children of a parent,
 * writes, and collecting the ids under a root book.
 */
package app.dao

import com.miririo.lib_repository.po.BookPO

interface BookRepository : AppService {
    suspend fun getBooksByNewUser(isNewUser: Boolean): List<BookPO?>

    suspend fun getBookByUserId(userId: Long): BookPO?
    suspend fun saveBook(source: BookPO): BookPO?
    suspend fun updateBook(updated: BookPO)
    suspend fun insertBook(bookPO: BookPO): BookPO?
     suspend fun deleteBook(id: String)
    /**
     * Unlike the nullable lookups, the return type is non-null, so an implementation must either
     * return a book or throw.
     */
    suspend fun getBookById(id: String): BookPO

    suspend fun getBooksByLevel(level: Int) : List<BookPO>
    suspend fun getChildBooks(parentId: String) : List<BookPO>
    
    // 根据根账本ID获取账本ID列表
    suspend fun getBookIds(rootBookId: String): List<String>


}
