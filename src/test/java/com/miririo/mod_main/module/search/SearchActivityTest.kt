package com.miririo.mod_main.module.search

import account.UserApi
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.search.SearchHistory
import app.user.session.UserSessionManager
import app.util.Encryptor
import appserver.AppServer
import appserver.l
import com.miririo.mod_base.http.BaseResult
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.module.main.home.HomeBillListHeadAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** Job 14: the search screen against the replacement server, as a logged-in user with bills. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val server = AppServer.shared
    private val api = ApiClient.getInstance()

    private fun <T> BaseResult<T>.ok(): T = data.also { assertTrue(msg, isSuccess()) }

    /** A user logged in by SMS code and kept in the session as LoginDialog keeps it. */
    private inner class User(mobile: String) {
        val po = runBlocking {
            val users = UserApi.getInstance()
            val guest = users.createAccount(hashMapOf("unique_id" to "device-$mobile")).ok()
            users.sendSmsCode(hashMapOf("mobile" to Encryptor.encrypt(mobile))).ok()
            users.login(hashMapOf("user_id" to guest.user_id, "token" to guest.token,
                "mobile" to Encryptor.encrypt(mobile), "smscode" to server.smsCode(mobile)!!)).ok()
        }.also {
            UserSessionManager.saveUser(it)
            UserSessionManager.getUserSettings().setLogoutFlag(false)
        }
        val book = server.store.live("book", po.user_id).first { it.l("level") == 1L }.l("id")
        private fun params(vararg fields: Pair<String, Any>) = hashMapOf("user_id" to po.user_id, "token" to po.token, *fields)
        fun categories(type: Int) = runBlocking { api.listCategories(params("type" to type)).ok().items }

        /** A bill as the editor sends it, at a local time such as "2024-03-05T12:00". */
        fun bill(type: Int, cateId: Long, money: Long, time: String, title: String) = runBlocking {
            val seconds = LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toEpochSecond()
            api.addBill(params("title" to title, "money" to money, "bill_time" to seconds, "cate_id" to cateId, "type" to type,
                "ledger_id" to book, "account_id" to 0L, "is_statistics" to 1)).ok().bill_id
        }
    }

    private fun open() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    private fun SearchActivity.search(keyword: String) {
        mBinding.etKeyword.setText(keyword)
        mBinding.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun SearchActivity.days() = (mBinding.rvList.adapter as HomeBillListHeadAdapter).data

    private fun SearchActivity.history() = (mBinding.rvHistory.adapter as SearchHistoryAdapter).data.toList()

    /** Runs the main looper until the condition holds (the client answers on its own threads). */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Taps a view; the screens' click handlers run in MainScope, so the looper is run after. */
    private fun tap(view: View) {
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    private fun RecyclerView.tapItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private inline fun <reified T : Fragment> Fragment.child(tag: String) = childFragmentManager.findFragmentByTag(tag) as T

    @Test
    fun keywordListsTheMatchingBillsByDayWithTheServersTotals() {
        val user = User("13900000801")
        val (food, salary) = user.categories(2).first().id to user.categories(1).first().id
        val lunch = user.bill(2, food, 1200, "2024-03-05T12:00", "午饭")
        val dinner = user.bill(2, food, 800, "2024-03-05T19:00", "午饭加餐")
        val refund = user.bill(1, salary, 500, "2024-03-06T09:00", "午饭报销")
        user.bill(2, food, 3000, "2024-03-06T10:00", "打车")

        val activity = open()
        activity.search("午饭")
        waitUntil("the results") { activity.days().size == 2 && activity.mBinding.tvTotalCount.text.isNotEmpty() }

        assertEquals(listOf("2024-03-06" to listOf(refund), "2024-03-05" to listOf(dinner, lunch)),
            activity.days().map { day -> day.day to day.list.map { it.billId } })
        assertEquals(listOf(500L to 0L, 0L to 2000L), activity.days().map { it.income to it.pay })
        with(activity.mBinding) {
            assertEquals(listOf("共3笔", "支出2", "收入1", "20.00", "5.00"),
                listOf(tvTotalCount, tvPayCount, tvIncomeCount, tvPayAmount, tvIncomeAmount).map { it.text.toString() })
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(rvList, cardSummary, emptyContainer).map { it.visibility })
        }
        assertEquals(listOf("午饭"), activity.history())
    }

    @Test
    fun filterNarrowsTheResultByTypeCategoryAndPeriod() {
        val user = User("13900000802")
        val (food, other) = user.categories(2).let { it[0] to it[1] }
        val now = LocalDate.now().atTime(12, 0).toString()
        val wanted = user.bill(2, food.id, 1000, now, "早餐")
        user.bill(2, other.id, 2000, now, "早餐")
        user.bill(1, user.categories(1).first().id, 3000, now, "早餐")
        user.bill(2, food.id, 4000, LocalDate.now().minusYears(1).atTime(12, 0).toString(), "早餐")
        CategoryListCache.cache(2, ArrayList(user.categories(2)))

        val activity = open()
        activity.mBinding.etKeyword.setText("早餐")
        tap(activity.mBinding.ivFilter)
        val filter = activity.supportFragmentManager.findFragmentByTag("SearchFilterDialog") as SearchFilterDialog
        val sheet = filter.requireView()
        tap(sheet.findViewById(R.id.tvTypePay))
        tap(sheet.findViewById(R.id.tvDateMonth))
        tap(sheet.findViewById(R.id.llCategory))
        val categories = filter.child<CategoryChoiceDialog>("CategoryChoiceDialog")
        val page = categories.childFragmentManager.fragments.ifEmpty { categories.requireActivity().supportFragmentManager.fragments }
            .filterIsInstance<CategoryFragment>().first()
        page.requireView().findViewById<RecyclerView>(R.id.rvCategory).tapItem(0)
        tap(categories.requireView().findViewById(R.id.tvConfirm))
        assertEquals(food.name, sheet.findViewById<TextView>(R.id.tvCategorySelected).text.toString())
        tap(sheet.findViewById(R.id.tvConfirm))

        waitUntil("the filtered result") { activity.days().isNotEmpty() && activity.mBinding.tvTotalCount.text.isNotEmpty() }
        assertEquals(listOf(wanted), activity.days().flatMap { day -> day.list.map { it.billId } })
        assertEquals("共1笔", activity.mBinding.tvTotalCount.text.toString())
        assertTrue(activity.mBinding.ivFilter.isSelected)
    }

    @Test
    fun historyKeepsKeywordsNewestFirstSearchesAgainOnTapAndClears() {
        val user = User("13900000803")
        val bill = user.bill(2, user.categories(2).first().id, 900, "2024-03-05T12:00", "咖啡")
        val activity = open()
        fun settle() = waitUntil("the answer") { activity.viewModel.loadingState.value == false }
        for (keyword in listOf("咖啡", "奶茶", "咖啡")) activity.search(keyword).also { settle() }
        assertEquals(listOf("咖啡", "奶茶"), activity.history())
        assertEquals(listOf(bill), activity.days().single().list.map { it.billId })

        activity.mBinding.rvHistory.tapItem(1)
        settle()
        assertEquals("奶茶", activity.mBinding.etKeyword.text.toString())
        assertEquals(listOf("奶茶", "咖啡"), activity.history())
        assertEquals(emptyList<Any>(), activity.days())
        assertEquals(View.VISIBLE, activity.mBinding.emptyContainer.visibility)

        tap(activity.mBinding.ivClearHistory)
        assertEquals(emptyList<String>(), activity.history())
        assertEquals(emptyList<String>(), SearchHistory.getHistory(activity))
    }

    @Test
    fun blankKeywordNeitherSearchesNorEntersTheHistory() {
        User("13900000804")
        val activity = open()
        activity.search("   ")
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), activity.history())
        assertEquals(null, activity.viewModel.billDayList.value)
        assertEquals(View.GONE, activity.mBinding.rvList.visibility)
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        val user = User("13900000805")
        val food = user.categories(2).first().id
        val ids = (1..12).map { user.bill(2, food, 100L * it, "2024-04-%02dT12:00".format(it), "夜宵") }
        val activity = open()
        activity.search("夜宵")
        waitUntil("the first page") { activity.days().size == 10 }

        activity.mBinding.rvList.scrollToPosition(9)
        waitUntil("the second page") { activity.days().size == 12 }
        assertEquals(ids.reversed(), activity.days().map { it.list.single().billId })
        assertEquals("共12笔", activity.mBinding.tvTotalCount.text.toString())
    }

    @Test
    fun customPeriodRejectsAnEndBeforeTheStartAndNeedsBothEnds() {
        User("13900000806")
        val activity = open()
        tap(activity.mBinding.ivFilter)
        val filter = activity.supportFragmentManager.findFragmentByTag("SearchFilterDialog") as SearchFilterDialog
        val sheet = filter.requireView()
        fun pick(layout: Int, year: Int, month: Int, day: Int) {
            tap(sheet.findViewById(layout))
            val picker = ShadowDialog.getLatestDialog()
            picker.findViewById<com.contrarywind.view.WheelView>(R.id.year).currentItem = year - 1970
            picker.findViewById<com.contrarywind.view.WheelView>(R.id.month).currentItem = month - 1
            picker.findViewById<com.contrarywind.view.WheelView>(R.id.day).currentItem = day - 1
            tap(picker.findViewById(R.id.tv_confirm))
        }
        pick(R.id.llStartTime, 2024, 3, 10)
        assertEquals("2024-03-10", sheet.findViewById<TextView>(R.id.tvStartDate).text.toString())

        pick(R.id.llEndTime, 2024, 3, 5)
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvEndDate).visibility)

        tap(sheet.findViewById(R.id.tvConfirm))
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
        assertTrue(filter.isAdded)
    }
}
