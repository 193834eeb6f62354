package com.miririo.mod_main.service

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import java.util.concurrent.TimeUnit
import com.miririo.mod_main.module.desktop.DesktopSettingActivity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bill.LocalData
import appserver.l
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.auto_bill.fragment.FloatBollFragment
import kotlinx.coroutines.Job
import overlay2.FloatingViewManager
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/** The desktop ball: switched on in its settings page, shown over other apps, its quick add saves a bill. */
@RunWith(RobolectricTestRunner::class)
class DesktopServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    @Before
    fun setUp() = LocalData.start(userId = 0)

    @After
    fun tearDown() {
        DesktopService.setStarted(false)
        DesktopService.setUsageStatsAvailable(false)
        FloatingViewManager.getInstance(app)?.removeAllViews() // as switching the ball off does
        TestSession.logOut()
        LocalData.stop()
    }

    private fun window(id: Int) = windows.lastOrNull { it.findViewById<View>(id) != null }

    @Test
    fun switchShowsTheBallAndItsQuickAddSavesABill() {
        val session = TestSession("13900001601")
        // The user's categories reach the device with the sync after login (MainActivity starts it).
        SyncService.lastSyncStartTime = 0
        val sync = Robolectric.buildService(SyncService::class.java).create().startCommand(0, 1).get()
        runBlocking { (SyncService::class.java.getDeclaredField("job").apply { isAccessible = true }.get(sync) as Job).children.toList().joinAll() }

        ShadowSettings.setCanDrawOverlays(true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FloatBollFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<View>(R.id.iv_switch_desktop).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(app).nextStartedService
        assertEquals(DesktopService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(DesktopService::class.java, started).create()
        try {
            val ball = window(R.id.iv_float)!!.findViewById<View>(R.id.iv_float)
            assertEquals(View.VISIBLE, window(R.id.iv_float)!!.visibility)

            // A tap on the ball opens the category picker; pick the first expense category.
            val time = SystemClock.uptimeMillis()
            ball.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            ball.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            val picker = window(R.id.view_pager)!!
            val grid = { (picker.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView)
                .findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_list) }
            waitUntil("the categories") { (grid()?.childCount ?: 0) > 0 }
            val expense = session.server.store.live("category", session.user.user_id).filter { it.l("type") == 2L }
            grid()!!.getChildAt(0).performClick()
            picker.findViewById<View>(R.id.iv_confirm).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(window(R.id.view_pager) == null)

            // The amount keypad: 12, save.
            val keypad = window(R.id.calculator_view)!!
            keypad.findViewById<View>(R.id.tv_1).performClick()
            keypad.findViewById<View>(R.id.tv_2).performClick()
            keypad.findViewById<View>(R.id.cv_save).performClick()
            waitUntil("the bill on the server") { session.server.store.live("bill", session.user.user_id).isNotEmpty() }
            val bill = session.server.store.live("bill", session.user.user_id).single()
            assertEquals(listOf(1200L, 2L, session.bookId), listOf(bill.l("money"), bill.l("type"), bill.l("ledger_id")))
            assertTrue(expense.any { it.l("id") == bill.l("cate_id") })
            waitUntil("the keypad to close") { window(R.id.calculator_view) == null }
        } finally {
            service.destroy()
        }
    }

    @Test
    fun settingsScreenSwitchAsksForTheOverlayPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false)
        val screen = Robolectric.buildActivity(DesktopSettingActivity::class.java).setup().get()
        val switch = screen.findViewById<View>(R.id.iv_switch_desktop)
        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivityForResult.intent.action)
        assertFalse(switch.isSelected)

        ShadowSettings.setCanDrawOverlays(true)
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(DesktopService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(switch.isSelected)
    }

    @Test
    fun withUsageAccessTheBallShowsOnTheLauncherOnly() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.launcher"; name = "Home" } })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FloatBollFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<View>(R.id.iv_desktop_setting).performClick()
        ShadowLooper.idleMainLooper()
        val service = Robolectric.buildService(DesktopService::class.java).create()
        try {
            val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
            val ball = { window(R.id.iv_float)!! }
            usage.addEvent("com.other.app", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
            waitUntil("the ball hidden in another app") { ball().visibility == View.GONE }
            usage.addEvent("com.launcher", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
            waitUntil("the ball back on the launcher") { ball().visibility == View.VISIBLE }
        } finally {
            service.destroy()
        }
    }
}
