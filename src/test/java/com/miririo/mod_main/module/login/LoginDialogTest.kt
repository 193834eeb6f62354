package com.miririo.mod_main.module.login

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.user.session.UserSessionManager
import appserver.AppServer
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.main.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Logging in by SMS code from the Mine tab, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {
    /** The app's session lives in a singleton that outlasts each test's Application. */
    @Before
    fun loggedOut() = UserSessionManager.logout()

    private val server = AppServer.shared

    private fun mineTab(): MineFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        return mine
    }

    /** Taps the nickname, asks for a code for [mobile] and submits [code] (or the server's code). */
    private fun logIn(mine: MineFragment, mobile: String, code: String? = null) {
        assertEquals("未登录", mine.mBinding.tvNickname.text.toString())
        mine.mBinding.tvNickname.performClick()
        val dialog = awaitMain("the login dialog") { mine.childFragmentManager.fragments.filterIsInstance<LoginDialog>().firstOrNull()?.view }
        dialog.findViewById<EditText>(R.id.et_phone).setText(mobile)
        dialog.findViewById<android.view.View>(R.id.fl_code).performClick()
        val sent = awaitMain("the SMS code") { server.smsCode(mobile) }
        dialog.findViewById<EditText>(R.id.et_code).setText(code ?: sent)
        dialog.findViewById<android.view.View>(R.id.iv_agreement).performClick()
        dialog.findViewById<TextView>(R.id.tv_login).performClick()
    }

    @Test
    fun loggingInBySmsCodeShowsTheUserOnTheMineTab() {
        val mine = mineTab()
        logIn(mine, "13900000011")
        val shown = awaitMain("the nickname") { mine.mBinding.tvNickname.text.toString().takeIf { it != "未登录" } }
        assertEquals(server.store.all("user").single { it["mobile"] == "13900000011" }["nickname"], shown)
        assertEquals("13900000011", UserSessionManager.getCurrentUser().mobile)
        assertTrue(!UserSessionManager.getUserSettings().isLoggedOut())
    }

    @Test
    fun aWrongCodeKeepsTheUserLoggedOut() {
        val mine = mineTab()
        logIn(mine, "13900000012", code = "000000")
        awaitMain("the error toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } }
        assertTrue(UserSessionManager.getUserSettings().isLoggedOut())
        assertEquals("未登录", mine.mBinding.tvNickname.text.toString())
        assertTrue(server.store.all("user").none { it["mobile"] == "13900000012" })
    }
}
