package app.bill

import app.bill4.AccountTotals
import app.bill4.AnnualSummaryVO
import app.bill4.BillCategoryVO
import app.bill4.BillDayVO
import app.bill4.BillVO
import app.bill4.DailyIncomeExpense
import app.bill4.DailyIncomeExpenseShowVO
import app.bill4.ExpenseSummary
import app.bill4.MonthlySummary
import app.bill4.YearSummary
import app.category3.CategoryData
import app.common.AppUtils
import app.dao.BillRepository
import app.di.RepositoryManager
import app.di.SyncStatusUtils
import app.di.UserComponent
import com.miririo.lib_repository.po.BillPO
import com.miririo.lib_service.R
import entity.BillRecord
import exception.ApiException
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The bills of the current user, run on that user's database through the tasks of this package.
 * A rootBookId limits a query to that book and its enabled child books; null means every book.
 */
class BillServiceImpl : BillRepository {

    private val books = BookServiceImpl()

    private suspend fun <T> onUser(block: suspend (UserComponent) -> T): T {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) { block(repository) }
    }

    private suspend fun bookIdsOf(rootBookId: String?): List<String> =
        if (rootBookId.isNullOrEmpty()) emptyList() else books.getBookIds(rootBookId)

    /**
     * bookId itself when that book is rootBookId (only with includeSelf) or lies below it;
     * otherwise null.
     */
    fun resolveBookId(bookId: String, rootBookId: String, includeSelf: Boolean): String? {
        if (bookId == rootBookId) return if (includeSelf) bookId else null
        val dao = RepositoryManager.getInstance().getCurrentUserRepository().getDatabase().bookDao()
        val seen = hashSetOf(bookId)
        var parent = dao.getBookById(bookId)?.parentId
        while (!parent.isNullOrEmpty() && seen.add(parent)) {
            if (parent == rootBookId) return bookId
            parent = dao.getBookById(parent)?.parentId
        }
        return null
    }

    /** Local midnight of a "yyyy-MM-dd" date. */
    fun parseDateToMillis(date: String): Long =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.time ?: 0L

    /** The number of days of a "yyyy-MM" month. */
    fun getDaysInMonth(month: String): Int {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month) ?: Date()
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    suspend fun callInsertBill(bill: BillPO) = onUser { BillManager(it.getDatabase()).insertBill(bill) }

    suspend fun callUpdateBill(bill: BillPO) = onUser { UpdateBillCoroutine(it, bill)() }

    /** Types 3 to 6: this week, month, year, all; any other: today. */
    override suspend fun getSummaryOfType(type: Int): AnnualSummaryVO = onUser {
        when (type) {
            3 -> NotificationStatisticsLoader3(it)()
            4 -> NotificationStatisticsLoader4(it)()
            5 -> NotificationStatisticsLoader5(it)()
            6 -> NotificationStatisticsLoader6(it)()
            else -> BillManager(it.getDatabase()).notificationStats()
        }
    }

    override suspend fun getAnnualSummary(year: String, rootBookId: String?): AnnualSummaryVO =
        onUser { it.AnnualSummaryContinuation2(year) }

    override suspend fun getDailyIncomePayByMonth(yearMonth: String, rootBookId: String?): List<DailyIncomeExpense> =
        onUser { BillManager(it.getDatabase()).dailyIncomeByMonth(yearMonth, bookIdsOf(rootBookId)) }

    override suspend fun getCurrentMonthIncomeAndExpense(
        startTime: Long, endTime: Long, month: String, rootBookId: String?
    ): List<DailyIncomeExpenseShowVO> = onUser {
        it.CurrentMonthIncomeExpenseContinuation2(startTime, endTime, bookIdsOf(rootBookId), this, month)
    }

    override suspend fun getCurrentYearIncomeAndExpense(
        startTime: Long, endTime: Long, rootBookId: String?
    ): List<DailyIncomeExpenseShowVO> = onUser {
        it.CurrentYearIncomeExpenseContinuation2(bookIdsOf(rootBookId), startTime, endTime)
    }

    override suspend fun deleteBooks(bookIds: List<String>) = onUser { it.ForceDeleteBillsByBookIdsContinuation(bookIds) }

    override suspend fun deleteBill(id: String) = onUser { DeleteBillTask(it, id)() }

    override suspend fun deleteBillRecord(id: String) = onUser { it.ForceDeleteBillContinuation(id) }

    override suspend fun changeBillDate(fromDate: String, toDate: String) = onUser { CopyBillTask(it, fromDate, this, toDate)() }

    /** Stores a new bill as a local change; a bill without an id gets one. */
    override suspend fun saveBill(source: BillPO): BillPO = onUser {
        if (source.id.isNullOrEmpty()) source.id = AppUtils.randomId()
        source.syncStatus = SyncStatusUtils.nextSyncStatus(source.syncStatus)
        BillManager(it.getDatabase()).insertBill(source)
        source
    }

    /** A null or empty id throws; an unknown or deleted bill gives null. */
    override suspend fun getBillById(id: String?): BillVO? {
        if (id.isNullOrEmpty()) {
            throw ApiException(message = CategoryData.getString2(R.string.service_error_bill_not_exist))
        }
        return onUser { BillManager(it.getDatabase()).getBillDetail(id) }
    }

    /** After a sync: drops the bill when it was deleted, else marks it synced. */
    override suspend fun markBillSynced(id: String) = onUser { BillManager(it.getDatabase()).setBillSyncComplete(id) }

    override suspend fun syncInsertOrUpdateBill(source: BillPO): BillPO? = onUser { SyncInsertOrUpdateBillCoroutine(it, source, this)() }

    override suspend fun updateBill(source: BillPO): BillPO = onUser {
        source.syncStatus = SyncStatusUtils.nextSyncStatus(source.syncStatus)
        source.updateTime = AppUtils.currentTimeMillis()
        UpdateBillCoroutine(it, source)()
        source
    }

    /** Pages of 100 unsynced bills, from page 1. */
    override suspend fun getBillsByPage(page: Int): List<BillRecord> = onUser { it.AllNoSyncBillContinuation2(100 * (page - 1)) }

    override suspend fun getBillsByDate(date: String): List<BillVO> = onUser { BillListByDateCoroutine(it, date)() }

    override suspend fun searchBills(keyword: String): List<BillVO> = onUser { BillManager(it.getDatabase()).searchBillList(keyword) }

    override suspend fun getBillListByYear(year: String, rootBookId: String?): List<BillDayVO> =
        onUser { BillListByYearTask(it, bookIdsOf(rootBookId), year, this, rootBookId.orEmpty())() }

    override suspend fun getYearSummary(rootBookId: String?): List<YearSummary> = onUser { BillManager(it.getDatabase()).yearSummary() }

    override suspend fun getBillListByMonth(yearMonth: String, rootBookId: String?): List<BillDayVO> =
        onUser { billListByMonthLambda(it, bookIdsOf(rootBookId), yearMonth, this, rootBookId.orEmpty()) }

    override suspend fun getBillListByRange(startDate: String, endDate: String, rootBookId: String?): List<BillDayVO> =
        onUser { BillListByRangeTask(bookIdsOf(rootBookId), it, startDate, endDate)() }

    override suspend fun getPayIncomeByRange(startDate: String, endDate: String, rootBookId: String?): AccountTotals =
        onUser { payIncomeByRangeLambda(bookIdsOf(rootBookId), it, startDate, endDate, AccountTotals()) }

    override suspend fun getPayIncomeByMonth(yearMonth: String, rootBookId: String?): AccountTotals =
        onUser { payIncomeByMonthLambda(it, yearMonth, AccountTotals(), bookIdsOf(rootBookId), this, rootBookId.orEmpty()) }

    override suspend fun getPayIncomeByYear(year: String, rootBookId: String?): AccountTotals =
        onUser {
            if (rootBookId.isNullOrEmpty()) PayIncomeByYearTask(it, year, AccountTotals())()
            else payIncomeByRangeLambda(bookIdsOf(rootBookId), it, "$year-01-01", "$year-12-31", AccountTotals())
        }

    override suspend fun getBillListByDay(yearMonth: String, rootBookId: String?): List<BillPO> =
        onUser { billListByDayLambda(it, yearMonth, bookIdsOf(rootBookId), this, rootBookId.orEmpty()) }

    /**
     * The bills of one category and type, by day, newest first: between startDate and endDate
     * when both are given, else in the month ("yyyy-MM") or year ("yyyy") time.
     */
    override suspend fun getBillListByCategory(
        categoryId: String, type: Int, time: String, startDate: String?, endDate: String?, rootBookId: String?
    ): List<BillDayVO> = onUser {
        val dao = it.getDatabase().billDao()
        val bookIds = bookIdsOf(rootBookId)
        val bills = when {
            startDate != null && endDate != null -> dao.getBillsByDateRangeWithBooks(startDate, endDate, bookIds)
            time.length == 4 -> dao.getBillDetailsByYear(time)
            else -> dao.getBillDetailsByMonth(time)
        }.filter { bill -> bill.categoryId == categoryId && bill.billType == type && (bookIds.isEmpty() || bill.bookId in bookIds) }
        val icons = if (type == 2) CategoryData.categoryIcons else CategoryData.incomeIcons
        bills.forEach { bill -> icons[bill.categoryLocalResString]?.let { res -> bill.categoryLocalRes = res } }
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        bills.groupBy { bill -> sdf.format(Date(bill.time)) }.map { (day, list) ->
            BillDayVO(day, list.sortedWith(TimeSortComparator()),
                list.filter { b -> b.billType == 1 }.sumOf { b -> b.money },
                list.filter { b -> b.billType == 2 }.sumOf { b -> b.money })
        }.sortedWith(DaySortComparator())
    }

    override suspend fun getMonthStatistics(yearMonth: String): ExpenseSummary = onUser { it.WidgetCategorySummaryContinuation2(yearMonth) }

    override suspend fun getBillsMissingFromServer(serverIds: List<String>): List<BillRecord> =
        onUser { BillManager(it.getDatabase()).getMissingBills(serverIds) }

    override suspend fun hasBillOnDate(money: Long, dataTime: Long): Boolean = onUser { BillExistsCheckTask(it, money, dataTime)() }

    override suspend fun getTotalAnnualSummary(rootBookId: String?): AnnualSummaryVO = onUser { it.TotalAnnualSummaryContinuation2() }

    override suspend fun getTodayAnnualSummary(rootBookId: String?): AnnualSummaryVO = onUser { it.TodayAnnualSummaryContinuation2() }

    override suspend fun getMonthlySummary(year: String, rootBookId: String?): List<MonthlySummary> =
        onUser { BillManager(it.getDatabase()).monthlySummary(year) }

    override suspend fun updateBillRemark(billId: String, remark: String): BillPO? = onUser { updateBillRemarkLambda(it, billId, remark) }

    override suspend fun updateBillMoney(billId: String, money: Long): BillPO? = onUser { UpdateBillMoneyCoroutine(it, billId, money)() }

    override suspend fun getBillListByCategoryOfRange(startDate: String, endDate: String, rootBookId: String?): List<BillCategoryVO> =
        onUser { BillListByCategoryRangeCoroutine(it, bookIdsOf(rootBookId), startDate, endDate)() }

    override suspend fun getBillListByCategory(yearMonth: String, rootBookId: String?): List<BillCategoryVO> =
        onUser { BillManager(it.getDatabase()).getBillListByCategoryTitleList(yearMonth, bookIdsOf(rootBookId)) }

    override suspend fun getBillListByCategoryOfYear(year: String, rootBookId: String?): List<BillCategoryVO> =
        onUser { BillListByCategoryYearCoroutine(it, year, bookIdsOf(rootBookId))() }

    override suspend fun getRangeDailyIncomeExpense(
        startDate: String, endDate: String, rootBookId: String?
    ): List<DailyIncomeExpenseShowVO> = onUser {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calStart = Calendar.getInstance().apply { time = sdf.parse(startDate) ?: Date() }
        val calEnd = Calendar.getInstance().apply { time = sdf.parse(endDate) ?: Date() }
        DailyIncomeExpenseRangeTask(bookIdsOf(rootBookId), it, calStart, calEnd, sdf)()
    }
}
