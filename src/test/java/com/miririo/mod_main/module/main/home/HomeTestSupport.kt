package com.miririo.mod_main.module.main.home

import account.UserApi
import android.os.Looper
import api.ApiClient
import app.user.session.UserSessionManager
import app.util.Encryptor
import appserver.AppServer
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.http.BaseResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

/** A user logged in on the replacement server and in the app's session, and bills added as the editor adds them. */
object HomeTestSupport {
    val server = AppServer.shared
    val api: ApiClient = ApiClient.getInstance()

    fun <T> BaseResult<T>.ok(): T {
        assertTrue(msg, isSuccess())
        return data
    }

    /** SMS login as LoginViewModel does it; the app's session then holds the user. */
    fun login(mobile: String): UserPO = runBlocking {
        // ARouter keeps the first test's Application to start screens from; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())
        val users = UserApi.getInstance()
        val guest = users.createAccount(hashMapOf("unique_id" to "device-$mobile")).ok()
        users.sendSmsCode(hashMapOf("mobile" to Encryptor.encrypt(mobile))).ok()
        val code = server.log.last { mobile in it }.substringAfter("SMS code ").take(6)
        val user = users.login(hashMapOf("user_id" to guest.user_id, "token" to guest.token,
            "mobile" to Encryptor.encrypt(mobile), "smscode" to code)).ok()
        UserSessionManager.saveUser(user)
        UserSessionManager.getUserSettings().setLogoutFlag(false)
        user
    }

    /** Seconds of a local time, as the bill editor sends bill_time; the Home lists group days in Asia/Shanghai. */
    fun seconds(time: String) = LocalDateTime.parse(time).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond()

    fun categoryId(user: UserPO, type: Int) = runBlocking {
        api.listCategories(hashMapOf("user_id" to user.user_id, "token" to user.token, "type" to type)).ok().items.first().id
    }

    /** Bill.Add with BillEditViewModel's fields; gives the bill id. */
    fun addBill(user: UserPO, type: Int, money: Long, time: String, title: String = "午饭"): String = runBlocking {
        api.addBill(hashMapOf("user_id" to user.user_id, "token" to user.token, "title" to title, "money" to money,
            "bill_time" to seconds(time), "cate_id" to categoryId(user, type), "type" to type, "ledger_id" to 0L,
            "account_id" to 0L, "is_statistics" to 1)).ok().bill_id
    }

    /**
     * Runs the main looper, a frame at a time so lists lay out, until the condition holds (the
     * screens' requests answer on other threads).
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
