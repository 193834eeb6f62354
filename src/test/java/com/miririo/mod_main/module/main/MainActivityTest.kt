package com.miririo.mod_main.module.main

import android.content.Intent
import android.widget.TextView
import app.user.session.UserSessionManager
import appserver.AppServer
import com.lanrotro.update_app.UpdateDialogFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.login.LoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The app's session lives in a singleton that outlasts each test's Application. */
    @Before
    fun loggedOut() = UserSessionManager.logout()

    private val server = AppServer.shared

    private fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun addWhenLoggedOutStartsTheLoginInsteadOfTheEditor() {
        val activity = start().get()
        activity.findViewById<android.view.View>(R.id.iv_add).performClick()
        awaitMain("the login dialog") { activity.supportFragmentManager.fragments.filterIsInstance<LoginDialog>().firstOrNull() }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun addWhenLoggedInOpensTheBillEditor() {
        TestSession("13800005301")
        try {
            val activity = start().get()
            activity.findViewById<android.view.View>(R.id.iv_add).performClick()
            val next = awaitMain("the bill editor") { shadowOf(activity).nextStartedActivity }
            assertEquals(BillEditActivity::class.java.name, next.component!!.className)
            assertTrue(activity.supportFragmentManager.fragments.none { it is LoginDialog })
        } finally {
            TestSession.logOut()
        }
    }

    @Test
    fun tabIndexExtraSelectsTheTabAtStartAndOnNewIntent() {
        val app = RuntimeEnvironment.getApplication()
        val controller = start(Intent(app, MainActivity::class.java).putExtra("tabIndex", 3))
        val activity = controller.get()
        assertEquals(3, activity.mBinding.viewPager.currentItem)
        assertTrue(activity.findViewById<android.view.View>(R.id.fl_mine).isSelected)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("tabIndex", 1))
        assertEquals(1, activity.mBinding.viewPager.currentItem)
        assertTrue(activity.findViewById<android.view.View>(R.id.fl_chart).isSelected)
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDialog() {
        val version = server.store.add("version", mutableMapOf("versioncode" to 99L, "type" to 1L,
            "url" to "${server.baseUrl}files/app.apk", "remark" to "修复问题", "name" to "2.0.0"))
        try {
            val activity = start().get()
            val dialog = awaitMain("the update dialog") {
                activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().firstOrNull()?.view
            }
            assertEquals("发现新版本 2.0.0", dialog.findViewById<TextView>(com.lanrotro.update_app.R.id.tv_new_version).text.toString())
            assertEquals("修复问题", dialog.findViewById<TextView>(com.lanrotro.update_app.R.id.tv_update_info).text.toString())
        } finally {
            server.store.all("version").remove(version)
        }
    }
}
