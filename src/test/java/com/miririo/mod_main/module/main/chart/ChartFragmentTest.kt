package com.miririo.mod_main.module.main.chart

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.bill.statistics_detail.StatisticsDetailFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ChartFragmentTest {
    @After
    fun logOut() = TestSession.logOut()

    @Test
    fun theTabShowsThisMonthsTotalsAndPieAndItsTitlesSwitchPages() {
        val session = TestSession("13900000701")
        val ym = YearMonth.now()
        val (food, shop) = session.categories(2).take(2).map { it.first }
        val salary = session.categories(1).first()
        session.bill(2, food, 1250, "$ym-01T08:00")
        session.bill(2, shop, 800, "$ym-01T09:00")
        session.bill(1, salary.first, 50000, "$ym-01T10:00")

        // As MainActivity adds its Chart tab: no back arrow, the current month and year.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chart = ChartFragment.newInstance(false, "", "")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, chart).commitNow()
        fun page(type: Int) = chart.childFragmentManager.fragments.filterIsInstance<StatisticsDetailFragment>()
            .singleOrNull { it.requireArguments().getInt("type") == type }?.mBinding
        assertEquals(View.GONE, chart.mBinding.ivBack.visibility)

        waitUntil("the month page") { page(0) != null }
        val month = page(0)!!
        waitUntil("this month's totals") { month.tvPay.text.toString() == "20.50" }
        assertEquals(listOf("${ym.year}年%02d月".format(ym.monthValue), "500.00", "479.50"),
            listOf(month.tvDate, month.tvIncome, month.tvCurrentMonthBalance).map { it.text.toString() })
        assertEquals(listOf(salary.second to 50000f), month.picChart.data.dataSet.entries.map { it.label to it.value })

        chart.mBinding.magicIndicator.touchables.filterIsInstance<ClipPagerTitleView>()
            .single { it.text == chart.getString(R.string.bill_year_detail) }.performClick()
        assertEquals(1, chart.mBinding.viewPager.currentItem)
        waitUntil("the year page") { page(1) != null }
        val year = page(1)!!
        waitUntil("this year's totals") { year.tvPay.text.toString() == "20.50" }
        assertEquals(listOf("${ym.year}年", "500.00"), listOf(year.tvDate, year.tvIncome).map { it.text.toString() })
    }
}
