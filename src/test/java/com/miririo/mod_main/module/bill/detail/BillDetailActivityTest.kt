package com.miririo.mod_main.module.bill.detail

import android.content.Intent
import appserver.l
import com.miririo.mod_main.module.main.home.HomeTestSupport.addBill
import com.miririo.mod_main.module.main.home.HomeTestSupport.login
import com.miririo.mod_main.module.main.home.HomeTestSupport.server
import com.miririo.mod_main.module.main.home.HomeTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillDetailActivityTest {

    private fun open(billId: String) = Robolectric.buildActivity(BillDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BillDetailActivity::class.java).putExtra("billId", billId)).setup().get()

    @Test
    fun detailShowsTheBillAndDeletingRemovesItFromTheServer() {
        val user = login("13900000101")
        val billId = addBill(user, 2, 1250, "2024-03-05T12:30:00", "午饭")

        val activity = open(billId)
        waitUntil { activity.mBinding.moneyText.text.isNotEmpty() }
        with(activity.mBinding) {
            assertEquals("-12.50", moneyText.text.toString())
            assertEquals("午饭", remarkText.text.toString())
            assertEquals("主账本", bookNameText.text.toString())
            assertEquals("无账户", accountText.text.toString())
            assertEquals("支出", billTypeText.text.toString())
        }

        activity.mBinding.deleteText.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(1L, server.store.all("bill").first { it.l("id").toString() == billId }.l("deleted"))
    }
}
