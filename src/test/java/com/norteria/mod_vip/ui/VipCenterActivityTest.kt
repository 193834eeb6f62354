package com.norteria.mod_vip.ui

import appserver.l
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.norteria.mod_vip.ui.adapter.VipPriceAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Job 28, the older VIP centre screen: prices from the server, paying by Alipay ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipCenterActivityTest {
    private val screen = Robolectric.buildActivity(VipCenterActivity::class.java)

    @After
    fun logOut() {
        screen.destroy()
        TestSession.logOut()
    }

    @Test
    fun showsThePricesAndAlipayEndsUnpaid() {
        val session = TestSession("13900001705")
        val activity = screen.setup().get()
        waitUntil("the prices and the user") { (activity.mBinding.rvVipPackage.adapter as VipPriceAdapter).data.size == 2 && activity.userInfo != null }
        with(activity.mBinding) {
            assertEquals(listOf("￥12.00", "立即开通", "13900001705"), listOf(tvSelectedMoney, tvPay, tvName).map { it.text.toString() })
            flZfbPay.performClick()
            ShadowLooper.idleMainLooper()
            flConfirm.performClick()
        }
        waitUntil("the order status") { ShadowToast.getTextOfLatestToast() == "未支付" }
        val order = session.server.store.all("order").last { it.l("uid") == session.user.user_id }
        assertEquals(listOf(0L, 1L), listOf(order.l("status"), session.server.store.find("price", order.l("price"))!!.l("paytype")))
        assertEquals(0L, session.server.store.find("user", session.user.user_id)!!.l("level"))
        assertFalse(activity.isFinishing)
    }
}
