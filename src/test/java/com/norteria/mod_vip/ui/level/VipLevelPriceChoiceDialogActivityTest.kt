package com.norteria.mod_vip.ui.level

import android.view.View
import app.route.RouteNavigator
import appserver.l
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.norteria.mod_vip.R
import com.norteria.mod_vip.ui.adapter.VipLevelPriceChoiceAdapter
import com.norteria.mod_vip.ui.dialog.PayWayDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Job 28, the price sheet the chart tab opens by route: the server's prices, and WeChat Pay ends without paying. */
@RunWith(RobolectricTestRunner::class)
class VipLevelPriceChoiceDialogActivityTest {
    private var screen: ActivityController<VipLevelPriceChoiceDialogActivity>? = null

    @After
    fun logOut() {
        screen?.destroy()
        TestSession.logOut()
    }

    private fun tap(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun listsThePricesAndPayingEndsUnpaid() {
        val session = TestSession("13900001706")
        RouteNavigator.navigate("/vip/VipLevelPriceChoiceDialogActivity")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(VipLevelPriceChoiceDialogActivity::class.java, intent).also { screen = it }.setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        waitUntil("the prices") { (list.adapter as? VipLevelPriceChoiceAdapter)?.data?.size == 2 }
        assertEquals(listOf("12.00", "98.00"), (list.adapter as VipLevelPriceChoiceAdapter).data.map { it.money })

        tap(activity.findViewById(R.id.tv_pay_confirm))
        val payWay = activity.supportFragmentManager.fragments.filterIsInstance<PayWayDialog>().single().requireView()
        tap(payWay.findViewById(R.id.tv_pay_confirm))
        // WeChat Pay is the default way; with no WeChat on the device no payment starts.
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "您没有安装微信，请先安装！" }
        val order = session.server.store.all("order").last { it.l("uid") == session.user.user_id }
        assertEquals(listOf(0L, 1L), listOf(order.l("status"), session.server.store.find("price", order.l("price"))!!.l("paytype")))
        assertEquals(0L, session.server.store.find("user", session.user.user_id)!!.l("level"))
    }
}
