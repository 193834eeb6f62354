package com.miririo.mod_main.module.main.plan

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import appserver.AppServer
import appserver.l
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.R
import app.dao.AdBean
import app.items.ItemRegistry
import com.miririo.mod_main.module.dialog.RewardVideoNotifyDialog
import com.miririo.mod_main.module.login.LoginDialog
import com.miririo.mod_main.module.target.TargetSaveMoneyDialog
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import java.time.YearMonth

/** The Plan tab against the replacement server: the month's budget and the saving plans. */
@RunWith(RobolectricTestRunner::class)
class PlanFragmentTest {

    private val server = AppServer.shared

    /** The session outlives the test in this JVM: the next test starts logged out. */
    @After
    fun logOut() = TestSession.logOut()

    private fun open(): PlanFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return PlanFragment().also {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    private inline fun <reified D : DialogFragment> PlanFragment.dialog(): View {
        waitUntil("${D::class.simpleName}") { childFragmentManager.findFragmentByTag(D::class.simpleName)?.view != null }
        return childFragmentManager.findFragmentByTag(D::class.simpleName)!!.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun PlanFragment.setBudget(money: String) {
        mBinding.tvBudgetEdit.setText(money)
        mBinding.tvBudgetEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** The row the list shows at [index], after a layout pass of the whole screen. */
    private fun RecyclerView.row(index: Int): View {
        rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rootView.layout(0, 0, 1080, 2400)
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun RecyclerView.text(index: Int, id: Int) = row(index).findViewById<TextView>(id).text.toString()

    @Test
    fun monthBudgetIsStoredAndShownWithWhatTheMonthSpent() {
        val session = TestSession("13700002121")
        val user = session.user
        // An expense of today, as the bill editor sends it.
        session.bill(2, session.categories(2).first().first, 12000, LocalDateTime.now().withNano(0).toString())
        val plan = open()
        plan.setBudget("500")
        waitUntil("the budget") { plan.mBinding.tvBudgetPay.text.toString() == "120.00" }
        val budget = server.store.live("budget", user.user_id).single()
        assertEquals(50000L, budget.l("money"))
        assertEquals(YearMonth.now().toString(), budget["month"])
        assertEquals("380.00", plan.mBinding.tvBudgetBalance.text.toString())
        assertEquals("500", plan.mBinding.tvBudgetEdit.text.toString())
    }

    @Test
    fun budgetNeedsALogin() {
        TestSession.logOut()
        val budgets = server.store.all("budget").size
        val plan = open()
        plan.setBudget("500")
        assertNotNull(plan.dialog<LoginDialog>())
        assertEquals(budgets, server.store.all("budget").size)
    }

    @Test
    fun aDepositPassesTheRewardVideoGateAndGoesOnWithoutAVideo() {
        val user = TestSession("13700002323").user
        runBlocking { ApiClient.getInstance().addPlan(hashMapOf("user_id" to user.user_id, "token" to user.token, "title" to "相机", "plan_money" to 50000L)) }
        // Ad.Index as the splash screen loads it: the deposit's slot (8) shows a reward video.
        ItemRegistry.items = arrayListOf(AdBean(id = 8, is_show = 1, sdk_sort = arrayListOf(1), gromore_code = "slot-8"))
        try {
            val plan = open()
            val doing = plan.mBinding.rvPlanDoing
            waitUntil("the plan") { doing.adapter!!.itemCount == 1 }
            doing.row(0).findViewById<View>(R.id.tv_save_money).performClick()
            plan.dialog<RewardVideoNotifyDialog>().findViewById<View>(R.id.tv_see_ad).performClick()
            // The ad stand-in has no video; the deposit dialog opens all the same.
            assertNotNull(plan.dialog<TargetSaveMoneyDialog>())
        } finally {
            ItemRegistry.items = arrayListOf()
        }
    }

    @Test
    fun planTakesDepositsIsDoneAtItsAmountAndIsDeleted() {
        val user = TestSession("13700002222").user
        val plan = open()
        plan.mBinding.ivPlanAdd.performClick()
        plan.dialog<PlanSettingDialog>().apply {
            type(R.id.et_plan_name, "旅行")
            type(R.id.et_plan_money, "100")
            type(R.id.et_current_money, "0")
            type(R.id.et_plan_capital, "银行卡")
            findViewById<View>(R.id.tv_confirm).performClick()
        }
        val doing = plan.mBinding.rvPlanDoing
        waitUntil("the new plan") { doing.adapter!!.itemCount == 1 }
        val row = server.store.live("plan", user.user_id).single()
        assertEquals("旅行", row["title"])
        assertEquals(10000L, row.l("plan_money"))
        assertEquals("存入：银行卡", doing.text(0, R.id.tv_capital))
        assertEquals(View.GONE, plan.mBinding.tvEmpty.visibility)

        fun deposit(money: String) {
            doing.row(0).findViewById<View>(R.id.tv_save_money).performClick()
            plan.dialog<TargetSaveMoneyDialog>().apply {
                type(R.id.et_current_money, money)
                findViewById<View>(R.id.tv_confirm).performClick()
            }
            waitUntil("the dialog to close") { plan.childFragmentManager.findFragmentByTag(TargetSaveMoneyDialog::class.simpleName) == null }
        }
        deposit("40")
        waitUntil("the deposit") { doing.adapter!!.itemCount == 1 && doing.text(0, R.id.tv_save_money_num) == "40.00" }
        assertEquals(4000L, row.l("save_money"))
        assertEquals("60.00", doing.text(0, R.id.tv_need_money))

        deposit("60")
        val done = plan.mBinding.rvPlanDone
        waitUntil("the done plan") { done.adapter!!.itemCount == 1 }
        assertEquals(0, doing.adapter!!.itemCount)
        assertEquals(View.VISIBLE, done.row(0).findViewById<View>(R.id.tv_done).visibility)
        assertTrue(row.l("finish_time") > 0)

        done.row(0).findViewById<View>(R.id.iv_delete).performClick()
        plan.dialog<CommonDialog>().findViewById<View>(R.id.tv_positive).performClick()
        waitUntil("the empty tab") { plan.mBinding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(1L, row.l("deleted"))
    }
}
