package com.miririo.mod_main.module.main.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListHeadBean
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.pick
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.copy.BillCopyDialog
import com.miririo.mod_main.module.main.MainActivity
import com.miririo.mod_main.module.target.index.TargetIndexActivity
import appserver.l
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/**
 * The app's main screen on its Home tab, with the current month's page. [close] ends it, so its
 * pages stop listening on the event bus, which outlives the test.
 */
class Home {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    fun close() { controller.pause().stop().destroy() }
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    /** The list of the month Home shows (the pager keeps the pages it passed). */
    private val list get() = activity.supportFragmentManager.fragments.filterIsInstance<MonthBillListFragment>()
        .single { it.arguments?.getString("monthKey") == fragment.monthKey }.mBinding.rvMonthBillList
    val days: List<HomeBillListHeadBean> get() = (list.adapter as HomeBillListHeadAdapter).data
    /** The month's totals as shown: income, expense, balance. */
    val totals get() = with(fragment.mBinding) { listOf(tvIncomeMonth, tvPayMonth, tvBalanceMonth).map { it.text.toString() } }

    /** Waits until the page lists [count] days. */
    fun waitForDays(count: Int) = waitUntil("$count days on Home") { list.adapter?.itemCount == count }

    /** Taps a bill row: the [bill]th of the [day]th day shown. */
    fun tapBill(day: Int, bill: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the lists out
        list.findViewHolderForAdapterPosition(day)!!.itemView.findViewById<RecyclerView>(R.id.rv_bill).getChildAt(bill).performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val month = LocalDate.now().withDayOfMonth(1)

    private lateinit var home: Home

    @After
    fun end() {
        home.close()
        TestSession.logOut()
    }

    @Test
    fun theHomeTabListsThisMonthsBillsUnderTheirDaysWithTheMonthsTotals() {
        val session = TestSession("13900000391")
        session.bill(1, session.categories(1).first().first, 50000, "${month}T10:00", "工资")
        session.bill(2, session.categories(2).first().first, 1250, "${month}T11:00", "午饭")
        session.bill(2, session.categories(2).first().first, 800, "${month.plusDays(1)}T10:00", "晚饭")
        session.bill(2, session.categories(2).first().first, 300, "${month.minusMonths(2)}T10:00", "早饭")

        home = Home()
        home.waitForDays(2)
        waitUntil("the month's totals") { home.totals == listOf("500.00", "20.50", "479.50") }
        assertEquals(listOf("${month.plusDays(1)}", "$month"), home.days.map { it.day })
        assertEquals(listOf("午饭", "工资"), home.days[1].list.map { it.title })
        assertEquals(listOf(0L to 800L, 50000L to 1250L), home.days.map { it.income to it.pay })

        // A month picked from the title: its page and its totals.
        pick(home.fragment.mBinding.tvYear, month.minusMonths(2))
        assertEquals("${month.minusMonths(2)}".take(7), home.fragment.monthKey)
        home.waitForDays(1)
        assertEquals(listOf("早饭"), home.days.single().list.map { it.title })
        waitUntil("that month's totals") { home.totals == listOf("0.00", "3.00", "-3.00") }
    }

    @Test
    fun anEveningBillSitsUnderADayHeaderThatCountsIt() {
        // 23:02 on this machine (UTC here) is the next morning in Asia/Shanghai, where Home takes its days.
        val session = TestSession("13900002101")
        session.bill(2, session.categories(2).first().first, 1250, "${month}T23:02", "夜宵")
        home = Home()
        home.waitForDays(1)
        assertEquals(listOf(0L to 1250L), home.days.map { it.income to it.pay })
    }

    @Test
    fun copyingADaysBillsListsTheCopiesUnderTheNewDate() {
        val session = TestSession("13900000302")
        session.bill(2, session.categories(2).first().first, 1250, "${month}T11:00", "午饭")
        session.bill(2, session.categories(2).first().first, 800, "${month}T12:00", "饮料")
        home = Home()
        home.waitForDays(1)

        home.fragment.mBinding.tvCopyBill.performClick()
        val copy = { home.fragment.childFragmentManager.fragments.filterIsInstance<BillCopyDialog>().singleOrNull()?.view }
        waitUntil("the copy dialog") { copy() != null }
        val dialog = copy()!!
        pick(dialog.findViewById<View>(R.id.fl_from_date), month)
        pick(dialog.findViewById<View>(R.id.fl_to_date), month.plusDays(2))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        home.waitForDays(2)
        assertEquals(listOf("饮料", "午饭"), home.days[0].list.map { it.title })
        assertEquals("${month.plusDays(2)}", home.days[0].day)
        waitUntil("the month's totals") { home.totals[1] == "41.00" }
    }

    @Test
    fun aTargetSetOnHomeShowsItsProgressIsGivenUpAndItsCardOpensTheTargetPage() {
        val session = TestSession("13900000323")
        home = Home()
        val card = home.fragment.mBinding
        val dialog = { tag: String -> waitUntil(tag) { home.fragment.childFragmentManager.findFragmentByTag(tag)?.view != null }
            home.fragment.childFragmentManager.findFragmentByTag(tag)!!.requireView() }

        card.tvTargetSetting.performClick()
        dialog("TargetSettingDialog").apply {
            findViewById<EditText>(R.id.et_target_money).setText("600")
            findViewById<EditText>(R.id.et_current_money).setText("150")
            findViewById<EditText>(R.id.et_plan_day).setText("30")
            findViewById<View>(R.id.tv_confirm).performClick()
        }
        waitUntil("the target card") { card.flTargetDoing.visibility == View.VISIBLE }
        val target = session.server.store.live("target", session.user.user_id).single()
        assertEquals(listOf(60000L, 15000L, 30L), listOf(target.l("plan_money"), target.l("save_money"), target.l("days")))
        assertEquals(listOf("600.00", "(1/30)", "150.00"), listOf(card.tvTargetMoney, card.tvTargetDay, card.tvTargetCurrentMoney).map { it.text.toString() })

        card.llTargetDoing.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil("the target page") { app.nextStartedActivity?.component?.className == TargetIndexActivity::class.java.name }

        card.tvTargetDoingDone.performClick()
        dialog("TargetDoingDoneDialog").findViewById<View>(R.id.tv_give_up).performClick()
        waitUntil("the setting entry") { card.llTargetSetting.visibility == View.VISIBLE && card.flTargetDoing.visibility == View.GONE }
        assertEquals(2L, target.l("status"))
        assertEquals("设定目标", card.tvTargetSetting.text.toString())
    }
}
