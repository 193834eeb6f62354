package com.miririo.mod_main.module.main.plan

import account.UserApi
import app.user.session.UserSessionManager
import app.util.Encryptor
import appserver.AppServer
import com.miririo.lib_repository.po.UserPO
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/** Test helpers for the plan and target screens: an SMS login and waiting for the server's answers. */
object Screens {

    /** Logs a new user in by SMS code as LoginViewModel does and keeps it in the session. */
    fun login(mobile: String): UserPO = runBlocking {
        val server = AppServer.shared
        val api = UserApi.getInstance()
        val guest = api.createAccount(hashMapOf("unique_id" to "device-$mobile")).data
        api.sendSmsCode(hashMapOf("mobile" to Encryptor.encrypt(mobile)))
        val code = server.log.last { mobile in it }.substringAfter("SMS code ").take(6)
        api.login(hashMapOf("user_id" to guest.user_id, "token" to guest.token, "mobile" to Encryptor.encrypt(mobile), "smscode" to code)).data
    }.also {
        UserSessionManager.saveUser(it)
        UserSessionManager.getUserSettings().setLogoutFlag(false)
    }

    /** Logs the user out as the app's logout does, with the logout flag set again. */
    fun logOut() {
        UserSessionManager.logout()
        UserSessionManager.getUserSettings().setLogoutFlag(true)
    }

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The rows the server holds for [uid] in [table]. */
    fun rows(table: String, uid: Long) = AppServer.shared.store.live(table, uid)
}
