package com.miririo.mod_main.module.book

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import appserver.l
import appserver.s
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.ok
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.main.home.Home
import http.user.UserRequestParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** The book chooser Home opens: a main book and a second-level "旅行" under it, a bill in each. */
@RunWith(RobolectricTestRunner::class)
class BookManagerDialogTest {
    private lateinit var home: Home
    private val month = LocalDate.now().withDayOfMonth(1)

    @After
    fun end() {
        home.close()
        TestSession.logOut()
    }

    private fun start(mobile: String): TestSession {
        val session = TestSession(mobile)
        val api = ApiClient.getInstance()
        runBlocking { api.addLedger(UserRequestParams.addUserParams(hashMapOf("name" to "旅行", "level" to 2L))).ok() }
        val trip = session.server.store.live("book", session.user.user_id).first { it.s("name") == "旅行" }.l("id")
        val cate = session.categories(2).first().first
        session.bill(2, cate, 1000, "${month}T10:00", "午饭")
        runBlocking {
            api.addBill(UserRequestParams.addUserParams(hashMapOf("title" to "机票", "money" to 30000L, "cate_id" to cate,
                "type" to 2, "bill_time" to month.atTime(11, 0).atZone(ZoneId.systemDefault()).toEpochSecond(),
                "ledger_id" to trip, "account_id" to 0L, "is_statistics" to 1))).ok()
        }
        home = Home()
        home.waitForDays(1)
        waitUntil("both books' bills") { home.totals[1] == "310.00" }
        return session
    }

    /** Opens the chooser from the book's name on Home; the row of the second-level book. */
    private fun openTripRow(): View {
        home.fragment.mBinding.tvBookName.performClick()
        val dialog = { home.fragment.childFragmentManager.fragments.filterIsInstance<BookManagerDialog>().singleOrNull()?.view }
        waitUntil("the books in the chooser") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            dialog()?.findViewById<RecyclerView>(R.id.rvBookList)?.findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById<RecyclerView>(R.id.rvLevel2)?.findViewHolderForAdapterPosition(0) != null
        }
        return dialog()!!.findViewById<RecyclerView>(R.id.rvBookList).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<RecyclerView>(R.id.rvLevel2).findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun choosingABookShowsItsBillsAndNameOnHome() {
        start("13900011101")
        openTripRow().findViewById<View>(R.id.ivParentChange).performClick()
        waitUntil("the trip's totals") { home.totals[1] == "300.00" }
        waitUntil("the trip's bills alone") { home.days.singleOrNull()?.list?.map { it.title } == listOf("机票") }
        assertEquals("旅行", home.fragment.mBinding.tvBookName.text.toString())
    }

    @Test
    fun excludingASubBookIsStoredAndDropsItsBillsFromTheTotals() {
        val session = start("13900011102")
        openTripRow().findViewById<View>(R.id.ivParentInclude).performClick()
        waitUntil("the main book's own totals") { home.totals[1] == "10.00" }
        assertEquals(0L, session.server.store.live("book", session.user.user_id).first { it.s("name") == "旅行" }.l("is_include"))
    }
}
