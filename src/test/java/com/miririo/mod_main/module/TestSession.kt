package com.miririo.mod_main.module

import account.UserApi
import android.app.Activity
import android.view.View
import com.contrarywind.view.WheelView
import com.miririo.mod_main.R
import api.ApiClient
import app.user.session.UserSessionManager
import app.util.Encryptor
import appserver.AppServer
import appserver.l
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.http.BaseResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import java.time.ZoneId

/**
 * A user logged in by SMS code on the replacement server and kept in the session as LoginDialog
 * keeps it, with the main book current as the home screen's book list makes it; bills are added
 * through the app's client as the bill editor sends them.
 */
class TestSession(mobile: String) {
    val server = AppServer.shared
    private val api = ApiClient.getInstance()
    val user: UserPO
    val bookId: Long

    init {
        // ARouter is set up once per JVM and keeps the first test's Application to start screens
        // from; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        user = runBlocking {
            val users = UserApi.getInstance()
            val guest = users.createAccount(hashMapOf("unique_id" to "device-$mobile")).ok()
            users.sendSmsCode(hashMapOf("mobile" to Encryptor.encrypt(mobile))).ok()
            users.login(hashMapOf("user_id" to guest.user_id, "token" to guest.token,
                "mobile" to Encryptor.encrypt(mobile), "smscode" to server.smsCode(mobile)!!)).ok()
        }
        UserSessionManager.saveUser(user)
        UserSessionManager.getUserSettings().setLogoutFlag(false)
        bookId = server.store.live("book", user.user_id).first { it.l("level") == 1L }.l("id")
        UserSessionManager.getUserPreferences().setCurrentBookId(bookId)
    }

    private fun params(vararg fields: Pair<String, Any>) = hashMapOf("user_id" to user.user_id, "token" to user.token, *fields)

    /** The user's first categories of a type (1 income, 2 expense), as the editor lists them. */
    fun categories(type: Int) = runBlocking { api.listCategories(params("type" to type)).ok().items.map { it.id to it.name } }

    /** A counted bill at the given local time ("2024-03-05T12:00"); its id. */
    fun bill(type: Int, cateId: Long, money: Long, time: String, title: String = "") = runBlocking {
        val seconds = LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toEpochSecond()
        api.addBill(params("title" to title, "money" to money, "bill_time" to seconds, "cate_id" to cateId, "type" to type,
            "ledger_id" to bookId, "account_id" to 0L, "is_statistics" to 1)).ok().bill_id
    }

    companion object {
        /** Logs the user out as the settings screen does, so the next test starts as a guest. */
        fun logOut() {
            UserSessionManager.getUserSettings().setLogoutFlag(true)
            UserSessionManager.logout()
            // Home's cached lists outlive the test too; the app's logout clears them (HomeFragment.resetData).
            com.miririo.mod_main.bean.BookListCache.clear()
            com.miririo.mod_main.bean.AccountListCache.clear()
            com.miririo.mod_main.bean.CategoryListCache.clear()
        }


        fun <T> BaseResult<T>.ok(): T {
            assertTrue(msg, isSuccess())
            return data
        }

        /** The screen the last navigation started. */
        fun <T : Activity> started(type: Class<T>): T =
            Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

        /** Picks a day in the date picker (BirthdayPicker) that the tapped view opens. */
        fun pick(view: View, date: LocalDate) {
            view.performClick()
            ShadowLooper.idleMainLooper()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<WheelView>(R.id.year).currentItem = date.year - 1970
            dialog.findViewById<WheelView>(R.id.month).currentItem = date.monthValue - 1
            dialog.findViewById<WheelView>(R.id.day).currentItem = date.dayOfMonth - 1
            dialog.findViewById<View>(R.id.tv_confirm).performClick()
            // The tapped view takes no second tap for 600 ms.
            ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        }

        /** Runs the main looper until the condition holds (the client answers on its own threads). */
        fun waitUntil(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                ShadowLooper.idleMainLooper()
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                Thread.sleep(20)
            }
        }
    }
}
