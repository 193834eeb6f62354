package com.miririo.mod_main.module.auto_bill

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.route.RouteNavigator
import app.route.RoutePaths
import app.user.session.UserSessionManager
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.auto_bill.analysis_apps.AnalysisAppsActivity
import com.miririo.mod_main.module.notification.NotificationConfigActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoBillConfigActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun logOut() = TestSession.logOut()

    private fun next(what: String) = awaitMain(what) { shadowOf(app).nextStartedActivity }

    @Test
    fun opensOnTheGivenTabAndItsAutoBillPageOpensTheSceneSwitchesAndTheNotificationConfig() {
        TestSession("13900001701")
        // The user switched the app's accessibility service on (the system keeps its short name).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.miririo.mod_main/.accessibility.AutoBillAccessibilityService")
        RouteNavigator.navigate(RoutePaths.AUTO_BILL_CONFIG_ACTIVITY, Bundle().apply { putInt("tabIndex", 2) })
        val activity = Robolectric.buildActivity(AutoBillConfigActivity::class.java, next("the auto-bill settings")).setup().get()
        assertEquals(2, activity.mBinding.viewPager.currentItem)

        // The first tab title shows the auto-bill page again.
        val titles = activity.mBinding.titleList
        titles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        titles.layout(0, 0, 1080, 200)
        titles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(0, activity.mBinding.viewPager.currentItem)
        val page = awaitMain("the auto-bill page") { activity.findViewById<View>(R.id.ll_analysis_apps) }
        assertEquals("已开启", activity.findViewById<TextView>(R.id.tv_wuzhangai_status).text.toString())
        assertEquals("未开启", activity.findViewById<TextView>(R.id.tv_float_status).text.toString())

        page.performClick()
        val scenes = Robolectric.buildActivity(AnalysisAppsActivity::class.java, next("the scene switches")).setup().get()
        scenes.mBinding.wxSwitchIcon.performClick()
        awaitMain("WeChat switched off") { (!UserSessionManager.getUserSettings().isTypeEnabled(1)).takeIf { it } }
        assertFalse(scenes.mBinding.wxSwitchIcon.isSelected)

        activity.findViewById<View>(R.id.ll_notification).performClick()
        assertEquals(NotificationConfigActivity::class.java.name, next("the notification config").component!!.className)
    }
}
