package com.miririo.mod_main.service

import account.UserApi
import app.bill.BillServiceImpl
import app.bill.BookServiceImpl
import app.bill.CapitalServiceImpl
import app.bill.CategoryServiceImpl
import app.bill.LocalData
import app.bill.PlanSaveRecordServiceImpl
import app.bill.PlanServiceImpl
import app.bill.TargetSaveRecordServiceImpl
import app.bill.TargetServiceImpl
import app.common.AppUtils
import app.ledger.EntityFactory
import app.sync.SyncApi
import app.sync.SyncService2
import app.user.session.UserSessionManager
import appserver.AppServer
import appserver.l
import appserver.s
import com.miririo.lib_repository.po.TargetSaveMoneyRecordPO
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.base.BaseSyncViewModel
import event.RefreshEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.lang.reflect.Proxy

/** The one-time sync after login against the replacement server, as MainActivity starts it. */
@RunWith(RobolectricTestRunner::class)
class SyncServiceTest {
    private val server = AppServer.shared
    private val bills = BillServiceImpl()
    private lateinit var user: UserPO

    /** The refresh events the run posts. */
    class Events {
        val types = mutableListOf<Int>()
        @Subscribe fun on(event: RefreshEvent) { types += event.type }
    }

    @Before
    fun setUp() = LocalData.start(userId = 0)

    @After
    fun tearDown() = LocalData.stop()

    /** A new account on the server, saved as the current user (MainViewModel.createAccount). */
    private fun login() {
        user = runBlocking { UserApi.getInstance().createAccount(hashMapOf("unique_id" to "sync-${System.nanoTime()}")).data }
        UserSessionManager.saveUser(user)
    }

    /** What MainViewModel does next: the guest's data goes to the user, then RefreshEvent(1). */
    private fun moveGuestData() {
        val events = Events().also { EventBus.getDefault().register(it) }
        BaseSyncViewModel().syncLocalDataToUser()
        val end = System.currentTimeMillis() + 10_000
        while (1 !in events.types && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        EventBus.getDefault().unregister(events)
    }

    /** Starts the service and waits for the run it launched; gives the events it posted. */
    private fun sync(): List<Int> {
        val events = Events().also { EventBus.getDefault().register(it) }
        SyncService.lastSyncStartTime = 0
        val service = Robolectric.buildService(SyncService::class.java).create().startCommand(0, 1).get()
        val job = SyncService::class.java.getDeclaredField("job").apply { isAccessible = true }.get(service) as Job
        runBlocking { job.children.toList().joinAll() }
        EventBus.getDefault().unregister(events)
        return events.types
    }

    private fun bill(money: Long, title: String, id: String = "") = runBlocking {
        bills.saveBill(EntityFactory.createBill(UserSessionManager.getCurrentUser().user_id, 2, money, "", "", "", "", 0, title, 1714708800000).also { it.id = id })
    }

    private fun serverBills() = server.store.live("bill", user.user_id).map { it.s("title") to it.l("money") }

    @Test
    fun firstRunPullsBooksCategoriesAndAccountsAndPushesTheGuestsBillsOnce() = runBlocking {
        bill(1250, "午饭")
        bill(3000, "打车")
        login()
        moveGuestData()
        server.store.add("account", mutableMapOf("uid" to user.user_id, "name" to "工资卡", "type" to 1L, "balance" to 500000L))

        assertEquals(listOf(1, 5, 3), sync())
        val book = BookServiceImpl().getBooksByNewUser(false).single()
        assertEquals(listOf("主账本", 1), listOf(book.name, book.selected))
        val serverCategories = server.store.live("category", user.user_id).filter { it.l("type") == 2L }.map { it.s("name") }
        assertEquals(serverCategories, CategoryServiceImpl().getCategoryList(2).map { it.name })
        assertEquals(listOf("工资卡" to 500000), CapitalServiceImpl().getCapitalList()!!.map { it.name to it.balance })
        assertEquals(setOf("午饭" to 1250L, "打车" to 3000L), serverBills().toSet())
        // Room keeps milliseconds; the server keeps seconds.
        assertEquals(setOf(1714708800L), server.store.live("bill", user.user_id).map { it.l("bill_time") }.toSet())
        assertTrue(bills.getBillsByPage(1).isEmpty())
        assertTrue(UserSessionManager.getUserSettings().isDataSynced(user.user_id))

        bill(800, "咖啡")
        assertEquals(emptyList<Int>(), sync())
        assertEquals(2, serverBills().size)
    }

    @Test
    fun plansAndTargetsGoUpWithTheirSaveRecords() = runBlocking {
        login()
        val plan = PlanServiceImpl().insertOrUpdatePlanPO(EntityFactory.createPlan("旅行", 100000, 0, "1"))!!
        PlanSaveRecordServiceImpl().setPlanSaveRecordPO(EntityFactory.createPlanSaveRecord(plan.id, 30000, 1714708800000).also { it.id = AppUtils.randomId() })
        PlanServiceImpl().updatePlanMoney(plan.id, 30000)
        val target = TargetServiceImpl().insertOrUpdateTargetPO(EntityFactory.createTarget(30, 50000, 0, 0))!!
        TargetSaveRecordServiceImpl().setTargetSaveRecordPO(TargetSaveMoneyRecordPO().apply {
            id = AppUtils.randomId(); targetId = target.id; money = 2000; saveTime = 1714708800000
        })
        TargetServiceImpl().updateTargetMoney(target.id, 2000)

        sync()
        val serverPlan = server.store.live("plan", user.user_id).single()
        val serverTarget = server.store.live("target", user.user_id).single()
        assertEquals(listOf("旅行", 100000L, 30000L), listOf(serverPlan.s("title"), serverPlan.l("plan_money"), serverPlan.l("save_money")))
        assertEquals(listOf(50000L, 2000L), listOf(serverTarget.l("plan_money"), serverTarget.l("save_money")))
        val logs = server.store.live("save_log", user.user_id).map { it["owner"] to it.l("money") }
        assertEquals(setOf(serverPlan["id"] to 30000L, serverTarget["id"] to 2000L), logs.toSet())
    }

    @Test
    fun saveRecordsBeyondTheFirstPageGoUpToo() = runBlocking {
        login()
        val plan = PlanServiceImpl().insertOrUpdatePlanPO(EntityFactory.createPlan("旅行", 1000000, 0, "1"))!!
        val target = TargetServiceImpl().insertOrUpdateTargetPO(EntityFactory.createTarget(30, 500000, 0, 0))!!
        repeat(150) {
            PlanSaveRecordServiceImpl().setPlanSaveRecordPO(EntityFactory.createPlanSaveRecord(plan.id, 100, 1714708800000).also { it.id = AppUtils.randomId() })
            TargetSaveRecordServiceImpl().setTargetSaveRecordPO(TargetSaveMoneyRecordPO().apply {
                id = AppUtils.randomId(); targetId = target.id; money = 100; saveTime = 1714708800000
            })
        }

        sync()
        val owners = server.store.live("save_log", user.user_id).groupingBy { it["owner"] }.eachCount()
        assertEquals(listOf(150, 150), owners.values.toList())
    }

    @Test
    fun onlyLiveBillsTheServerLacksGoUpAndServerDeletionsRemoveLocalCopies() = runBlocking {
        login()
        val uid = user.user_id
        val kept = server.store.add("bill", mutableMapOf("uid" to uid, "title" to "房租", "money" to 200000L, "type" to 2L))
        val dropped = server.store.add("bill", mutableMapOf("uid" to uid, "title" to "退货", "money" to 990L, "type" to 2L, "deleted" to 1L))
        listOf(kept, dropped).forEach { bill(it.l("money"), it.s("title"), id = it.s("id")) }
        bills.deleteBill(bill(500, "重复").id)
        bill(800, "咖啡")

        sync()
        assertEquals(setOf("房租" to 200000L, "咖啡" to 800L), serverBills().toSet())
        assertTrue(server.store.all("bill").none { it.s("title") == "重复" })
        // 退货 went with the server's deletion and 咖啡 is synced; the copy the server had and the local deletion stay pending.
        assertEquals(setOf("房租", "重复"), bills.getBillsByPage(1).map { it.title }.toSet())
    }

    @Test
    fun billsPlansAndTargetsOnlyTheServerHasAreStoredOnTheDevice() = runBlocking {
        login()
        val uid = user.user_id
        val category = server.store.live("category", uid).first { it.l("type") == 1L }
        val bill = server.store.add("bill", mutableMapOf("uid" to uid, "title" to "工资", "money" to 800000L, "type" to 1L, "cate_id" to category.l("id")))
        val plan = server.store.add("plan", mutableMapOf("uid" to uid, "title" to "旅行", "plan_money" to 100000L, "save_money" to 30000L, "position" to "1"))
        val target = server.store.add("target", mutableMapOf("uid" to uid, "days" to 30L, "plan_money" to 50000L, "save_money" to 2000L, "status" to 0L))

        sync()
        assertEquals(listOf("工资", 800000L), bills.getBillById(bill.s("id"))!!.let { listOf(it.remark, it.money) })
        assertEquals(30000L, PlanServiceImpl().getPlanPO(plan.s("id"))!!.currentMoney)
        assertEquals(50000L, TargetServiceImpl().getTargetPO(target.s("id"))!!.targetMoney)
        assertTrue(bills.getBillsByPage(1).isEmpty())
    }

    @Test
    fun billsTheServerRefusesStayPending() = runBlocking {
        login()
        bill(1250, "午饭")
        // The session ended on the server (another login), so every upload is refused.
        server.store.touch(server.store.find("user", user.user_id)!!, "token" to "elsewhere")

        sync()
        assertEquals(listOf("午饭"), bills.getBillsByPage(1).map { it.title })
    }

    @Test
    fun anUploadLostToTheNetworkIsSentAgainOnTheNextRun() = runBlocking {
        login()
        bill(1250, "午饭")
        val service = Robolectric.buildService(SyncService::class.java).create().get()
        val api = SyncService2()
        val real = api.service
        val dropping = Proxy.newProxyInstance(SyncApi::class.java.classLoader, arrayOf(SyncApi::class.java)) { _, method, args ->
            if (method.name == "syncBillToServer") throw IOException("connection reset")
            method.invoke(real, *args)
        }
        SyncService2::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }.set(api, lazyOf(dropping))
        SyncService::class.java.getDeclaredField("httpApi\$delegate").apply { isAccessible = true }.set(service, lazyOf(api))
        SyncService.lastSyncStartTime = 0
        service.onStartCommand(null, 0, 1)
        val job = SyncService::class.java.getDeclaredField("job").apply { isAccessible = true }.get(service) as Job
        job.children.toList().joinAll()
        assertTrue(serverBills().isEmpty())
        assertFalse(UserSessionManager.getUserSettings().isDataSynced(user.user_id))

        sync()
        assertEquals(listOf("午饭" to 1250L), serverBills())
    }

    @Test
    fun theAppComingToTheForegroundStartsTheSyncOnlyForALoggedInUser() {
        login()
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        app.onMoveToForeground()
        assertEquals(SyncService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        UserSessionManager.logout()
        app.onMoveToForeground()
        assertNull(shadowOf(app).nextStartedService)
    }
}
