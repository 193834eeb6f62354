/*
 * Gives coroutine access to the current user's input record table. Each call looks up the current
 * user's repository through RepositoryManager, then runs its single DAO call inside the context
 * returned by that repository's getScope().
 */
package app.bill

import app.dao.InputRecordDao
import app.di.RepositoryManager
import com.miririo.lib_repository.po.InputRecordPO
import java.util.UUID
import kotlinx.coroutines.withContext

/**
 * 输入记录表的操作实现类
 *
 */
class InputRecordServiceImpl : InputRecordDao {

    override suspend fun getAllInputRecords(): List<InputRecordPO>? {
        // The repository is looked up on every call, so each call works on whichever user is
        // current at that moment.
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().inputRecordDao().getActiveRecords()
        }
    }

    override suspend fun addInputRecord(type: Int, path: String, name: String) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            // The id is a fresh random UUID, and updateTime copies createTime, so a new record
            // starts with both timestamps equal.
            val inputRecordPO = InputRecordPO().apply {
                this.id = UUID.randomUUID().toString()
                this.type = type
                this.path = path
                this.name = name
                this.createTime = System.currentTimeMillis()
                this.updateTime = this.createTime
            }
            repository.getDatabase().inputRecordDao().insertReplace(inputRecordPO)
        }
    }

    override suspend fun deleteInputRecordById(id: String) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            // This deletes by primary id only.
            repository.getDatabase().inputRecordDao().deleteById(id)
        }
    }

}
