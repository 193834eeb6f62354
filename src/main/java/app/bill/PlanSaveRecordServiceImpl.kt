/*
 * Stores and reads save-money plan records for the current user. Every method fetches the current
 * user's repository and runs its planSaveMoneyRecordDao calls inside that repository's getScope()
 * context. Records are inserted as given, marked synced by id, removed by plan id, and read back
 * in pages of unsynced rows that are converted to SaveLog entities.
 */
package app.bill

import app.dao.PlanSaveMoneyDao
import app.di.RepositoryManager
import app.ledger.EntityFactory
import com.miririo.lib_repository.po.PlanSaveMoneyRecordPO
import entity.SaveLog
import kotlinx.coroutines.withContext

/**
 * 存钱计划记录表的操作实现类
 *
 */
class PlanSaveRecordServiceImpl : PlanSaveMoneyDao {

    override suspend fun setPlanSaveRecordPO(recordPO: PlanSaveMoneyRecordPO): PlanSaveMoneyRecordPO? {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            repository.getDatabase().planSaveMoneyRecordDao().insert(recordPO)
        }
        // Returns the same object that was passed in once the insert finishes, so the result is
        // never null despite the nullable type.
        return recordPO
    }

    override suspend fun deletePlanSaveRecord(planId: String) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            repository.getDatabase().planSaveMoneyRecordDao().deleteByPlanId(planId)
        }
    }

    override suspend fun forceDeletePlanSaveRecord(planId: String) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            // Issues the same deleteByPlanId call as deletePlanSaveRecord.
            repository.getDatabase().planSaveMoneyRecordDao().deleteByPlanId(planId)
        }
    }

    override suspend fun setPlanSaveRecordSyncComplete(id: String) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            val record = repository.getDatabase().planSaveMoneyRecordDao().getRecordById(id)
            // An unknown id is silently ignored, and nothing is inserted.
            if (record != null) {
                record.syncStatus = 2 // 标记为已同步
                repository.getDatabase().planSaveMoneyRecordDao().update(record)
            }
        }
    }

    override suspend fun getAllNoSyncPlanRecord(page: Int): List<SaveLog>? {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val pageSize = 100 // 每页100条
            // Pages are 1-based: page 1 reads from offset 0, and page 3 skips 200 rows and reads
            // the next 100. Each row becomes a SaveLog built from its planId, id, money and
            // createTime.
            repository.getDatabase().planSaveMoneyRecordDao().getUnsyncedRecords(pageSize, (page - 1) * pageSize).map {
                EntityFactory.createPlanSaveRecordEntity(it.planId, it.id, it.money, it.createTime)
            }
        }
    }

}
