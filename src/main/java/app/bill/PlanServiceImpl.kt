/*
 * Provides plan storage for the current user's repository, and runs every database call inside
 * withContext on that repository's scope. Reads return unfinished, completed, active or unsynced
 * plans, and writes go through insertPlan and updatePlan. syncStatus holds the sync state:
 * deletePlan and updatePlanMoney set it to 0, and setPlanSyncComplete sets it to 2.
 * syncInsertOrUpdatePlan uses 0 to keep pending local edits. Unsynced plans and plans missing on
 * the server are turned into SavingGoal entities through EntityFactory.
 */
package app.bill

import exception.ApiException
import app.dao.PlanDao
import app.di.RepositoryManager
import app.ledger.EntityFactory
import app.category3.CategoryData.getString2
import app.common.AppUtils
import com.miririo.lib_repository.po.PlanPO
import com.miririo.lib_service.R
import entity.SavingGoal
import kotlinx.coroutines.withContext

class PlanServiceImpl : PlanDao {

    override suspend fun getDoingPlanVO(): MutableList<PlanPO> {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().getUnfinishedPlans().toMutableList()
        }
    }

    override suspend fun getDonePlanPO(): MutableList<PlanPO> {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().getCompletedPlans().toMutableList()
        }
    }

    /**
     * Sets syncStatus to 2 for the plan. If the id is unknown, nothing is written.
     */
    override suspend fun setPlanSyncComplete(id: String) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val po = repository.getDatabase().planDao().getPlanById(id)
            if (po != null) {
                po.syncStatus = 2
                repository.getDatabase().planDao().update(po)
            }
        }
    }

    /**
     * An empty id marks a new plan, so a random id is written into source before the insert, and
     * the caller's object then carries that id. Any non-empty id is updated as is, with syncStatus
     * and updateTime left as the caller set them. Both branches return source.
     */
    override suspend fun insertOrUpdatePlanPO(source: PlanPO): PlanPO? {
        return if (source.id.isEmpty()) {
            source.id = AppUtils.randomId()
            insertPlan(source)
            source
        } else {
            updatePlan(source)
            source
        }
    }

    private suspend fun insertPlan(source: PlanPO) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().insert(source)
        }
    }

    /**
     * Because apply returns the fetched row and not source, this returns the local plan as it was
     * before the write, or null if the plan was just inserted.
     */
    override suspend fun syncInsertOrUpdatePlan(source: PlanPO): PlanPO? {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().getPlanById(source.id).apply {
                if (this == null) {
                    insertPlan(source)
                } else if (this.syncStatus == 0) {
                    // Unsynced local changes are only overwritten by a newer source
                    if (this.updateTime < source.updateTime) {
                        updatePlan(source)
                    }
                } else {
                    // A syncStatus other than 0 means no local edit is pending, so the incoming
                    // plan overwrites the row without a time check.
                    updatePlan(source)
                }
            }
        }
    }

    private suspend fun updatePlan(source: PlanPO) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().update(source)
        }
    }

    /**
     * Guest repositories remove the row outright. Other users get a soft delete with syncStatus 0,
     * so the deletion stays queued as an unsynced change. An unknown id is a no-op.
     */
    override suspend fun deletePlan(id: String) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            if (repository.isGuest()) {
                repository.getDatabase().planDao().deleteById(id)
            } else {
                // Soft delete: flag the plan and mark it as changed
                val po = repository.getDatabase().planDao().getPlanById(id)
                if (po != null) {
                    po.deleted = 1
                    po.updateTime = AppUtils.currentTimeMillis()
                    po.syncStatus = 0
                    repository.getDatabase().planDao().update(po)
                }
            }
        }
    }

    override suspend fun getPlanPO(id: String?): PlanPO? {
        // A null or empty id throws before the database is touched. An unknown non-empty id
        // returns null.
        if (id.isNullOrEmpty()) {
            throw ApiException(message = getString2(R.string.service_error_plan_not_exist))
        }
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().getPlanById(id)
        }
    }

    override suspend fun getMissingPlans(serverIds: List<String>): MutableList<SavingGoal> {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val allPlan = repository.getDatabase().planDao().getActivePlans() ?: mutableListOf()
            // The HashSet makes each id lookup constant time. The result keeps only active local
            // plans whose ids are absent from serverIds.
            val set = HashSet(serverIds)
            allPlan.filter {
                !set.contains(it.id)
            }.map {
                EntityFactory.createPlanEntity(
                    it.id,
                    it.planName,
                    it.planMoney,
                    it.currentMoney,
                    it.planCapital,
                    it.doneTime,
                    it.deleted
                )
            }.toMutableList()
        }
    }

    override suspend fun getAllNoSyncPlan(page: Int): MutableList<SavingGoal> {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // Pages start at 1 and hold 100 rows each, so page 1 reads offset 0 and page 3 reads
            // offset 200.
            repository.getDatabase().planDao().getUnsyncedPlans(100, (page - 1) * 100)
                .map {
                    EntityFactory.createPlanEntity(
                        it.id,
                        it.planName,
                        it.planMoney,
                        it.currentMoney,
                        it.planCapital,
                        it.doneTime,
                        it.deleted
                    )
                }.toMutableList()
        }
    }

    /**
     * money is added to currentMoney as a delta. For example, currentMoney 800 with planMoney 1000
     * and money 300 gives 1100, which reaches the target and stamps doneTime. An unknown id
     * returns null with no write.
     */
    override suspend fun updatePlanMoney(id: String, money: Long): PlanPO? {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().getPlanById(id)?.apply {
                this.currentMoney = this.currentMoney + money
                this.updateTime = AppUtils.currentTimeMillis()
                // doneTime is restamped on every call while the plan is at or above its target.
                // Falling below the target leaves it unchanged.
                if (this.currentMoney >= this.planMoney) {
                    this.doneTime = AppUtils.currentTimeMillis()
                }
                this.syncStatus = 0
                repository.getDatabase().planDao().update(this)
            }
        }
    }

    /**
     * Removes the row for every user type and sets no sync flag, unlike deletePlan.
     */
    override suspend fun forceDeletePlan(id: String) {
        val repository = RepositoryManager.instance.getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().planDao().deleteById(id)
        }
    }
}
