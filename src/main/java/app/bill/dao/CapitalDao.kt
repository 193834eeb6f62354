/*
 * Reads and writes rows of the zz_capital table through Room, and keeps deleted accounts in the
 * table with a deleted flag instead of removing them. markDeleted sets that flag to 1, after which
 * every lookup here except getAllCapitals skips the row. All list queries return rows in ascending
 * sortOrder. The narrow UPDATE queries change a few columns by id without loading the row, and an
 * unknown id changes nothing and raises no error.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.CapitalPO

/**
 * Room generates the body of each abstract method. None is a suspend function, so each call blocks
 * its thread, and insert fails on an existing primary key.
 */
@Dao
abstract class CapitalDao {
    /** 查询所有未删除的资金账户 */
    @Query("SELECT * FROM zz_capital WHERE deleted = 0 ORDER BY sortOrder ASC")
    abstract fun getActiveCapitals(): List<CapitalPO>?

    /** 按类型查询未删除的资金账户 */
    @Query("SELECT * FROM zz_capital WHERE type = :type AND deleted = 0 ORDER BY sortOrder ASC")
    abstract fun getCapitalsByType(type: Int): List<CapitalPO>?

    /** 根据 ID 查询未删除的资金账户 */
    @Query("SELECT * FROM zz_capital WHERE id = :id AND deleted = 0")
    abstract fun getCapitalById(id: String): CapitalPO?

    /** 按名称和类型查询账户（排除已删除） */
    @Query("SELECT * FROM zz_capital WHERE name = :name AND type = :type AND deleted = 0 LIMIT 1")
    abstract fun findCapitalByNameAndType(name: String, type: Int): CapitalPO?

    /** 查询所有资金账户（含已删除） */
    @Query("SELECT * FROM zz_capital ORDER BY sortOrder ASC")
    abstract fun getAllCapitals(): List<CapitalPO>?

    /** 插入账户 */
    @Insert
    abstract fun insert(capital: CapitalPO)

    /** 插入或替换账户 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(capital: CapitalPO)

    /** 更新账户 */
    @Update
    abstract fun update(capital: CapitalPO)

    /** 标记删除（软删除） */
    @Query("UPDATE zz_capital SET deleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String)

    /** 更新信用额度、剩余额度 + 修改时间 */
    @Query("UPDATE zz_capital SET creditLimit = :creditLimit, remainLimit = :remainLimit, "
            + "updateTime = :updateTime WHERE id = :id")
    /**
     * Both limits are written in one statement, so a caller changing only remainLimit must still
     * pass the current creditLimit.
     */
    abstract fun updateCreditLimit(id: String, creditLimit: Int, remainLimit: Int, updateTime: Long)

    /** 更新账户排序值 */
    @Query("UPDATE zz_capital SET sortOrder = :sortOrder WHERE id = :id")
    abstract fun updateSortOrder(id: String, sortOrder: Long)

    /** 更新信用账户出账日/还款日 + 修改时间 */
    @Query("UPDATE zz_capital SET billDay = :billDay, repayDay = :repayDay, updateTime = :updateTime WHERE id = :id")
    abstract fun updateRepaymentDays(id: String, billDay: Int, repayDay: Int, updateTime: Long)

}
