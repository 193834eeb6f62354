/*
 * Each call resolves the current user's repository from RepositoryManager anew, switches to that
 * repository's coroutine context with withContext, and runs one capitalDao operation there. No
 * state is kept in the class, so a repository change between calls sends later calls to the other
 * database. createCapital builds an entity and then routes it through saveCapital.
 */
package app.bill

import app.dao.CapitalRepository
import app.common.AppUtils
import app.di.RepositoryManager
import app.ledger.EntityFactory
import com.miririo.lib_repository.po.CapitalPO
import kotlinx.coroutines.withContext

/**
 * Capital 相关服务实现
 */
class CapitalServiceImpl : CapitalRepository {
    override suspend fun getCapitalList(): List<CapitalPO>? {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repo.getScope()) {
            repo.getDatabase().capitalDao().getActiveCapitals()
        }
    }

    override suspend fun getCapitalById(id: String): CapitalPO? {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repo.getScope()) {
            repo.getDatabase().capitalDao().getCapitalById(id)
        }
    }

    /**
     * Saves through the dao's plain insert, whereas updateCapital uses insertReplace.
     */
    override suspend fun saveCapital(source: CapitalPO) {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        // The explicit Unit type makes the block yield Unit whatever the dao call returns.
        withContext<Unit>(repo.getScope()) {
            repo.getDatabase().capitalDao().insert(source)
        }
    }

    override suspend fun getCapitalByName(name: String, type: Int): CapitalPO? {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repo.getScope()) {
            repo.getDatabase().capitalDao().findCapitalByNameAndType(name, type)
        }
    }

    /**
     * The dao's markDeleted is called rather than a row removal. getCapitalList reads
     * getActiveCapitals and getAllCapitalsContainsDeleted reads getAllCapitals.
     */
    override suspend fun deleteCapital(id: String) {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext<Unit>(repo.getScope()) {
            repo.getDatabase().capitalDao().markDeleted(id)
        }
    }

    override suspend fun getCapitalsByType(type: Int): List<CapitalPO>? {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repo.getScope()) {
            repo.getDatabase().capitalDao().getCapitalsByType(type)
        }
    }

    override suspend fun updateCapital(source: com.miririo.lib_repository.po.CapitalPO) {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext<Unit>(repo.getScope()) {
            repo.getDatabase().capitalDao().insertReplace(source)
        }
    }

    /**
     * The timestamp is taken inside the block, so it is read after the switch to the repository's
     * context and is passed as the dao's fourth argument.
     */
    override suspend fun updateCreditLimit(id: String, creditLimit: Int, remainLimit: Int) {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext<Unit>(repo.getScope()) {
            repo.getDatabase().capitalDao().updateCreditLimit(id, creditLimit, remainLimit, System.currentTimeMillis())
        }
    }

    override suspend fun updateCreditCardDays(id: String, billDay: Int, repayDay: Int) {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        withContext<Unit>(repo.getScope()) {
            repo.getDatabase().capitalDao().updateRepaymentDays(id, billDay, repayDay, System.currentTimeMillis())
        }
    }

    /**
     * This uses getAllCapitals, not the getActiveCapitals query used by getCapitalList.
     */
    override suspend fun getAllCapitalsContainsDeleted(): List<com.miririo.lib_repository.po.CapitalPO>? {
        val repo = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repo.getScope()) {
            repo.getDatabase().capitalDao().getAllCapitals()
        }
    }

    /**
     * The id comes from AppUtils.randomId, not from the caller. The returned object is the same
     * instance handed to saveCapital, so the caller receives the generated id.
     */
    override suspend fun createCapital(name: String, type: Int): CapitalPO {
        val capital = EntityFactory.createCapital(AppUtils.randomId(), name, type)
        saveCapital(capital)
        return capital
    }
}
