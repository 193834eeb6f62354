/*
 * Declares the suspending bill operations: summaries by year, month, day, category and date range,
 * mutations (save, update, delete, sync with a server copy) and lookups by id, date, page or
 * keyword. Every member is a suspend function, so callers must invoke it from a coroutine or
 * another suspend function. Periods arrive either as strings (year, yearMonth, startDate/endDate)
 * or as Long startTime/endTime pairs. Most summary and list queries take an optional rootBookId
 * that defaults to null, so callers may omit it.
 */
package app.dao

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
import com.miririo.lib_repository.po.BillPO
import entity.BillRecord
import java.text.ParseException

/** 账单持久化提供者 */
interface BillRepository : AppService {
    /** 根据类型获取年度汇总 */
    suspend fun getSummaryOfType(type: Int): AnnualSummaryVO
    /** 根据年份获取年度汇总 */
    suspend fun getAnnualSummary(year: String, rootBookId: String? = null): AnnualSummaryVO
    /** 获取每日收支*/
    suspend fun getDailyIncomePayByMonth(yearMonth: String, rootBookId: String? = null): List<DailyIncomeExpense>
    /** 根据当前月份获取 每日的收入支出 */
    suspend fun getCurrentMonthIncomeAndExpense(
        startTime: Long, endTime: Long, month: String, rootBookId: String? = null
    ): List<DailyIncomeExpenseShowVO>
    /** 返回当前年份每个月的收入和支出 */
    suspend fun getCurrentYearIncomeAndExpense(
        startTime: Long, endTime: Long, rootBookId: String? = null
    ): List<DailyIncomeExpenseShowVO>

    /** 根据账本id删除账单 */
    suspend fun deleteBooks(bookIds: List<String>)
    /** 删除账单 */
    suspend fun deleteBill(id: String)
    /**
     * Takes the same String id as deleteBill and returns Unit, so the result gives no sign of
     * whether any row matched.
     */
    suspend fun deleteBillRecord(id: String)
    /**
     * Both dates are plain strings and nothing is returned, so a caller that needs the moved bills
     * must query again, for example with getBillsByDate(toDate).
     */
    suspend fun changeBillDate(fromDate: String, toDate: String)

    /** 保存账单 */
    suspend fun saveBill(source: BillPO): BillPO
    /** 根据id获取账单 */
    suspend fun getBillById(id: String?): BillVO?
    /** 根据id删除账单 */
    suspend fun markBillSynced(id: String)
    /**  修改账单 */
    suspend fun updateBill(source: BillPO): BillPO
    /** 同步服务端账单到本地 */
    suspend fun syncInsertOrUpdateBill(source: BillPO): BillPO?
    /** 获取分页信息 */
    suspend fun getBillsByPage(page: Int): List<BillRecord>
    /** 根据日期获取账单 */
    suspend fun getBillsByDate(date: String): List<BillVO>
    /** 搜索 */
    suspend fun searchBills(keyword: String): List<BillVO>?

    /** 根据年份获取账单列表 */
    suspend fun getBillListByYear(year: String, rootBookId: String? = null): List<BillDayVO>

    /** 获取年汇总列表 */
    suspend fun getYearSummary(rootBookId: String? = null): List<YearSummary>

    /** 根据年月获取账单列表 */
    suspend fun getBillListByMonth(yearMonth: String, rootBookId: String? = null): List<BillDayVO>

    /** 根据范围获取账单列表 */
    suspend fun getBillListByRange(startDate: String, endDate: String, rootBookId: String? = null): List<BillDayVO>

    /** 根据时间获取收入支出 */
    suspend fun getPayIncomeByRange(startDate: String, endDate: String, rootBookId: String? = null): AccountTotals
    /**
     * Gives the same AccountTotals shape as getPayIncomeByRange, but the period is a single
     * yearMonth string instead of a start and end pair.
     */
    suspend fun getPayIncomeByMonth(yearMonth: String, rootBookId: String? = null): AccountTotals
    /**
     * Yearly counterpart of getPayIncomeByMonth; only the period argument differs.
     */
    suspend fun getPayIncomeByYear(year: String, rootBookId: String? = null): AccountTotals

    /**
     * Although named by day, its only period argument is yearMonth. It returns raw BillPO rows
     * rather than the BillDayVO groups that the other list queries give.
     */
    suspend fun getBillListByDay(yearMonth: String, rootBookId: String? = null): List<BillPO>

    /**
     * categoryId, type and time are required, and startDate and endDate default to null. Kotlin
     * tells this overload apart from the yearMonth-only one by its argument list; this one returns
     * BillDayVO groups.
     */
    suspend fun getBillListByCategory(
        categoryId: String, type: Int, time: String, startDate: String? = null, endDate: String? = null, rootBookId: String? = null
    ): List<BillDayVO>

    /** 获取月账单统计 */
    suspend fun getMonthStatistics(yearMonth: String): ExpenseSummary?

    /** 根据serverId列表获取账单 */
    suspend fun getBillsMissingFromServer(serverIds: List<String>): List<BillRecord>
    /** 根据日期、金额  判断是否存在 */
    suspend fun hasBillOnDate(money: Long, dataTime: Long): Boolean

    /** 计算年度总结 */
    suspend fun getTotalAnnualSummary(rootBookId: String? = null): AnnualSummaryVO?
    suspend fun getTodayAnnualSummary(rootBookId: String? = null): AnnualSummaryVO?

    /** 获取指定年份的月度汇总 */
    suspend fun getMonthlySummary(year: String, rootBookId: String? = null): List<MonthlySummary>

    /** 更新账单信息 */
    suspend fun updateBillRemark(billId: String, remark: String): BillPO?
    suspend fun updateBillMoney(billId: String, money: Long): BillPO?

    /** 获取范围的分类统计 */
    suspend fun getBillListByCategoryOfRange(startDate: String, endDate: String, rootBookId: String? = null):
            List<BillCategoryVO>

    /**
     * This overload takes only yearMonth and returns BillCategoryVO aggregates, like the range and
     * year variants that follow it.
     */
    suspend fun getBillListByCategory(yearMonth: String, rootBookId: String? = null):
            List<BillCategoryVO>

    /** 按年返回分类聚合 */
    suspend fun getBillListByCategoryOfYear(year: String, rootBookId: String? = null): List<BillCategoryVO>

    /** 获取范围的每日收入和支出*/
    @Throws(ParseException::class)
    suspend fun getRangeDailyIncomeExpense(
        startDate: String,
        endDate: String,
        rootBookId: String? = null
    ): List<DailyIncomeExpenseShowVO>

}
