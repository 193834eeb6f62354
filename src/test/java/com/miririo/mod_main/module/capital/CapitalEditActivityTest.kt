package com.miririo.mod_main.module.capital

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import appserver.l
import appserver.s
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountIconBean
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.bill.edit.logOut
import com.miririo.mod_main.module.bill.edit.newUser
import com.miririo.mod_main.module.bill.edit.openEditor
import com.miririo.mod_main.module.bill.edit.pickFirstPayCategory
import com.miririo.mod_main.module.bill.edit.row
import com.miririo.mod_main.module.bill.edit.rows
import com.miririo.mod_main.module.bill.edit.server
import com.miririo.mod_main.module.bill.edit.shown
import com.miririo.mod_main.module.bill.edit.type
import com.miririo.mod_main.module.bill.edit.waitFor
import com.miririo.mod_main.module.dialog.CapitalCalendarChoiceDialog
import com.miririo.mod_main.module.dialog.CapitalChoiceDialog
import com.miririo.mod_main.module.dialog.CapitalIconChoiceDialog
import http.user.UserRequestParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Capital accounts: added from the bill editor's chooser, picked for a bill, deleted, limited. */
@RunWith(RobolectricTestRunner::class)
class CapitalEditActivityTest {
    private lateinit var user: UserPO

    @Before
    fun logIn() {
        user = newUser("capital-" + System.nanoTime())
    }

    @After
    fun endSession() = logOut()

    @Test
    fun accountAddedFromTheEditorIsStoredOfferedAndKeptOnTheBill() {
        val editor = openEditor()
        editor.pickFirstPayCategory()
        // The chooser holds "不计入账户" and "创建账户"; the latter asks for the account kinds.
        editor.openAccounts().row(1).findViewById<View>(R.id.ll_content).performClick()
        waitFor("the account kinds") { editor.shown<CapitalIconChoiceDialog>() != null }
        val kinds = editor.shown<CapitalIconChoiceDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        kinds.row(0).findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        ShadowLooper.idleMainLooper()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val form = Robolectric.buildActivity(CapitalEditActivity::class.java, intent).setup().get()
        form.findViewById<EditText>(R.id.tv_capital_name).setText("钱包")
        form.findViewById<EditText>(R.id.et_balance).setText("100.50")
        form.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the account on the server") { rows("account", user.user_id).isNotEmpty() }
        val account = rows("account", user.user_id).single()
        assertEquals(listOf("钱包", "10050", "1"), listOf(account.s("name"), account.s("balance"), account.s("type")))
        waitFor("the account list") { AccountListCache.get()?.any { it.id == account.l("id") } == true }
        waitFor("the form to close") { form.isFinishing }

        // Picked in the editor, the new account is stored on the bill.
        Thread.sleep(700)
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS)
        val accounts = editor.openAccounts()
        assertEquals(3, accounts.adapter!!.itemCount)
        accounts.row(1).findViewById<View>(R.id.ll_content).performClick()
        ShadowLooper.idleMainLooper()
        editor.type("5")
        editor.findViewById<View>(R.id.cv_save).performClick()
        waitFor("the bill") { rows("bill", user.user_id).isNotEmpty() }
        assertEquals(account.l("id"), rows("bill", user.user_id).single().l("account_id"))
    }

    @Test
    fun creditCardKeepsItsLimitsBillDayAndRepayDay() {
        val form = cashForm()
        // Another kind is chosen on the form by tapping its icon.
        form.findViewById<View>(R.id.iv_icon_main).performClick()
        waitFor("the account kinds") { form.shown<CapitalIconChoiceDialog>() != null }
        val kinds = form.shown<CapitalIconChoiceDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        kinds.row(1).findViewById<RecyclerView>(R.id.rvList).row(0).performClick() // 信用账户: 信用卡
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.row_balance, R.id.row_credit_limit).map { form.findViewById<View>(it).visibility })

        form.findViewById<EditText>(R.id.tv_capital_name).setText("信用卡")
        form.findViewById<EditText>(R.id.tv_total_limit).setText("5000")
        form.findViewById<EditText>(R.id.tv_remain_limit).setText("4000.5")
        form.pickDay(R.id.tv_start_calendar, 10)
        form.pickDay(R.id.tv_end_calendar, 25)
        assertEquals("每月25日", form.findViewById<TextView>(R.id.tv_end_calendar_text).text.toString())
        form.findViewById<View>(R.id.tv_save).performClick()

        waitFor("the account on the server") { rows("account", user.user_id).isNotEmpty() }
        val card = rows("account", user.user_id).single()
        assertEquals(listOf(2L, 500000L, 400050L, 10L, 25L),
            listOf("type", "credit_limit", "remain_limit", "bill_day", "repay_day").map { card.l(it) })
        // The picked kind's picture, not the cash kind's the form opened with.
        assertEquals(server.store.all("account_kind").first { it.s("name") == "信用卡" }.s("image"), card.s("image"))
    }

    @Test
    fun creditCardWithoutRepayDayOrAboveItsLimitIsRefused() {
        val kind = server.store.all("account_kind").first { it.l("type") == 2L }
        val form = Robolectric.buildActivity(CapitalEditActivity::class.java, Intent().putExtras(Bundle().apply {
            putSerializable("accountIconBean", AccountIconBean(kind.l("id").toInt(), kind.s("name"), 2, kind.s("image")))
        })).setup().get()
        form.findViewById<EditText>(R.id.tv_capital_name).setText("信用卡")
        form.findViewById<EditText>(R.id.tv_total_limit).setText("1000")
        form.findViewById<EditText>(R.id.tv_remain_limit).setText("1000.01")
        form.pickDay(R.id.tv_start_calendar, 10)
        form.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请选择还款日期", ShadowToast.getTextOfLatestToast())

        form.pickDay(R.id.tv_end_calendar, 25)
        form.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("剩余额度不能大于信用额度", ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(true, false), listOf(rows("account", user.user_id).isEmpty(), form.isFinishing))
    }

    /** The form as the account-kind chooser opens it for a cash account. */
    private fun cashForm(): CapitalEditActivity {
        val kind = server.store.all("account_kind").first { it.l("type") == 1L }
        val extras = Bundle().apply {
            putSerializable("accountIconBean", AccountIconBean(kind.l("id").toInt(), kind.s("name"), 1, kind.s("image")))
            putString("accountTypeStr", kind.s("group"))
        }
        return Robolectric.buildActivity(CapitalEditActivity::class.java, Intent().putExtras(extras)).setup().get()
    }

    /** Opens the day wheel of a row, turns it to [day] and confirms. */
    private fun CapitalEditActivity.pickDay(row: Int, day: Int) {
        findViewById<View>(row).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = shown<CapitalCalendarChoiceDialog>()!!.requireView() as ViewGroup
        dialog.findViewById<WheelView>(R.id.wheelView).currentPosition = day - 1
        (dialog.getChildAt(1) as ViewGroup).getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun accountDeletedInTheChooserIsRemoved() {
        addAccounts(1)
        val editor = openEditor()
        waitFor("the account list") { AccountListCache.get()?.size == 1 }
        editor.pickFirstPayCategory()
        editor.openAccounts().row(1).findViewById<View>(R.id.fl_delete).performClick()

        waitFor("the account to go") { rows("account", user.user_id).isEmpty() }
        waitFor("the account list") { AccountListCache.get()?.isEmpty() == true }
    }

    @Test
    fun seventhAccountNeedsLevelFive() {
        addAccounts(6)
        val editor = openEditor()
        waitFor("the account list") { AccountListCache.get()?.size == 6 }
        editor.pickFirstPayCategory()
        editor.openAccounts().row(7).findViewById<View>(R.id.ll_content).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("V5会员不限制添加账户个数，快去升级吧~", ShadowToast.getTextOfLatestToast())
        assertNull(editor.shown<CapitalIconChoiceDialog>())
    }

    /** Cash accounts added through the app's client, as the account form sends them. */
    private fun addAccounts(count: Int) = runBlocking {
        val cash = server.store.all("account_kind").first { it.l("type") == 1L }.l("id")
        repeat(count) {
            ApiClient.getInstance().addAccount(UserRequestParams.addUserParams(hashMapOf("name" to "现金$it", "balance" to 100, "type" to 1, "icon_id" to cash)))
        }
    }

    private fun BillEditActivity.openAccounts(): RecyclerView {
        findViewById<View>(R.id.ivCapital).performClick()
        ShadowLooper.idleMainLooper()
        return shown<CapitalChoiceDialog>()!!.requireView().findViewById(R.id.rv_list)
    }
}
