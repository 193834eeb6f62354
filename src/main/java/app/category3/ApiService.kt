package app.category3

import app.bill.BillServiceImpl
import app.bill.CapitalServiceImpl
import app.bill.CategoryMatchServiceImpl
import app.bill.CategoryServiceImpl
import app.bill.SyncServiceImpl
import app.bill.TargetServiceImpl
import app.dao.BillRepository
import app.dao.BudgetDao
import app.dao.CapitalRepository
import app.dao.CategoryDao
import app.dao.CategoryMatchRepository
import app.dao.TargetDao

/**
 * Where screens and helpers find the data services; each service is made once and works on the
 * current user's database.
 */
class ApiService private constructor() {
    val billRepository: BillRepository by lazy { BillServiceImpl() }
    val categoryMatchRepository: CategoryMatchRepository by lazy { CategoryMatchServiceImpl() }
    val categoryDao: CategoryDao by lazy { CategoryServiceImpl() }
    val budgetDao: BudgetDao by lazy { SyncServiceImpl() }
    val targetDao: TargetDao by lazy { TargetServiceImpl() }
    private val capitals: CapitalRepository by lazy { CapitalServiceImpl() }

    fun getCapitalRepository(): CapitalRepository = capitals

    companion object {
        private val created by lazy { ApiService() }

        val instance: ApiService
            @JvmName("instance") get() = created

        @JvmStatic
        fun getInstance(): ApiService = created
    }
}
