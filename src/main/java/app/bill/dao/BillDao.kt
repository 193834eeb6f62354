/*
 * Room queries over zz_bill, whose time column holds epoch milliseconds. Whenever a query turns
 * that time into a date string it divides by 1000 and applies 'localtime', so the day, month or
 * year a bill falls in follows the device time zone at query time. Totals use conditional SUMs:
 * type 1 rows add to income, type 2 rows add to pay, and other types add to neither. Detail reads
 * LEFT JOIN category, book and capital into BillVO. Most reads skip rows with deleted = 1, and
 * every method here is synchronous.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.bill4.AnnualSummaryVO
import app.bill4.BillTypeMoneyVO
import app.bill4.BillVO
import app.bill4.DailyIncomeExpense
import app.bill4.MonthlySummary
import app.bill4.YearSummary
import com.miririo.lib_repository.po.BillPO

@Dao
abstract class BillDao {

    /**
     * Returns one row per local 'YYYY-MM' month of the given year that has a non-deleted bill,
     * newest first; months with no bills are absent rather than zero. year is compared as text, so
     * it must be the four-digit form that strftime('%Y') produces.
     */
    @Query(
        """
        SELECT 
            strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') AS month,
            SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
            SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
        FROM zz_bill
        WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = :year AND deleted = 0
        GROUP BY month
        ORDER BY month DESC
    """,
    )
    abstract fun getMonthlyTotalsByYear(year: String): List<MonthlySummary>

    /**
     * Without GROUP BY this always returns exactly one row; if the year has no bills, SQLite's SUM
     * makes both columns NULL rather than 0.
     */
    @Query(
        """
        SELECT 
           SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
           SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
        FROM zz_bill 
        WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = :year AND deleted = 0
    """,
    )
    abstract fun getIncomeAndExpenseForYear(year: String): AnnualSummaryVO

    /**
     * Totals across all non-deleted bills regardless of date or book; getOverallTotalsSummary runs
     * identical SQL.
     */
    @Query(
        """
        SELECT 
           SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
           SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
        FROM zz_bill 
        WHERE deleted = 0
    """,
    )
    abstract fun getOverallTotals(): AnnualSummaryVO

    /**
     * '%W' numbers weeks from 00 with Monday as the first day and restarts each year. The year
     * check therefore keeps equal week numbers from past years out, and days of the current week
     * that fall in the previous year are not counted.
     */
    @Query(
        """
    SELECT
        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
    FROM zz_bill
    WHERE strftime('%W', time / 1000, 'unixepoch', 'localtime') = strftime('%W', 'now', 'localtime')
      AND strftime('%Y', time / 1000, 'unixepoch', 'localtime') = strftime('%Y', 'now', 'localtime')
      AND deleted = 0
""",
    )
    abstract fun getThisWeekTotals(): AnnualSummaryVO

    @Query(
        """
    SELECT
        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
    FROM zz_bill
    WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = strftime('%Y', 'now', 'localtime')
      AND deleted = 0
""",
    )
    abstract fun getThisYearTotals(): AnnualSummaryVO

    /**
     * Matches the local calendar month containing now by comparing 'YYYY-MM' text, not a rolling
     * 30-day window.
     */
    @Query(
        """
    SELECT
        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
    FROM zz_bill
    WHERE strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') = strftime('%Y-%m', 'now', 'localtime')
      AND deleted = 0
""",
    )
    abstract fun getCurrentMonthTotals(): AnnualSummaryVO

    /**
     * Uses Room's default ABORT strategy, so a duplicate primary key throws instead of overwriting
     * the existing row.
     */
    @Insert
    abstract fun insertBill(bill: BillPO)

    /**
     * REPLACE deletes the conflicting row and inserts this one, so every column, deleted and
     * syncStatus included, takes the given BillPO's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceBill(bill: BillPO)

    /**
     * An empty keyword switches the filter off. Otherwise the keyword matches anywhere in the
     * category name or remark; any % or _ in it acts as a LIKE wildcard, and case is ignored only
     * for ASCII letters. Category columns are not COALESCEd, so a bill without a category row
     * returns nulls there and can match only by remark. Results are newest time first.
     */
    @Query(
        """SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime, category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE bill.deleted = 0 AND (:keyword='' OR category.name LIKE '%'||:keyword||'%' OR bill.remark LIKE '%'||:keyword||'%') ORDER BY bill.time DESC""",
    )
    abstract fun searchBillsByKeyword(keyword: String): List<BillVO>

    /**
     * Book filtering is decided by bookIdsSize, not by the list: 0 keeps every book, and any other
     * value keeps only bills whose bookId is in bookIds. The default value keeps the two in step.
     */
    @Query(
        """SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE bill.deleted = 0 AND (:keyword='' OR category.name LIKE '%'||:keyword||'%' OR bill.remark LIKE '%'||:keyword||'%') AND (:bookIdsSize = 0 OR bill.bookId IN (:bookIds)) ORDER BY bill.time DESC""",
    )
    abstract fun searchBillsByKeywordWithBooks(
        keyword: String,
        bookIds: List<String>,
        bookIdsSize: Int = bookIds.size
    ): List<BillVO>

    /**
     * Soft delete: the row stays, and unlike markBookDeleted, updateTime and syncStatus are left
     * unchanged.
     */
    @Query("UPDATE zz_bill SET deleted = 1 WHERE id = :id")
    abstract fun markBillDeleted(id: String)

    /**
     * Room matches the row by primary key; if no row matches, nothing changes and no error is
     * raised.
     */
    @Update
    abstract fun updateBill(bill: BillPO)

    /**
     * Matches equal money within 2000 ms either side, with both ends inclusive: for time 10000,
     * bills at 8000 to 12000 qualify. Among several matches, LIMIT 1 picks one in no defined
     * order; the result is null when none match.
     */
    @Query("SELECT * FROM zz_bill WHERE money = :money AND time BETWEEN :time - 2000 AND :time + 2000 AND deleted = 0 LIMIT 1")
    abstract fun findBillByMoneyAndTime(money: Long, time: Long): BillPO?

    @Query("DELETE FROM zz_bill")
    abstract fun deleteAllBills()

    /**
     * Hard delete that removes the row even if it is already soft-deleted.
     */
    @Query("DELETE FROM zz_bill WHERE id=:id")
    abstract fun deleteBillById(id: String)

    /**
     * Hard-deletes every bill of the listed books, soft-deleted ones included.
     */
    @Query("DELETE FROM zz_bill WHERE bookId IN (:bookIds)")
    abstract fun deleteBillsByBookIds(bookIds: List<String>)

    /**
     * There is no ORDER BY, so row order is not defined.
     */
    @Query("SELECT * FROM zz_bill WHERE deleted=0")
    abstract fun getAllBills(): List<BillPO>

    /**
     * yearMonth must equal strftime's zero-padded 'YYYY-MM' text. All joined columns are
     * COALESCEd, so a missing category, book or capital row yields empty strings and 0 rather than
     * nulls. There is no ORDER BY.
     */
    @Query(
        """SELECT bill.id as billId,bill.userId as userId, bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,COALESCE(category.name, '') as categoryName, COALESCE(category.icon, '') as categoryIcon, COALESCE(category.localRes, '') as categoryLocalResString, COALESCE(category.defaultValue, 0) as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId  WHERE strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') = :yearMonth AND bill.deleted = 0""",
    )
    abstract fun getBillDetailsByMonth(yearMonth: String): List<BillVO>

    /**
     * Same projection and null handling as getBillDetailsByMonth, keyed on the four-digit local
     * year.
     */
    @Query(
        """SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,COALESCE(category.name, '') AS categoryName,COALESCE(category.icon, '') AS categoryIcon,COALESCE(category.localRes, '') AS categoryLocalResString,COALESCE(category.defaultValue, 0) AS categoryLocalRes,COALESCE(book.name, '') AS bookName,COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = :year AND bill.deleted = 0""",
    )
    abstract fun getBillDetailsByYear(year: String): List<BillVO>

    /**
     * No deleted check: a soft-deleted bill is still returned, unlike getBillDetailById.
     */
    @Query("SELECT * FROM zz_bill WHERE id = :id")
    abstract fun getBillById(id: String): BillPO?

    @Query(
        """SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE bill.id = :id AND bill.deleted = 0""",
    )
    /**
     * Returns null for a soft-deleted id; category columns may be null when the category row is
     * missing.
     */
    abstract fun getBillDetailById(id: String): BillVO?

    @Query("SELECT * FROM zz_bill WHERE date(time / 1000, 'unixepoch', 'localtime') = :yearMonthDay AND deleted = 0")
    abstract fun getBillsByDate(yearMonthDay: String): List<BillPO>

    /**
     * date is the local 'YYYY-MM-DD'; rows are sorted by updateTime descending rather than by bill
     * time.
     */
    @Query(
        """SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE date(time / 1000, 'unixepoch', 'localtime') = :date AND bill.deleted = 0 ORDER BY updateTime DESC""",
    )
    abstract fun getBillDetailsByDate(date: String): List<BillVO>

    /**
     * Zero-padded 'YYYY-MM-DD' strings sort as text in date order, so BETWEEN gives an inclusive
     * range; a startDate after endDate returns nothing. There is no ORDER BY.
     */
    @Query(
        """SELECT bill.id as billId,bill.userId as userId, bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN :startDate AND :endDate AND bill.deleted = 0""",
    )
    abstract fun getBillDetailsByDateRange(startDate: String, endDate: String): List<BillVO>

    /**
     * Adds the bookIdsSize switch to getBillDetailsByDateRange, where 0 means all books.
     */
    @Query(
        """SELECT bill.id as billId,bill.userId as userId, bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN :startDate AND :endDate AND bill.deleted = 0 AND (:bookIdsSize = 0 OR bill.bookId IN (:bookIds))""",
    )
    abstract fun getBillsByDateRangeWithBooks(
        startDate: String,
        endDate: String,
        bookIds: List<String>,
        bookIdsSize: Int = bookIds.size
    ): List<BillVO>

    // 按时间范围查询账单，只返回必要列
    @Query(
        """
        SELECT strftime('%d', datetime(time / 1000, 'unixepoch', 'localtime')) AS day, 
               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income, 
               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay
        FROM zz_bill
        WHERE time BETWEEN :startTime AND :endTime AND deleted = 0
        GROUP BY day
        ORDER BY day
    """,
    )
    /**
     * Grouped by day of month alone ('01' to '31'), so the range should sit within one month: the
     * 5th of two different months would merge into one '05' row. Both bounds are inclusive raw
     * milliseconds, and days without bills give no row.
     */
    abstract fun getDayOfMonthIncomeAndExpense(startTime: Long, endTime: Long): List<DailyIncomeExpense>

    // 按时间范围查询账单，只返回必要列
    @Query(
        """
        SELECT strftime('%m', datetime(time / 1000, 'unixepoch', 'localtime')) AS day, 
               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income, 
               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay
        FROM zz_bill
        WHERE time BETWEEN :startTime AND :endTime AND deleted = 0
        GROUP BY day
        ORDER BY day
    """,
    )
    /**
     * The month number ('01' to '12') is returned in the day column; a range spanning two years
     * merges equal months into one row.
     */
    abstract fun getMonthIncomeAndExpense(startTime: Long, endTime: Long): List<DailyIncomeExpense>

    // 按时间范围查询账单，只返回必要列
    @Query(
        """
        SELECT strftime('%Y-%m-%d', time / 1000, 'unixepoch', 'localtime') AS day,
               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income,
               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay
        FROM zz_bill
        WHERE time BETWEEN :startTime AND :endTime AND deleted = 0
        GROUP BY day
        ORDER BY day
    """,
    )
    /**
     * Grouped by the full local date, so the range may span months; zero padding makes ORDER BY
     * day chronological.
     */
    abstract fun getDailyIncomeAndExpense(startTime: Long, endTime: Long): List<DailyIncomeExpense>

    // 按时间范围查询账单，只返回必要列
    @Query(
        """
        SELECT strftime('%Y-%m-%d', time / 1000, 'unixepoch', 'localtime') AS day,
               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income,
               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay
        FROM zz_bill
        WHERE time BETWEEN :startTime AND :endTime AND deleted = 0
          AND (:bookIdsSize = 0 OR bookId IN (:bookIds))
        GROUP BY day
        ORDER BY day
    """,
    )
    /**
     * Per-day totals as in getDailyIncomeAndExpense, with the bookIdsSize switch; an empty list
     * gives size 0 and keeps every book.
     */
    abstract fun getIncomeAndExpenseForRangeWithBooks(
        startTime: Long,
        endTime: Long,
        bookIds: List<String>,
        bookIdsSize: Int = bookIds.size
    ): List<DailyIncomeExpense>

    // 按月查询概览（只查询 money 和 billType 列）
    @Query("SELECT bill.money as money,bill.type as billType FROM zz_bill bill WHERE strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') = :yearMonth AND deleted = 0")
    abstract fun getMoneyTypesByMonth(yearMonth: String): List<BillTypeMoneyVO>

    // 按自定义日期范围查询概览（只查询 money 和 billType 列）
    @Query(
        """
        SELECT bill.money as money,bill.type as billType
        FROM zz_bill bill
        WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN :startDate AND :endDate
          AND bill.deleted = 0
    """,
    )
    /**
     * Returns one row per bill rather than totals, leaving the summing by billType to the caller;
     * the date bounds are inclusive.
     */
    abstract fun getMoneyTypesByDateRange(startDate: String, endDate: String): List<BillTypeMoneyVO>

    // 按时间范围和账本筛选查询概览（只查询 money 和 billType 列）
    @Query(
        """
        SELECT bill.money as money,bill.type as billType
        FROM zz_bill bill
        WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN :startDate AND :endDate
          AND bill.deleted = 0
          AND (:bookIdsSize = 0 OR bill.bookId IN (:bookIds))
    """,
    )
    /**
     * Same as getMoneyTypesByDateRange, narrowed to bookIds unless bookIdsSize is 0.
     */
    abstract fun getIncomePayByRangeWithBooks(
        startDate: String,
        endDate: String,
        bookIds: List<String>,
        bookIdsSize: Int = bookIds.size
    ): List<BillTypeMoneyVO>

    // 按年查询概览（只查询 money 和 billType 列）
    @Query("SELECT bill.money as money,bill.type as billType FROM zz_bill bill WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = :year AND deleted = 0")
    abstract fun getMoneyTypesByYear(year: String): List<BillTypeMoneyVO>

    /**
     * 查询每年收入总额以及总支出统计
     *
     *
     * 返回每年的收入总额以及总支出，按年份排序
     *
     * @return 返回包含每年收入和支出的汇总信息
     */
    @Query(
        """
        SELECT 
            strftime('%Y', time / 1000, 'unixepoch', 'localtime') AS year,
            SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
            SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
        FROM zz_bill
        WHERE deleted = 0
        GROUP BY year
        ORDER BY year DESC
    """,
    )
    /**
     * DESC puts the latest year first; years with no non-deleted bill are absent.
     */
    abstract fun getYearlyIncomeAndExpense(): List<YearSummary>

    /**
     * 根据日期查询
     */
    @Query(
        """
    SELECT
        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
    FROM zz_bill
    WHERE date(time / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') AND deleted = 0
""",
    )
    /**
     * 'Today' rolls over at local midnight; with no bills today, both sums are NULL.
     */
    abstract fun getTodayIncomeAndExpense(): AnnualSummaryVO

    /**
     * Identical SQL to getTodayIncomeAndExpense.
     */
    @Query(
        """
    SELECT
        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
    FROM zz_bill
    WHERE date(time / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') AND deleted = 0
""",
    )
    abstract fun getTodayIncomeAndExpenseSummary(): AnnualSummaryVO

    /**
     * Identical SQL to getOverallTotals.
     */
    @Query(
        """
    SELECT
        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,
        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay
    FROM zz_bill
    WHERE deleted = 0
""",
    )
    abstract fun getOverallTotalsSummary(): AnnualSummaryVO

    /**
     * There is no deleted check, so soft-deleted unsynced bills are included, and no ORDER BY, so
     * page order is not guaranteed. The offset counts only rows still at syncStatus 0: after the
     * first 50 rows are marked synced, offset 50 skips the 50 rows that now come first.
     */
    @Query("SELECT * FROM zz_bill WHERE syncStatus = 0 LIMIT :limit OFFSET :offset ")
    abstract fun getUnsyncedBillsPaged(limit: Int, offset: Int): List<BillPO>

}
