package app.dialog2

import android.content.Context
import android.view.View
import android.widget.TextView
import api.ApiClient
import app.accessibility.TransactionRecord
import app.user.session.UserSessionManager
import appserver.l
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.ok
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

/** A user of the given VIP level (server and session) with the categories Home caches. */
fun autoBillSession(mobile: String, level: Int): TestSession {
    val session = TestSession(mobile)
    setLevel(session, level)
    for (type in 1..2) CategoryListCache.cache(type, runBlocking {
        ApiClient.getInstance().listCategories(hashMapOf("user_id" to session.user.user_id, "token" to session.user.token, "type" to type)).ok().items
    })
    return session
}

fun setLevel(session: TestSession, level: Int) {
    session.server.setUserLevel(session.user.user_id, level)
    UserSessionManager.saveUser(session.user.apply { this.level = level })
}

/** The windows shown (over other apps, and the dialogs). */
fun overlays(): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).views

/** The shown window that holds a view with this id. */
fun overlay(id: Int): View? = overlays().firstOrNull { it.findViewById<View>(id) != null }

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

@RunWith(RobolectricTestRunner::class)
class AutoBillWindowsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        TestSession.logOut()
        CategoryListCache.clear()
    }

    @Test
    fun theAutoConfirmWindowShowsTheBillAndStoresIt() {
        val session = autoBillSession("13900001511", 4)
        val traffic = session.categories(2).first { it.second == "交通" }.first
        val time = System.currentTimeMillis() / 1000 * 1000
        val window = AutoBillAutoConfirmWindow(app) {}
        window.showWindow(false)
        window.bindAnalysisResult(TransactionRecord("12.80", time, "滴滴出行", 2))

        waitUntil("the bill stored") { session.server.store.live("bill", session.user.user_id).isNotEmpty() }
        val bill = session.server.store.live("bill", session.user.user_id).single()
        assertEquals(listOf(1280L, traffic, 2L, time / 1000, session.bookId),
            listOf("money", "cate_id", "type", "bill_time", "ledger_id").map { bill.l(it) })
        val root = overlay(R.id.tvCategory)!!
        assertEquals("12.80", root.text(R.id.tvMoney))
        assertEquals("支出-交通-滴滴出行", root.text(R.id.tvCategory))
        idle(2100)
        assertNull(overlay(R.id.tvCategory))
    }

    @Test
    fun theSameBillWindowGoesOnOnlyWhenAskedTo() {
        var continued = 0
        val window = SameBillWindow(app) {}
        window.onContinue = { continued++ }
        window.showWindow(false)
        overlay(R.id.tv_cancel)!!.findViewById<View>(R.id.tv_cancel).performClick()
        idle(700)
        assertEquals(null to 0, overlay(R.id.tv_cancel) to continued)

        window.showWindow(false)
        overlay(R.id.tv_cancel)!!.findViewById<View>(R.id.tv_continue).performClick()
        idle(700)
        assertEquals(null to 1, overlay(R.id.tv_cancel) to continued)
    }
}
