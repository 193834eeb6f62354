package app.bill

import android.app.Application
import app.bill.LocalData.noon
import app.common.AppUtils
import app.ledger.EntityFactory
import com.miririo.lib_repository.po.TargetSaveMoneyRecordPO
import exception.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bills, books, categories, plans and targets of a logged-in user, through the app's services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDataTest {

    @Before
    fun setUp() = LocalData.start(userId = 42)

    @After
    fun tearDown() = LocalData.stop()

    @Test
    fun billIsSavedShownChangedAndDeleted() = runBlocking {
        CategoryServiceImpl().insertCategory(EntityFactory.createCategory("c1", "", "餐饮", "", 2))
        val bills = BillServiceImpl()
        val bill = bills.saveBill(EntityFactory.createBill(42, 2, 1250, "", "c1", "", "", 0, "午饭", noon("2024-05-03")))
        assertEquals("午饭", bills.getBillById(bill.id)!!.remark)
        bills.updateBill(bill.apply { money = 1500 })
        val day = bills.getBillListByMonth("2024-05").single()
        assertEquals("2024-05-03" to 1500L, day.day to day.pay)

        bills.deleteBill(bill.id)
        assertNull(bills.getBillById(bill.id))
        // A logged-in user's deletion stays as a flag until the sync sends it.
        assertEquals(1, bills.getBillsByPage(1).single().is_delete)
    }

    @Test
    fun bookIsSavedChangedAndDeleted() = runBlocking {
        val books = BookServiceImpl()
        books.insertBook(EntityFactory.createBook("b1", "日常"))
        books.updateBook(books.getBookById("b1").apply { name = "家庭" })
        assertEquals(listOf("家庭"), books.getBooksByNewUser(true).map { it.name })
        books.deleteBook("b1")
        assertTrue(books.getBooksByNewUser(true).isEmpty())
    }

    @Test
    fun categoryIsSavedChangedAndDeleted() = runBlocking {
        val categories = CategoryServiceImpl()
        val category = EntityFactory.createCategory(parentId = "", name = "早餐", icon = "", type = 2, localRes = "1")
        categories.insertCategory(category)
        categories.insertOrUpdateCategory(category.apply { name = "早点" })
        assertEquals(category.id, categories.getCategoryByName("早点", 2)!!.id)
        categories.deleteCategory(category.id)
        assertNull(categories.getCategoryById(category.id))
    }

    @Test
    fun planFillsWithSaveRecordsAndIsDeleted() = runBlocking {
        val plans = PlanServiceImpl()
        val records = PlanSaveRecordServiceImpl()
        val plan = plans.insertOrUpdatePlanPO(EntityFactory.createPlan("旅行", 100000, 0, "cash"))!!
        records.setPlanSaveRecordPO(EntityFactory.createPlanSaveRecord(plan.id, 30000, noon("2024-05-03")).apply { id = "r1" })
        plans.updatePlanMoney(plan.id, 30000)
        assertEquals(30000L, plans.getDoingPlanVO().single().currentMoney)
        assertEquals(listOf("r1"), records.getAllNoSyncPlanRecord(1)!!.map { it.log_id })

        plans.updatePlanMoney(plan.id, 70000)
        assertTrue(plans.getDoingPlanVO().isEmpty())
        assertTrue(plans.getDonePlanPO().single().doneTime > 0)

        records.deletePlanSaveRecord(plan.id)
        plans.deletePlan(plan.id)
        assertNull(plans.getPlanPO(plan.id))
        assertTrue(records.getAllNoSyncPlanRecord(1)!!.isEmpty())
    }

    @Test
    fun targetFillsWithSaveRecordsAndIsDeleted() = runBlocking {
        val targets = TargetServiceImpl()
        val records = TargetSaveRecordServiceImpl()
        val target = targets.insertOrUpdateTargetPO(EntityFactory.createTarget(30, 50000, 0, 0))!!
        records.setTargetSaveRecordPO(TargetSaveMoneyRecordPO().apply {
            id = AppUtils.randomId(); targetId = target.id; money = 2000; saveTime = noon("2024-05-03")
        })
        targets.updateTargetMoney(target.id, 2000)
        assertEquals(2000L, targets.getCurrentTargetPO()!!.currentMoney)
        assertEquals(listOf(target.id), records.getAllNoSyncTargetRecord(1).map { it.aid })

        targets.setTargetDone(target.id, 1)
        assertNull(targets.getCurrentTargetPO())
        records.deleteTargetSaveRecord(target.id)
        targets.deleteTarget(target.id)
        assertNull(targets.getTargetPO(target.id))
    }

    @Test
    fun rootBookCountsItsEnabledChildBooksOnly() = runBlocking {
        val books = BookServiceImpl()
        books.insertBook(EntityFactory.createBook("root", "家"))
        books.insertBook(EntityFactory.createBook("kid", "孩子", enable = 1, parentId = "root", level = 2))
        books.insertBook(EntityFactory.createBook("off", "停用", enable = 0, parentId = "root", level = 2))
        books.insertBook(EntityFactory.createBook("other", "公司"))
        val bills = BillServiceImpl()
        listOf("root" to 100L, "kid" to 20L, "off" to 3L, "other" to 4000L).forEach { (book, money) ->
            bills.saveBill(EntityFactory.createBill(42, 2, money, book, "c1", "", "", 0, "", noon("2024-05-03")))
        }
        assertEquals(120L, bills.getPayIncomeByMonth("2024-05", "root").pay)
        assertEquals(4123L, bills.getPayIncomeByMonth("2024-05").pay)
        assertEquals(listOf(120), bills.getDailyIncomePayByMonth("2024-05", "root").map { it.pay })
        val days = bills.getCurrentMonthIncomeAndExpense(noon("2024-05-01"), noon("2024-05-31"), "2024-05", "root")
        assertEquals(1.2f, days.single { it.day == "3号" }.pay)
    }

    @Test
    fun missingIdsAreRefused() {
        assertThrows(ApiException::class.java) { runBlocking { BillServiceImpl().getBillById(null) } }
        assertThrows(ApiException::class.java) { runBlocking { PlanServiceImpl().getPlanPO("") } }
        assertNull(runBlocking { BudgetServiceImpl().updateBudgetMoney("gone", 100) })
    }
}
