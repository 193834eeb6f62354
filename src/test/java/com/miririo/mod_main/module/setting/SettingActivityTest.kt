package com.miririo.mod_main.module.setting

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.user.session.UserSessionManager
import appserver.l
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.main.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The settings screen: logout, cancelling the account, clearing the cache. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @After
    fun logOut() = TestSession.logOut()

    private fun SettingActivity.confirm(tap: View) {
        tap.performClick()
        val dialog = awaitMain("the confirmation") {
            supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded && it.view != null }
        }
        dialog.requireView().findViewById<View>(R.id.tv_positive).performClick()
    }

    @Test
    fun logoutClearsTheSessionAndTheMineTabShowsLoggedOut() {
        TestSession("13900001804")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        awaitMain("the logged-in Mine tab") { mine.mBinding.tvNickname.text.toString().takeIf { it != "未登录" } }

        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.confirm(screen.mBinding.tvLogout)

        assertFalse(UserSessionManager.isLoggedIn())
        assertTrue(UserSessionManager.getUserSettings().isLoggedOut())
        awaitMain("the logged-out Mine tab") { mine.mBinding.tvNickname.text.toString().takeIf { it == "未登录" } }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cancellingTheAccountNeedsBothConfirmations() {
        val session = TestSession("13900001805")
        val user = session.server.store.find("user", session.user.user_id)!!
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        screen.confirm(screen.mBinding.flDestroyAccount)
        assertEquals(0L, user.l("deleted"))
        assertTrue(UserSessionManager.isLoggedIn())

        // The second confirmation comes from the first one's positive button.
        val second = awaitMain("the second confirmation") {
            screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded && it.view != null }
        }
        second.requireView().findViewById<View>(R.id.tv_positive).performClick()
        awaitMain("the cancelled account") { user.takeIf { it.l("deleted") == 1L } }
        awaitMain("the logout") { (!UserSessionManager.isLoggedIn()).takeIf { it } }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        File(cache, "images").mkdirs()
        File(cache, "images/a.jpg").writeBytes(ByteArray(4096))
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertNotEquals("0K", screen.mBinding.tvCacheSize.text.toString())

        screen.confirm(screen.mBinding.clCache)
        assertEquals(emptyList<String>(), cache.list()!!.toList())
        assertEquals("0K", screen.mBinding.tvCacheSize.text.toString())
    }

    @Test
    fun personalDataIsExportedToTheGivenMailbox() {
        val session = TestSession("13900001806")
        val screen = Robolectric.buildActivity(ExportUserInfoActivity::class.java).setup().get()
        awaitMain("the shown mobile") { screen.mBinding.tvNickname.text.toString().takeIf { it == "13900001806" } }

        screen.mBinding.tvExport.performClick()
        val dialog = awaitMain("the mailbox dialog") { screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        dialog.findViewById<EditText>(R.id.et_content).setText("me@example.com")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        val export = awaitMain("the export") { session.server.store.live("export", session.user.user_id).firstOrNull() }
        assertEquals("me@example.com", export["email"])
        awaitMain("the screen to close") { screen.isFinishing.takeIf { it } }
    }
}
