package com.miririo.mod_main.module.bill.edit

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import account.UserApi
import app.user.session.UserSessionManager
import appserver.AppServer
import appserver.Row
import appserver.l
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.bean.CategoryListCache
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Helpers for the bill editor's tests: a user of the replacement server, waiting, rows, dialogs. */
val server: AppServer get() = AppServer.shared

/**
 * A new user on the server, saved as the app's session the way the login screens save it, after
 * the caches the previous user left were cleared as logging out clears them (HomeFragment.resetData).
 */
fun newUser(device: String): UserPO = runBlocking {
    server // started first: it points the app's HTTP client at itself
    // ARouter is initialised once per JVM and keeps the first test's Application to start routes
    // from; each test has its own.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    BookListCache.clear()
    AccountListCache.clear()
    CategoryListCache.clear()
    UserApi.getInstance().createAccount(hashMapOf("unique_id" to device)).data.also {
        UserSessionManager.saveUser(it)
        UserSessionManager.getUserSettings().setLogoutFlag(false)
    }
}

/** Logs out as the settings screen does. */
fun logOut() {
    UserSessionManager.logout()
    UserSessionManager.getUserSettings().setLogoutFlag(true)
}

fun rows(table: String, uid: Long): List<Row> = server.store.live(table, uid)

/** Runs the main looper until [done] holds; requests go to the server on other threads meanwhile. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The row view at [position], laid out first when the list has not been drawn yet. */
fun RecyclerView.row(position: Int): View {
    if (childCount <= position) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }
    return getChildAt(position)
}

inline fun <reified T> FragmentActivity.shown(): T? =
    supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it is androidx.fragment.app.DialogFragment && it.dialog?.isShowing == true }
