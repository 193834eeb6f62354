package com.miririo.mod_main.module.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import api.ApiClient
import app.dao.AdBean
import app.items.ItemRegistry
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.main.plan.PlanFragment
import com.norteria.mod_vip.ui.level.VipLevelActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 29: the reward-video gate before a paid action (a plan deposit) offers VIP; the ad stand-in has no video. */
@RunWith(RobolectricTestRunner::class)
class RewardVideoGateTest {
    @After
    fun logOut() {
        ItemRegistry.items = arrayListOf()
        TestSession.logOut()
    }

    @Test
    fun theGateOffersTheVipPageWithItsSource() {
        val session = TestSession("13900001704")
        runBlocking { ApiClient.getInstance().addPlan(hashMapOf("user_id" to session.user.user_id, "token" to session.user.token, "title" to "相机", "plan_money" to 50000L)) }
        // Ad.Index as the splash screen loads it: the deposit's slot (8) shows a reward video.
        ItemRegistry.items = arrayListOf(AdBean(id = 8, is_show = 1, sdk_sort = arrayListOf(1), gromore_code = "slot-8"))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val plan = PlanFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val doing = plan.mBinding.rvPlanDoing
        waitUntil("the plan") { doing.adapter!!.itemCount == 1 }
        doing.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        doing.rootView.layout(0, 0, 1080, 2400)
        doing.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_save_money).performClick()

        val gate = plan.childFragmentManager
        waitUntil("the gate") { gate.fragments.any { it is RewardVideoNotifyDialog && it.view != null } }
        gate.fragments.filterIsInstance<RewardVideoNotifyDialog>().single().requireView().findViewById<View>(R.id.tv_to_vip).performClick()
        waitUntil("the VIP page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VipLevelActivity::class.java.name, intent.component!!.className)
        assertEquals(7, intent.extras!!.getInt("VipResource"))
    }
}
