/*
 * Stores and reports budgets in the current user's database. Each operation fetches the user
 * repository from RepositoryManager and runs its DAO calls inside withContext on that repository's
 * scope. Saves and money edits reset the sync status to 0, while deleteBudgetById sets it to 2.
 * The monthly report combines the month's budget row with that month's bills and with
 * getRemainingDays to derive the leftover and per-day amounts.
 */
package app.bill

import com.miririo.lib_repository.po.BudgetPO
import com.miririo.lib_repository.vo.BudgetVO
import com.miririo.lib_service.R
import app.category3.CategoryData
import exception.ApiException
import kotlinx.coroutines.withContext
import app.di.RepositoryManager
import app.dao.BudgetRepository
import app.common.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BudgetServiceImpl : BudgetRepository {

    override suspend fun getBudget(id: String?): BudgetPO? {
        // A null or empty id fails at once with an ApiException carrying a localized message,
        // before any database access.
        if (id.isNullOrEmpty()) {
            throw ApiException(
                message = CategoryData.getString2(R.string.service_error_budget_not_exist)
            )
        }
        val component = RepositoryManager.FACTORY.instance.getCurrentUserRepository()
        return withContext(component.getScope()) { component.getDatabase().budgetDao().getBudgetById(id) }
    }


    override suspend fun saveBudget(source: BudgetPO): BudgetPO? {
        // Status 0 is set on both insert and update, matching what updateBudgetMoney writes for
        // money edits.
        source.syncStatus = 0
        // An empty id marks a new budget, which gets a random id and is inserted; any other id is
        // updated in place. The same mutated object is returned.
        if (source.id.isEmpty()) {
            source.id = AppUtils.randomId()
            insertBudget(source)
        } else {
            updateBudget(source)
        }
        return source
    }

    /**
     * 获取月预算 预算大于支出时计算剩余可支出及每日可支出
     */
    override suspend fun getMonthBudget(yearMonth: String): BudgetVO? {
        val component = RepositoryManager.FACTORY.instance.getCurrentUserRepository()
        return withContext(component.getScope()) {
            val budget = component.getDatabase().budgetDao().getBudgetByMonth(yearMonth)
            // With no budget row for the month the result is null and the bills are never queried.
            if (budget == null)
                null
            else {
                val result = BudgetVO()
                val list = component.getDatabase().billDao().getBillDetailsByMonth(yearMonth)
                for (item in list) {
                    // Only bills with billType 2 count as spending; other types are ignored.
                    if (item.billType == 2)
                        result.payMoney += item.money
                }
                result.id = budget.id
                result.budgetMoney = budget.money
                result.month = yearMonth
                // When spending reaches or exceeds the budget, limitMoney and dailyMoney are left
                // unassigned. Example: a budget of 3000 with 1200 spent and 3 days left gives
                // limitMoney 1800 and dailyMoney 600. The float division is truncated by toLong,
                // so 1000 over 3 days gives 333.
                if (result.budgetMoney > result.payMoney) {
                    result.limitMoney = result.budgetMoney - result.payMoney
                    val remainDay = getRemainingDays(yearMonth)
                    result.dailyMoney = (result.limitMoney.toFloat() / remainDay).toLong()
                }
                result
            }
        }
    }


    override suspend fun deleteBudget(id: String) {
        val component = RepositoryManager.FACTORY.instance.getCurrentUserRepository()
        withContext(component.getScope()) {
            // Guests have the row removed outright; other users go through markBudgetDeleted
            // instead.
            if (component.isGuest())
                component.getDatabase().budgetDao().deleteBudgetById(id)
            else
                component.getDatabase().budgetDao().markBudgetDeleted(id)
        }
    }

    /**
     * 修改预算金额
     */
    override suspend fun updateBudgetMoney(id: String, money: Long): BudgetPO? {
        val component = RepositoryManager.FACTORY.instance.getCurrentUserRepository()
        return withContext(component.getScope()) {
            // An unknown id returns null without writing. Otherwise the money, update time and
            // sync status 0 are stored together in one update.
            val bp = component.getDatabase().budgetDao().getBudgetById(id) ?: return@withContext null
            bp.money = money
            bp.updateTime = AppUtils.currentTimeMillis()
            bp.syncStatus = 0
            component.getDatabase().budgetDao().updateBudget(bp)
            bp
        }
    }

    /**
     * 标记为同步完成
     */
    override suspend fun deleteBudgetById(id: String) {
        val component = RepositoryManager.FACTORY.instance.getCurrentUserRepository()
        withContext(component.getScope()) {
            // An unknown id is ignored; an existing row keeps its fields and only its sync status
            // becomes 2.
            val bp = component.getDatabase().budgetDao().getBudgetById(id) ?: return@withContext
            bp.syncStatus = 2
            component.getDatabase().budgetDao().updateBudget(bp)
        }
    }

    /**
     * 获取剩余天数
     */
    fun getRemainingDays(yearMonth: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // A null parse result returns 0, while text that does not fit the pattern makes parse
        // throw a ParseException instead.
        val date = sdf.parse(yearMonth) ?: return 0
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Moving to the next month, back to its first day, then one day earlier lands on the last
        // day of the parsed month, so a leap-year February yields 29.
        calendar.add(Calendar.MONTH, 1) // 下一个月
        calendar.set(Calendar.DAY_OF_MONTH, 1) // 设置为1号
        calendar.add(Calendar.DAY_OF_MONTH, -1) // 减去1天，就是该月的最后一天

        val lastDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // This is today's day of month when yearMonth is the current month; another month counts
        // all its days, as the server's daily_money does. A 30-day month on the 28th
        // gives 30 - 28 + 1 = 3, counting today.
        val today = Calendar.getInstance()
        // The comparison uses the last-day calendar, which still lies in the parsed month.
        val sameMonth = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
        val currentDay = if (sameMonth) today.get(Calendar.DAY_OF_MONTH) else 1

        // 剩余天数 = 当月最后一天 - 当前天数 + 1 (包含今天)
        return lastDayOfMonth - currentDay + 1
    }


    /**
     * Each private helper opens its own withContext on the repository scope, so saveBudget does
     * not switch context itself.
     */
    private suspend fun insertBudget(source: BudgetPO) {
        val component = RepositoryManager.FACTORY.instance.getCurrentUserRepository()
        withContext(component.getScope()) {
            component.getDatabase().budgetDao().insertBudget(source)
        }
    }

    private suspend fun updateBudget(source: BudgetPO) {
        val component = RepositoryManager.FACTORY.instance.getCurrentUserRepository()
        withContext(component.getScope()) {
            component.getDatabase().budgetDao().updateBudget(source)
        }
    }
}
