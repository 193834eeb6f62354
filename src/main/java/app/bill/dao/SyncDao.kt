package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.SyncPO

/**
 * getSyncByType expects at most one active row per type. If there are several, Room returns the
 * first the query yields. update changes only a row whose primary key already exists.
 */
@Dao
abstract class SyncDao {
    /**
     * 根据类型查询同步记录
     *
     * @param type 同步类型
     * @return 返回对应指定类型的未删除同步记录，不存在时返回null
     */
    @Query("SELECT * FROM zz_sync WHERE type=:type AND deleted=0")
    abstract fun getSyncByType(type: Int): SyncPO?

    /**
     * 插入或替换同步记录
     *
     * @param sync 要插入或替换的同步记录实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(sync: SyncPO)

    /**
     * 插入同步记录
     *
     * @param sync 要插入的同步记录实体
     */
    @Insert
    abstract fun insert(sync: SyncPO)

    /**
     * 更新同步记录
     *
     * @param sync 要更新的同步记录实体
     */
    @Update
    abstract fun update(sync: SyncPO)

}
