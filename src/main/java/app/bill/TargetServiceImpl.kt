/*
 * Reads and writes saving targets for the current user through that user's repository database,
 * moving each query onto the repository's scope with withContext. Local edits (money changes, done
 * status, soft deletes) stamp updateTime and mark the row pending with syncStatus 0, and
 * setTargetSyncComplete marks it synced. getAllNoSyncTarget and getMissingTargets turn rows into
 * SavingPlan entities, while syncInsertOrUpdateTarget applies a server row. Each method looks up
 * the repository again when called, so it acts on whichever user is current at that moment.
 */
package app.bill

import app.category3.CategoryData
import app.common.AppUtils
import app.dao.TargetDao
import app.di.RepositoryManager
import exception.ApiException
import app.ledger.EntityFactory
import com.miririo.lib_repository.po.TargetPO
import com.miririo.lib_service.R
import entity.SavingPlan
import kotlinx.coroutines.withContext
import vo.TargetVO

class TargetServiceImpl : TargetDao {

    override suspend fun getCurrentTargetPO(): TargetPO? {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().targetDao().getFirstActiveTarget()
        }
    }

    override suspend fun getAllNoSyncTarget(page: Int): List<SavingPlan>? {
        val pageSize = 100;
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // Pages start at 1: page 1 reads offset 0, and page 3 reads offset 200, each with a
            // limit of 100.
            repository.getDatabase().targetDao().getUnsyncedTargets(pageSize, pageSize * (page - 1))
                    .map {
                        // Only these fields are copied into the SavingPlan; syncStatus and
                        // doneTime are not passed on.
                        EntityFactory.createTargetEntity(
                            it.id,
                            it.targetDay,
                            it.targetMoney,
                            it.currentMoney,
                            it.createTime,
                            it.updateTime,
                            it.status,
                            it.deleted
                        )
                    }.toList()
        }
    }

    override suspend fun updateTargetMoney(id: String, money: Long): TargetPO? {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val target = repository.getDatabase().targetDao().getTargetById(id)
            target?.let {
                // The money is added, not assigned: a target at 5000 with money = -2000 ends at
                // 3000. The updated row is returned, or null when no row has this id and nothing
                // is written.
                target.currentMoney += money
                target.updateTime = AppUtils.currentTimeMillis()
                // 待同步
                target.syncStatus = 0
                // 本地数据库
                repository.getDatabase().targetDao().update(target)
            }
            target
        }
    }

    /**
     * A missing id does nothing; status 2 is set without touching updateTime.
     */
    override suspend fun setTargetSyncComplete(id: String) {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            val target = repository.getDatabase().targetDao().getTargetById(id)
            target?.let {
                // 同步完成
                target.syncStatus = 2
                // 本地数据库
                repository.getDatabase().targetDao().update(target)
            }
        }
    }

    override suspend fun getAllTarget(): List<TargetPO>? {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().targetDao().getActiveTargets()
        }
    }

    override suspend fun getCurrentTargetVO(): TargetVO? {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // 只查询当前目标，不做转换，始终返回 null
            repository.getDatabase().targetDao().getFirstActiveTarget()
            null
        }
    }

    override suspend fun getMissingTargets(serverIds: List<String>): List<SavingPlan>? {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().targetDao().getActiveTargets()
                .filterNot { serverIds.toHashSet().contains(it.id) }
                .map {
                    EntityFactory.createTargetEntity(
                        it.id,
                        it.targetDay,
                        it.targetMoney,
                        it.currentMoney,
                        it.createTime,
                        it.updateTime,
                        it.status,
                        it.deleted
                    )
                }.toList()
        }
    }

    override suspend fun syncInsertOrUpdateTarget(source: TargetPO): TargetPO? {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // 1.获取相同clientId为更新（存在就更新）
            val localTarget = repository.getDatabase().targetDao().getTargetById(source.id)
            // 2. 取最新的目标，如果存在就先删除再insert、不存在就直接insert
            val latestTarget = repository.getDatabase().targetDao().getFirstActiveTarget()
            // When the row is pending locally (syncStatus 0), the server copy wins only if its
            // updateTime is later: local 100 against source 200 updates, while source 50 keeps the
            // local row. For any other syncStatus the server copy always overwrites.
            if (localTarget != null) {
                // 当前远程目标已经存在
                if (localTarget.syncStatus == 0) {
                    // 本地远程修改

                    if (localTarget.updateTime < source.updateTime) {
                        // 当前远程目标是最新的,本地进行覆盖
                        updateTarget(source)
                    }
                } else {
                    // 服务器
                    updateTarget(source)
                }
            } else {
                // For an unknown id, the current first active target, if any, goes through
                // deleteTarget (hard delete for a guest, soft delete otherwise) before the
                // incoming target is inserted, so the new one takes its place.
                if (latestTarget == null) {
                    insertTarget(source)
                } else {
                    deleteTarget(latestTarget.id)
                    insertTarget(source)
                }
            }
            // Returns the local row as read before any write, or null when the id was new.
            localTarget
        }
    }

    override suspend fun deleteTarget(id: String) {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // A guest's row is removed at once (as with plans and bills). A logged-in user's is
            // only flagged deleted = 1 and left pending (syncStatus 0) for the sync.
            if (repository.isGuest()){
                repository.getDatabase().targetDao().deleteById(id)
            } else {
                repository.getDatabase().targetDao().getTargetById(id)?.let {
                    it.deleted = 1;
                    it.updateTime = AppUtils.currentTimeMillis()
                    it.syncStatus = 0
                    // 本地数据库
                    repository.getDatabase().targetDao().update(it)
                }
            }
        }
    }

    override suspend fun getTargetPO(id: String?): TargetPO? {
        // A null or empty id throws ApiException with the service_error_target_not_exist string
        // before any database access.
        if (id.isNullOrEmpty()) {
            throw ApiException(message = CategoryData.getString2(R.string.service_error_target_not_exist))
        }
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().targetDao().getTargetById(id)
        }
    }

    /**
     * Unlike deleteTarget, this removes the row outright even for a logged-in user, so nothing
     * stays flagged for the sync.
     */
    override suspend fun forceDeleteTarget(id: String) {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
             repository.getDatabase().targetDao().deleteById(id)
        }
    }

    override suspend fun insertOrUpdateTargetPO(source: TargetPO): TargetPO? {
        // An empty id marks a new target: a random id is set on the passed object itself, which is
        // then inserted and returned. Otherwise the row is updated as given, and syncStatus and
        // updateTime are left to the caller.
        if (source.id.isEmpty()) {
            source.id = AppUtils.randomId()
            insertTarget(source)
        } else {
            updateTarget(source)
        }
        return source
    }

    /**
     * Writes source exactly as given, so callers must set id and the sync fields first.
     */
    suspend fun insertTarget(source: TargetPO) {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            repository.getDatabase().targetDao().insert(source)
        }
    }

    suspend fun updateTarget(source: TargetPO) {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            repository.getDatabase().targetDao().update(source)
        }
    }

    /**
     * updateTime and doneTime each read the clock separately, so they may differ by a few
     * milliseconds. syncStatus 0 queues the new status for upload.
     */
    override suspend fun setTargetDone(id: String, status: Int) {
        val repository = RepositoryManager.getInstance().getCurrentUserRepository()
        withContext(repository.getScope()) {
            repository.getDatabase().targetDao().getTargetById(id)?.let {
                it.updateTime = AppUtils.currentTimeMillis()
                it.syncStatus = 0
                // 本地update
                it.doneTime = AppUtils.currentTimeMillis()

                it.status = status
                repository.getDatabase().targetDao().update(it)
            }
        }
    }
}
