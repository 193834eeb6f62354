package app.category3

import app.bill.BillServiceImpl
import app.bill.BookServiceImpl
import app.bill.CapitalServiceImpl
import app.bill.CategoryMatchServiceImpl
import app.bill.CategoryServiceImpl
import app.bill.InputBillServiceImpl
import app.bill.PlanSaveRecordServiceImpl
import app.bill.PlanServiceImpl
import app.bill.SyncServiceImpl
import app.bill.TargetSaveRecordServiceImpl
import app.bill.TargetServiceImpl
import app.dao.BillExporter
import app.dao.BillRepository
import app.dao.BookRepository
import app.dao.BudgetDao
import app.dao.CapitalRepository
import app.dao.CategoryDao
import app.dao.CategoryMatchRepository
import app.dao.PlanDao
import app.dao.PlanSaveMoneyDao
import app.dao.TargetDao
import app.service.TargetSaveRecordService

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
    val bookRepository: BookRepository by lazy { BookServiceImpl() }
    val planDao: PlanDao by lazy { PlanServiceImpl() }
    val planSaveMoneyDao: PlanSaveMoneyDao by lazy { PlanSaveRecordServiceImpl() }
    val targetSaveMoneyDao: TargetSaveRecordService by lazy { TargetSaveRecordServiceImpl() }
    val billExporter: BillExporter by lazy { InputBillServiceImpl() }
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
