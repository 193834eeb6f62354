package com.miririo.mod_main.accessibility.ui.window

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.accessibility.TransactionRecord
import app.dialog2.autoBillSession
import app.dialog2.idle
import app.dialog2.overlay
import app.dialog2.overlays
import app.dialog2.setLevel
import app.dialog2.text
import app.category3.ApiService
import appserver.l
import kotlinx.coroutines.runBlocking
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AutoBillWindowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val time = System.currentTimeMillis() / 1000 * 1000
    private var dismissed = 0

    @After
    fun logOut() {
        TestSession.logOut()
        CategoryListCache.clear()
    }

    private fun shown(): Pair<AutoBillWindow, View> {
        val window = AutoBillWindow(app) { dismissed++ }
        window.showWindow()
        window.applyAnalysisResult(TransactionRecord("36.50", time, "滴滴出行", 2))
        waitUntil("the category matched") { window.expenseCategoryId != 0L }
        return window to overlay(R.id.iv_save)!!
    }

    private fun bills(session: TestSession) = session.server.store.live("bill", session.user.user_id)

    @Test
    fun savingStoresTheBillAsShownOrEditedForLevelFourOnly() {
        val session = autoBillSession("13900001512", 1)
        val (window, root) = shown()
        val traffic = session.categories(2).first { it.second == "交通" }.first
        assertEquals(traffic, window.expenseCategoryId)
        assertEquals("交通", window.categoryAdapter!!.getItem(0).list[0].name)
        assertEquals("36.50", root.text(R.id.tv_money))

        root.findViewById<View>(R.id.iv_save).performClick()
        idle(700)
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("自动记账只有V4及以上会员可用，快去升级吧~", refusal.findViewById<TextView>(R.id.tv_success).text)
        assertTrue(bills(session).isEmpty())

        setLevel(session, 4)
        // The amount tapped in on the keypad window replaces the recognised one.
        root.findViewById<View>(R.id.tv_money).performClick()
        idle(700)
        val keypad = overlay(R.id.calculator_view)!!
        keypad.findViewById<View>(R.id.fl_delete).performLongClick()
        listOf(R.id.fl_number_7, R.id.fl_save).forEach { keypad.findViewById<View>(it).performClick() }
        assertEquals(null to "7.00", overlay(R.id.calculator_view) to root.text(R.id.tv_money))
        root.findViewById<View>(R.id.iv_save).performClick()
        waitUntil("the bill stored") { bills(session).isNotEmpty() }
        val bill = bills(session).single()
        assertEquals(listOf(700L, traffic, 2L, time / 1000, session.bookId),
            listOf("money", "cate_id", "type", "bill_time", "ledger_id").map { bill.l(it) })
        assertEquals("滴滴出行", bill["title"])
        // The chosen category is remembered for this remark, for the next recognised bill.
        waitUntil("the match remembered") {
            runBlocking { ApiService.instance.categoryMatchRepository.findCategoryMatch("滴滴出行", 2) }?.categoryId == "$traffic"
        }
        waitUntil("the window closed") { overlay(R.id.iv_save) == null }
        assertEquals(1, dismissed)
        val saved = app.getString(R.string.autobill_window_saved)
        val success = { overlays().firstOrNull { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == saved } }
        assertNotNull(success())
        idle(1100)
        assertNull(success())
    }

    @Test
    fun cancellingStoresNothing() {
        val session = autoBillSession("13900001513", 4)
        val (_, root) = shown()
        root.findViewById<View>(R.id.iv_cancel).performClick()
        idle(700)
        assertEquals(null to 1, overlay(R.id.iv_save) to dismissed)
        assertTrue(bills(session).isEmpty())
    }
}

