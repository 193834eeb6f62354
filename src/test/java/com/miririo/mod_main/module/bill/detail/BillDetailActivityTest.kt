package com.miririo.mod_main.module.bill.detail

import android.view.View
import android.widget.EditText
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.started
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.bill.edit.payPage
import com.miririo.mod_main.module.bill.edit.type
import com.miririo.mod_main.module.bill.edit.waitFor
import com.miririo.mod_main.module.main.home.Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** A bill opened from its row on Home: its detail, editing it from there and deleting it. */
@RunWith(RobolectricTestRunner::class)
class BillDetailActivityTest {

    private val month = LocalDate.now().withDayOfMonth(1)

    private lateinit var home: Home

    @After
    fun end() {
        home.close()
        TestSession.logOut()
    }

    private fun BillDetailActivity.shown() = with(mBinding) {
        listOf(moneyText, categoryNameText, accountText, dateText, remarkText).map { it.text.toString() }
    }

    @Test
    fun theDetailShowsTheBillAndItsEditShowsThereAndOnHome() {
        val session = TestSession("13900000311")
        val (category, categoryName) = session.categories(2).first()
        session.bill(2, category, 1250, "${month}T11:30", "午饭")
        home = Home()
        home.waitForDays(1)

        home.tapBill(0, 0)
        val detail = started(BillDetailActivity::class.java)
        waitUntil("the bill") { detail.mBinding.moneyText.text.isNotEmpty() }
        assertEquals(listOf("-12.50", categoryName, "无账户", "$month 11:30", "午饭"), detail.shown())

        detail.mBinding.editText.performClick()
        val editor = started(BillEditActivity::class.java)
        val calculator = editor.findViewById<View>(R.id.calculator_view)
        val remark = editor.findViewById<EditText>(R.id.et_remark)
        // The editor fills in the bill half a second after it opens.
        waitFor("the bill in the editor") { remark.text.toString() == "午饭" && editor.payPage().getSelectedCategoryId() == category }
        calculator.findViewById<View>(R.id.fl_delete).performLongClick()
        editor.type("8")
        remark.setText("晚饭")
        editor.findViewById<View>(R.id.cv_save).performClick()

        waitUntil("the edit on the detail") { detail.shown() == listOf("-8.00", categoryName, "无账户", "$month 11:30", "晚饭") }
        waitUntil("the edit on Home") { home.days.single().list.single().title == "晚饭" && home.totals[1] == "8.00" }
    }

    @Test
    fun deletingTheBillRemovesItFromHome() {
        val session = TestSession("13900000312")
        val category = session.categories(2).first().first
        session.bill(2, category, 1250, "${month}T11:00", "午饭")
        session.bill(2, category, 800, "${month}T12:00", "饮料")
        home = Home()
        home.waitForDays(1)

        home.tapBill(0, 0)
        val detail = started(BillDetailActivity::class.java)
        waitUntil("the bill") { detail.mBinding.remarkText.text.toString() == "饮料" }
        detail.mBinding.deleteText.performClick()

        waitUntil("the detail to close") { detail.isFinishing }
        waitUntil("Home without the bill") { home.days.single().list.map { it.title } == listOf("午饭") && home.totals[1] == "12.50" }
    }
}
