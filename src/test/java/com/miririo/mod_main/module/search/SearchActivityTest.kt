package com.miririo.mod_main.module.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchHistory
import app.user.session.UserSessionManager
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.main.home.HomeBillListHeadAdapter
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Job 14: the search screen against the replacement server, as a logged-in user with bills. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /** The session outlives the test's application: log out so later tests start as a guest. */
    @After
    fun logOut() = TestSession.logOut()

    private fun open() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    private fun SearchActivity.search(keyword: String) {
        mBinding.etKeyword.setText(keyword)
        mBinding.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun SearchActivity.days() = (mBinding.rvList.adapter as HomeBillListHeadAdapter).data

    private fun SearchActivity.history() = (mBinding.rvHistory.adapter as SearchHistoryAdapter).data.toList()

    /** Taps a view; the screens' click handlers run in MainScope, so the looper is run after. */
    private fun tap(view: View?) {
        assertTrue(view!!.performClick())
        ShadowLooper.idleMainLooper()
    }

    private fun RecyclerView.tapItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun keywordListsTheMatchingBillsByDayWithTheServersTotals() {
        val user = TestSession("13900000801")
        val (food, salary) = user.categories(2).first().first to user.categories(1).first().first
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
        val user = TestSession("13900000802")
        val (food, other) = user.categories(2).let { it[0] to it[1] }
        val now = LocalDate.now().atTime(12, 0).toString()
        val wanted = user.bill(2, food.first, 1000, now, "早餐")
        user.bill(2, other.first, 2000, now, "早餐")
        user.bill(1, user.categories(1).first().first, 3000, now, "早餐")
        user.bill(2, food.first, 4000, LocalDate.now().minusYears(1).atTime(12, 0).toString(), "早餐")
        CategoryListCache.cache(2, ArrayList(user.categories(2).map { CategoryListBean(it.first, it.second) }))

        val activity = open()
        activity.mBinding.etKeyword.setText("早餐")
        tap(activity.mBinding.ivFilter)
        val filter = activity.supportFragmentManager.findFragmentByTag("SearchFilterDialog") as SearchFilterDialog
        val sheet = filter.requireView()
        tap(sheet.findViewById(R.id.tvTypePay))
        tap(sheet.findViewById(R.id.tvDateMonth))
        tap(sheet.findViewById(R.id.llCategory))
        val categories = filter.childFragmentManager.findFragmentByTag("CategoryChoiceDialog") as CategoryChoiceDialog
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().first()
        page.requireView().findViewById<RecyclerView>(R.id.rvCategory).tapItem(0)
        tap(categories.requireView().findViewById(R.id.tvConfirm))
        assertEquals(food.second, sheet.findViewById<TextView>(R.id.tvCategorySelected).text.toString())
        tap(sheet.findViewById(R.id.tvConfirm))

        waitUntil("the filtered result") { activity.days().isNotEmpty() && activity.mBinding.tvTotalCount.text.isNotEmpty() }
        assertEquals(listOf(wanted), activity.days().flatMap { day -> day.list.map { it.billId } })
        assertEquals("共1笔", activity.mBinding.tvTotalCount.text.toString())
        assertTrue(activity.mBinding.ivFilter.isSelected)
    }

    @Test
    fun historyKeepsKeywordsNewestFirstSearchesAgainOnTapAndClears() {
        val user = TestSession("13900000803")
        val bill = user.bill(2, user.categories(2).first().first, 900, "2024-03-05T12:00", "咖啡")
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
        TestSession("13900000804")
        val activity = open()
        activity.search("   ")
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), activity.history())
        assertEquals(null, activity.viewModel.billDayList.value)
        assertEquals(View.GONE, activity.mBinding.rvList.visibility)
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        // A number of its own on each run, so that a rerun does not find the bills of the first.
        val user = TestSession("1392" + "%07d".format(System.nanoTime() % 10_000_000))
        val food = user.categories(2).first().first
        val ids = (1..12).map { user.bill(2, food, 100L * it, "2024-04-%02dT12:00".format(it), "夜宵") }
        val activity = open()
        activity.search("夜宵")
        waitUntil("the first page") { activity.days().size == 10 }

        activity.mBinding.rvList.scrollToPosition(9)
        // The totals come in a request of their own, which the server may answer after the pages.
        waitUntil("the second page and the totals") { activity.days().size == 12 && activity.mBinding.tvTotalCount.text.isNotEmpty() }
        assertEquals(ids.reversed(), activity.days().map { it.list.single().billId })
        assertEquals("共12笔", activity.mBinding.tvTotalCount.text.toString())
    }

    @Test
    fun customPeriodRejectsAnEndBeforeTheStartAndNeedsBothEnds() {
        TestSession("13900000806")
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
