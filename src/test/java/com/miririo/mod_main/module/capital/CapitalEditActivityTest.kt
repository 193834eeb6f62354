package com.miririo.mod_main.module.capital

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import appserver.l
import appserver.s
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.bill.edit.newUser
import com.miririo.mod_main.module.bill.edit.openEditor
import com.miririo.mod_main.module.bill.edit.pickFirstPayCategory
import com.miririo.mod_main.module.bill.edit.row
import com.miririo.mod_main.module.bill.edit.rows
import com.miririo.mod_main.module.bill.edit.server
import com.miririo.mod_main.module.bill.edit.shown
import com.miririo.mod_main.module.bill.edit.type
import com.miririo.mod_main.module.bill.edit.waitFor
import com.miririo.mod_main.module.dialog.CapitalChoiceDialog
import com.miririo.mod_main.module.dialog.CapitalIconChoiceDialog
import http.user.UserRequestParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
