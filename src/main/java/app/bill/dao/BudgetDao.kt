/*
 * Room access to zz_budget: insert, replace and update writes, soft or hard deletes, and lookups
 * that skip deleted rows.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miririo.lib_repository.po.BudgetPO

@Dao
abstract class BudgetDao {
    @Insert
    abstract fun insertBudget(budget: BudgetPO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceBudget(budget: BudgetPO)

    @Query("SELECT * FROM zz_budget WHERE id=:id AND deleted=0")
    abstract fun getBudgetById(id: String): BudgetPO?

    @Query("UPDATE zz_budget SET deleted = 1 WHERE id = :id")
    abstract fun markBudgetDeleted(id: String)

    /**
     * Hard delete, unlike markBudgetDeleted, which keeps the row.
     */
    @Query("DELETE FROM zz_budget WHERE id=:id")
    abstract fun deleteBudgetById(id: String)

    @Query("DELETE FROM zz_budget")
    abstract fun deleteAllBudgets()

    @Update
    abstract fun updateBudget(budget: BudgetPO)

    /**
     * yearMonth is compared as exact text against the month column; if several budgets match, the
     * lowest sortOrder is returned.
     */
    @Query("SELECT * FROM zz_budget WHERE month = :yearMonth AND deleted=0 ORDER BY sortOrder ASC LIMIT 1")
    abstract fun getBudgetByMonth(yearMonth: String): BudgetPO?
}
