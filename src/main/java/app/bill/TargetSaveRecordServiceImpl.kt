/*
 * Stores, pages and removes target saving records in the current user's database. Every method
 * fetches the current user's repository at call time and runs its DAO work inside withContext on
 * that repository's scope, so each call acts on whichever user is current then. Unsynced records
 * are read 100 per page and turned into SaveLog entities. setTargetSaveRecordSyncComplete later
 * flags a single record by id as synced.
 */
package app.bill

import app.di.RepositoryManager
import app.ledger.EntityFactory
import app.service.TargetSaveRecordService
import com.miririo.lib_repository.po.TargetSaveMoneyRecordPO
import entity.SaveLog
import kotlinx.coroutines.withContext

/**
 * 目标存钱记录相关实现类
 */
class TargetSaveRecordServiceImpl: TargetSaveRecordService {

    /**
     * Returns the same object it was given, only after the insert inside withContext has
     * completed.
     */
    override suspend fun setTargetSaveRecordPO(recordPO: TargetSaveMoneyRecordPO):TargetSaveMoneyRecordPO {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        withContext(repository.getScope()) {
                repository.getDatabase().targetSaveMoneyRecordDao().insert(recordPO)
        }
        return recordPO
    }

    override suspend fun setTargetSaveRecordSyncComplete(id:String) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        withContext(repository.getScope()) {
            // If no record has this id, the apply block is skipped and nothing is written.
            val targetRecord = repository.getDatabase().targetSaveMoneyRecordDao().getRecordById(id)
            targetRecord?.apply {
                // 2 marks the record as synced
                syncStatus = 2
                repository.getDatabase().targetSaveMoneyRecordDao().update(this)
            }
        }
    }

    override suspend fun forceDeleteTargetSaveRecord(targetId: String) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        withContext(repository.getScope()) {
            repository.getDatabase().targetSaveMoneyRecordDao().deleteByTargetId(targetId)
        }
    }

    override suspend fun getAllNoSyncTargetRecord(page:Int): List<SaveLog> {
        val pageSize = 100
        // Pages start at 1: page 1 reads offset 0, and page 3 reads offset 200, so rows 200 to
        // 299.
        val offset = (page-1)*pageSize
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val list = arrayListOf<SaveLog>()
            repository.getDatabase().targetSaveMoneyRecordDao().getUnsyncedRecords(pageSize, offset).forEach {
                list.add(
                    EntityFactory.createPlanSaveRecordEntity(
                        it.targetId,
                        it.id,
                        it.money,
                        it.createTime
                    )
                )
            }
            list
        }
    }

    /**
     * Unlike forceDeleteTargetSaveRecord, which calls deleteByTargetId, this calls
     * markDeletedByTargetId for the same target.
     */
    override suspend fun deleteTargetSaveRecord(targetId: String) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        withContext(repository.getScope()) {
            repository.getDatabase().targetSaveMoneyRecordDao().markDeletedByTargetId(targetId)
        }
    }
}
