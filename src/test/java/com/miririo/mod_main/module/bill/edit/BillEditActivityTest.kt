package com.miririo.mod_main.module.bill.edit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import appserver.l
import appserver.s
import com.miririo.mod_main.module.book.BookManagerDialog
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_main.R
import http.user.UserRequestParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Adding and editing a bill in the editor, stored on the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BillEditActivityTest {
    private lateinit var user: UserPO

    @Before
    fun logIn() {
        user = newUser("editor-" + System.nanoTime())
    }

    @After
    fun endSession() = logOut()

    @Test
    fun billAddedInTheEditorIsStoredWithAmountCategoryAndRemark() {
        val editor = openEditor()
        val category = editor.pickFirstPayCategory()
        editor.type("1", "2", ".", "5")
        editor.findViewById<EditText>(R.id.et_remark).setText("午饭")
        editor.findViewById<View>(R.id.cv_save).performClick()

        waitFor("the bill on the server") { rows("bill", user.user_id).isNotEmpty() }
        val bill = rows("bill", user.user_id).single()
        assertEquals(listOf(1250L, category, 2L), listOf(bill.l("money"), bill.l("cate_id"), bill.l("type")))
        assertEquals("午饭", bill.s("title"))
        waitFor("the editor to close") { editor.isFinishing }
    }

    @Test
    fun emptyAmountIsRefused() {
        val editor = openEditor()
        editor.pickFirstPayCategory()
        editor.findViewById<View>(R.id.cv_save).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_input_money), ShadowToast.getTextOfLatestToast())
        assertTrue(rows("bill", user.user_id).isEmpty())
        assertFalse(editor.isFinishing)
    }

    @Test
    fun incomeBillIsStoredWithTheCalculatorsSum() {
        val editor = openEditor()
        // The "收入" title of the tab row switches to the income page.
        val navigator = editor.findViewById<ViewGroup>(R.id.magic_indicator).getChildAt(0) as ViewGroup
        (navigator.getChildAt(navigator.childCount - 1) as ViewGroup).getChildAt(1).performClick()
        val page = { editor.supportFragmentManager.findFragmentByTag("f1") as BillPayFragment? }
        val grid = { page()?.view?.findViewById<RecyclerView>(R.id.rv_list) }
        waitFor("the income categories") { (grid()?.adapter?.itemCount ?: 0) > 0 }
        grid()!!.row(0).performClick()
        ShadowLooper.idleMainLooper()
        val category = page()!!.getSelectedCategoryId()

        editor.type("1", "2", "+", "5")
        val save = editor.findViewById<View>(R.id.cv_save)
        assertEquals("=", editor.findViewById<TextView>(R.id.tv_save).text.toString())
        save.performClick() // "=" adds up first
        assertEquals("17", editor.findViewById<TextView>(R.id.tv_money).text.toString())
        save.performClick()

        waitFor("the bill on the server") { rows("bill", user.user_id).isNotEmpty() }
        val bill = rows("bill", user.user_id).single()
        assertEquals(listOf(1700L, category, 1L), listOf(bill.l("money"), bill.l("cate_id"), bill.l("type")))
    }

    @Test
    fun aZeroInsideTheSecondNumberIsKept() {
        val editor = openEditor()
        editor.pickFirstPayCategory()
        editor.type("5", "+", "1", "0", "8")
        editor.findViewById<View>(R.id.cv_save).performClick() // "=" adds up first
        assertEquals("113", editor.findViewById<TextView>(R.id.tv_money).text.toString())
    }

    @Test
    fun billOpenedForEditingIsSavedThroughBillEdit() {
        val api = ApiClient.getInstance()
        val category = rows("category", user.user_id).filter { it.l("type") == 2L }.minByOrNull { it.l("sort") }!!.l("id")
        val bill = runBlocking {
            val id = api.addBill(UserRequestParams.addUserParams(hashMapOf("title" to "午饭", "money" to 1250L, "cate_id" to category, "type" to 2,
                "bill_time" to System.currentTimeMillis() / 1000, "ledger_id" to 0L, "account_id" to 0L, "is_statistics" to 1))).data.bill_id
            api.getBillInfo(UserRequestParams.addUserParams(hashMapOf("bill_id" to id))).data.info
        }
        // As the bill detail opens it.
        val editor = openEditor(Intent().putExtra("editType", "change_category").putExtra("billItem", bill))
        val calculator = editor.findViewById<View>(R.id.calculator_view)
        waitFor("the bill in the editor") {
            calculator.visibility == View.VISIBLE && editor.payPage().getSelectedCategoryId() == category &&
                editor.findViewById<EditText>(R.id.et_remark).text.toString() == "午饭"
        }

        calculator.findViewById<View>(R.id.fl_delete).performLongClick()
        editor.type("8")
        editor.findViewById<EditText>(R.id.et_remark).setText("晚饭")
        editor.findViewById<View>(R.id.cv_save).performClick()

        waitFor("the edited bill") { rows("bill", user.user_id).single().l("money") == 800L }
        val stored = rows("bill", user.user_id).single()
        assertEquals(listOf(bill.billId, "晚饭"), listOf(stored.s("id"), stored.s("title")))
        assertEquals(category, stored.l("cate_id"))
    }

    @Test
    fun bookChosenInTheEditorKeepsTheBill() {
        // A book under the main one, as the book screens add it.
        val main = rows("book", user.user_id).single()
        val travel = server.store.add("book", mutableMapOf("uid" to user.user_id, "name" to "旅行", "level" to 2L, "pid" to main.l("id"), "is_include" to 1L))
        val editor = openEditor()
        editor.pickFirstPayCategory()
        editor.findViewById<View>(R.id.tv_book).performClick()
        val books = { editor.shown<BookManagerDialog>()?.view?.findViewById<RecyclerView>(R.id.rvBookList) }
        waitFor("the books") { (books()?.adapter?.itemCount ?: 0) > 0 }
        books()!!.row(0).findViewById<RecyclerView>(R.id.rvLevel2).row(0).findViewById<View>(R.id.ivParentChange).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("旅行", editor.findViewById<TextView>(R.id.tv_book).text.toString())

        editor.type("8")
        editor.findViewById<View>(R.id.cv_save).performClick()
        waitFor("the bill") { rows("bill", user.user_id).isNotEmpty() }
        assertEquals(travel.l("id"), rows("bill", user.user_id).single().l("ledger_id"))
    }
}

fun openEditor(intent: Intent? = null): BillEditActivity {
    val editor = Robolectric.buildActivity(BillEditActivity::class.java, intent).setup().get()
    waitFor("the categories") { (editor.payPage().view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount ?: 0) > 0 }
    return editor
}

fun BillEditActivity.payPage() = supportFragmentManager.findFragmentByTag("f0") as BillPayFragment

/** Taps the first expense category, which shows the calculator, and returns its id. */
fun BillEditActivity.pickFirstPayCategory(): Long {
    val grid = payPage().requireView().findViewById<RecyclerView>(R.id.rv_list)
    grid.row(0).performClick()
    ShadowLooper.idleMainLooper()
    return payPage().getSelectedCategoryId()
}

private val keyIds = mapOf("0" to R.id.tv_0, "1" to R.id.tv_1, "2" to R.id.tv_2, "5" to R.id.tv_5, "8" to R.id.tv_8, "." to R.id.tv_dot, "+" to R.id.fl_add)

fun BillEditActivity.type(vararg keys: String) = keys.forEach { findViewById<View>(keyIds.getValue(it)).performClick() }
