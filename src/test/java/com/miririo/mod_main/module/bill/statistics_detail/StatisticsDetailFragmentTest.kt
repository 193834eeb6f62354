package com.miririo.mod_main.module.bill.statistics_detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.started
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.bill.statistics.BillStatisticsActivity
import com.miririo.mod_main.module.bill.statistics.month.MonthStatisticsFragment
import com.miririo.mod_main.module.category_bill.CategoryBillActivity
import com.miririo.mod_main.module.main.chart.ChartFragment
import com.miririo.mod_main.module.main.home.HomeBillListHeadAdapter
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Year

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class StatisticsDetailFragmentTest {
    @After
    fun logOut() = TestSession.logOut()

    private val year = Year.now().value
    private val session = TestSession("1390000%04d".format(++users))
    private val food = session.categories(2)[0]
    private val shop = session.categories(2)[1]
    private val salary = session.categories(1)[0]
    private val foodBills = listOf(session.bill(2, food.first, 1250, "$year-01-03T08:00"), session.bill(2, food.first, 990, "$year-01-05T12:00"))

    init {
        session.bill(2, shop.first, 800, "$year-01-03T10:00")
        session.bill(1, salary.first, 50000, "$year-01-10T09:00")
        session.bill(2, food.first, 300, "$year-02-01T09:00")
    }

    companion object {
        private var users = 500
    }

    private fun RecyclerView.rows(vararg ids: Int) = (0 until childCount).map { i ->
        ids.map { getChildAt(i).findViewById<TextView>(it).text.toString() }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The chart pages of January as the month list's row opens them. */
    private fun openJanuary(): ChartFragment {
        val list = Robolectric.buildActivity(BillStatisticsActivity::class.java).setup().get()
        val months = list.supportFragmentManager.fragments.filterIsInstance<MonthStatisticsFragment>().single().mBinding.rvList
        waitUntil("the month rows") { months.childCount == 2 }
        months.getChildAt(1).performClick()
        val detail = started(BillStatisticsDetailActivity::class.java)
        return detail.supportFragmentManager.fragments.filterIsInstance<ChartFragment>().single()
    }

    private fun ChartFragment.page(type: Int) = childFragmentManager.fragments.filterIsInstance<StatisticsDetailFragment>()
        .single { it.requireArguments().getInt("type") == type }

    @Test
    fun monthDetailShowsCategorySharesAndDaysAndACategoryListsItsBills() {
        val month = openJanuary().page(0)
        val b = month.mBinding
        waitUntil("January's totals") { b.tvIncome.text.toString() == "500.00" }
        assertEquals(listOf("${year}年01月", "30.40", "469.60"), listOf(b.tvDate, b.tvPay, b.tvCurrentMonthBalance).map { it.text.toString() })

        b.picChartTab.findViewById<View>(R.id.tv_pay).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(listOf(food.second, "73.68%", "22.40", "2笔"), listOf(shop.second, "26.32%", "8.00", "1笔")),
            b.rvCategoryList.rows(R.id.tv_category_name, R.id.tv_percentage, R.id.tv_money, R.id.tv_count))
        assertEquals(listOf(food.second to 2240f, shop.second to 800f), b.picChart.data.dataSet.entries.map { it.label to it.value })
        assertEquals(listOf(listOf("1月3日", "0.00", "20.50"), listOf("1月5日", "0.00", "9.90"), listOf("1月10日", "500.00", "0.00")),
            b.rvDayList.rows(R.id.tv_day, R.id.tv_income, R.id.tv_pay))

        b.rvCategoryList.getChildAt(0).performClick()
        val bills = started(CategoryBillActivity::class.java)
        val heads = bills.mBinding.rvList.adapter as HomeBillListHeadAdapter
        waitUntil("the category's bills") { heads.data.isNotEmpty() }
        assertEquals(foodBills.reversed(), heads.data.flatMap { day -> day.list.map { it.billId } })
    }

    @Test
    fun arrowsMoveTheMonthAndItsTotals() {
        val b = openJanuary().page(0).mBinding
        waitUntil("January's totals") { b.tvPay.text.toString() == "30.40" }
        b.ivDateNext.performClick()
        waitUntil("February's totals") { b.tvPay.text.toString() == "3.00" }
        assertEquals(listOf("${year}年02月", "0.00", "-3.00", "469.60"),
            listOf(b.tvDate, b.tvIncome, b.tvCurrentMonthBalance, b.tvLastMonthBalance).map { it.text.toString() })
        b.ivDatePrevious.performClick()
        waitUntil("January's totals again") { b.tvPay.text.toString() == "30.40" }
        b.ivDatePrevious.performClick()
        waitUntil("December's totals") { b.tvPay.text.toString() == "0.00" }
        assertEquals("${year - 1}年12月", b.tvDate.text.toString())
    }
}
