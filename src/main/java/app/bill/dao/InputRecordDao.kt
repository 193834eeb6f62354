/*
 * Stores input records in zz_input_record and lists the ones not flagged deleted, newest
 * createTime first, optionally narrowed to one type.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.miririo.lib_repository.po.InputRecordPO

/**
 * markDeleted keeps the row but hides it from both list queries, while deleteById removes it. The
 * REPLACE inserts overwrite any row whose primary key already exists.
 */
@Dao
abstract class InputRecordDao {
    /** 查询所有未删除的输入记录，按创建时间降序 */
    @Query("SELECT * FROM zz_input_record WHERE deleted = 0 ORDER BY createTime DESC")
    abstract fun getActiveRecords(): List<InputRecordPO>

    /** 按类型查询未删除的输入记录 */
    @Query("SELECT * FROM zz_input_record WHERE deleted = 0 AND type = :type ORDER BY createTime DESC")
    abstract fun getRecordsByType(type: Int): List<InputRecordPO>

    /** 插入或替换输入记录 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(inputRecord: InputRecordPO)

    /** 标记删除（软删除） */
    @Query("UPDATE zz_input_record SET deleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String)

    /** 物理删除输入记录 */
    @Query("DELETE FROM zz_input_record WHERE id = :id")
    abstract fun deleteById(id: String)

    /** 批量插入或替换输入记录列表 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplaceAll(inputRecords: List<InputRecordPO>)

}
