package com.norteria.mod_vip.ui.level

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dao.AdBean
import app.items.ItemRegistry
import appserver.l
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.norteria.mod_vip.R
import com.norteria.mod_vip.ui.adapter.VipLevelPriceChoiceAdapter
import com.norteria.mod_vip.ui.dialog.PayWayDialog
import com.norteria.mod_vip.ui.dialog.V5RuleDialog
import com.norteria.mod_vip.ui.dialog.VipLevelPriceChoiceDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Job 28: the VIP level page against the replacement server; payment stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipLevelActivityTest {
    private val opened = mutableListOf<ActivityController<*>>()

    /** Closes the screens (they leave the event bus) and logs out, so later tests start clean. */
    @After
    fun logOut() {
        opened.forEach { it.destroy() }
        ItemRegistry.items = arrayListOf()
        TestSession.logOut()
    }

    private fun open(): VipLevelActivity {
        val activity = Robolectric.buildActivity(VipLevelActivity::class.java).also { opened += it }.setup().get()
        waitUntil("the level, tasks and prices") {
            activity.viewModel.infoScoreData.value != null && activity.taskAdapter!!.data.isNotEmpty() && activity.prices() != null
        }
        return activity
    }

    private fun VipLevelActivity.prices() = viewModel.vipPriceData.value

    private fun tap(view: View) {
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    private inline fun <reified T : DialogFragment> VipLevelActivity.dialog() =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Scrolls the (horizontal) list to the item, lays it out and taps it. */
    private fun RecyclerView.tapItem(position: Int) {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun TestSession.score(score: Long) = server.store.touch(server.store.find("user", user.user_id)!!, "score" to score)

    @Test
    fun showsTheUsersLevelScoreTasksAndPrices() {
        val session = TestSession("13900001701")
        session.server.setUserLevel(session.user.user_id, 1)
        session.score(40)
        val activity = open()

        with(activity.mBinding) {
            assertEquals(listOf("40", "100", "您当前等级", "距离V2还需60积分", "直升V5会员"),
                listOf(tvCurrentScore, tvLevelScore, tvLevelDesc, tvNexVDis, tvPayConfirm).map { it.text.toString() })
            assertEquals(40, seekBar.progress)
        }
        assertEquals(listOf("看视频得积分", "完善个人资料"), activity.taskAdapter!!.data.map { it.title })
        // The video task runs on the ad stand-in, which has no video: no points come of it.
        ItemRegistry.items = arrayListOf(AdBean(id = 12, is_show = 1, sdk_sort = arrayListOf(1), gromore_code = "slot-12"))
        activity.mBinding.root.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        tap(activity.mBinding.rvTask.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_see_video))
        assertEquals(40L, session.server.store.find("user", session.user.user_id)!!.l("score"))

        tap(activity.mBinding.tvPayConfirm)
        val list = activity.dialog<VipLevelPriceChoiceDialog>().requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("月度会员" to "12.00", "年度会员" to "98.00"),
            (list.adapter as VipLevelPriceChoiceAdapter).data.map { it.title to it.money })
    }

    @Test
    fun choosingAPriceAndAlipayEndsUnpaidAndTheLevelStays() {
        val session = TestSession("13900001702")
        session.server.setUserLevel(session.user.user_id, 2)
        val activity = open()

        tap(activity.mBinding.tvPayConfirm)
        val choice = activity.dialog<VipLevelPriceChoiceDialog>().requireView()
        choice.findViewById<RecyclerView>(R.id.rv_list).tapItem(1)
        tap(choice.findViewById(R.id.tv_pay_confirm))
        val payWay = activity.dialog<PayWayDialog>().requireView()
        assertTrue(payWay.texts().containsAll(listOf("年度会员", "98.00")))
        tap(payWay.findViewById(R.id.ll_alipay))
        tap(payWay.findViewById(R.id.tv_pay_confirm))
        waitUntil("the order status") { ShadowToast.getTextOfLatestToast() == "未支付" }

        val order = session.server.store.all("order").last { it.l("uid") == session.user.user_id }
        assertEquals(listOf(0L, 2L), listOf(order.l("status"), session.server.store.find("price", order.l("price"))!!.l("paytype")))
        assertEquals(2L, session.server.store.find("user", session.user.user_id)!!.l("level"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun levelFiveSeesTheV5PageWithRenewalAndTheRules() {
        val session = TestSession("13900001703")
        session.server.setUserLevel(session.user.user_id, 5)
        val activity = open()

        with(activity.mBinding) {
            assertEquals(listOf("您当前等级", "立即续费"), listOf(tvLevelDesc, tvPayConfirm).map { it.text.toString() })
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
                listOf(tvVipExpiresTime, flLevelScore, rvTask, tvRule).map { it.visibility })
            assertEquals(4, bannerView.currentItem)
            tap(tvRule)
        }
        waitUntil("the rules dialog") { activity.supportFragmentManager.fragments.any { it is V5RuleDialog } }
        val rules = activity.dialog<V5RuleDialog>().requireView().findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(rules, rules.startsWith("每看一次视频得10积分"))
    }
}
