/*
 * Room queries over zz_book. Reads skip rows with deleted = 1 and list books by ascending
 * sortOrder; level and parentId group books, and getTopLevelBooks and getChildBooks read those
 * groups one step at a time. Removal is either soft through markBookDeleted or a hard wipe of the
 * whole table.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miririo.lib_repository.po.BookPO

@Dao
abstract class BookDao {

    @Query("SELECT * FROM zz_book WHERE deleted=0 ORDER BY sortOrder ASC")
    abstract fun getAllBooks(): List<BookPO>

    /**
     * If the user has several level-1 books, LIMIT 1 without ORDER BY returns one in no defined
     * order.
     */
    @Query("SELECT * FROM zz_book WHERE userId=:userId AND deleted=0 AND level=1 LIMIT 1")
    abstract fun getDefaultBookByUserId(userId: Long): BookPO?

    // 按层级查询账本
    @Query("SELECT * FROM zz_book WHERE deleted=0 AND level=:level ORDER BY sortOrder ASC")
    abstract fun getBooksByLevel(level: Int): List<BookPO>

    // 查询一级账本（level=1 或 level=0 的默认账本）
    @Query("SELECT * FROM zz_book WHERE deleted=0 AND (level=1 OR level=0) ORDER BY sortOrder ASC")
    abstract fun getTopLevelBooks(): List<BookPO>

    // 按 parentId 查询子账本
    @Query("SELECT * FROM zz_book WHERE parentId=:parentId AND deleted=0 ORDER BY sortOrder ASC")
    abstract fun getChildBooks(parentId: String): List<BookPO>

    /**
     * The lowest sortOrder wins; the result is null when no non-deleted book exists.
     */
    @Query("SELECT * FROM zz_book WHERE deleted=0 ORDER BY sortOrder ASC LIMIT 1")
    abstract fun getFirstBook(): BookPO?

    @Query("SELECT * FROM zz_book WHERE id=:id AND deleted=0")
    abstract fun getBookById(id: String): BookPO?

    @Insert
    abstract fun insertBook(book: BookPO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceBook(book: BookPO)

    /**
     * 逻辑删除账本：标记 deleted = 1，不删除账本关联的账单和预算
     *
     * @param id 要删除的账本ID
     */
    @Query("UPDATE zz_book SET deleted=1, updateTime=:updateTime, syncStatus=:syncStatus WHERE id=:id")
    abstract fun markBookDeleted(id: String, updateTime: Long, syncStatus: Int)

    /**
     * Hard delete of every row, soft-deleted ones included.
     */
    @Query("DELETE FROM zz_book")
    abstract fun deleteAllBooks()

    @Update
    abstract fun updateBook(book: BookPO)


}
