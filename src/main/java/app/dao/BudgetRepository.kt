/*
 * Declares suspending budget operations: a money update, save, a monthly lookup and two deletions
 * by id, with nullable results.
 */
package app.dao

import com.miririo.lib_repository.po.BudgetPO
import com.miririo.lib_repository.vo.BudgetVO

interface BudgetRepository : AppService {
    /** 修改预算的金额 */
    suspend fun updateBudgetMoney(id: String, money: Long): BudgetPO?
    /** 新增或修改预算 */
    suspend fun saveBudget(source: BudgetPO): BudgetPO?
    /** 获取月预算 */
    suspend fun getMonthBudget(yearMonth: String): BudgetVO?

    suspend fun getBudget(id: String?): BudgetPO?

    suspend fun deleteBudgetById(id: String)

    suspend fun deleteBudget(id: String)
}
