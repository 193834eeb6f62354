package com.miririo.mod_main.module.bill.statistics

import android.widget.TextView
import app.route.RouteNavigator
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.bill.statistics.month.MonthStatisticsFragment
import com.miririo.mod_main.module.bill.statistics.year.YearStatisticsFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Year

@RunWith(RobolectricTestRunner::class)
class BillStatisticsActivityTest {
    @After
    fun logOut() = TestSession.logOut()


    @Test
    fun monthAndYearListsShowTheTotalsFromTheServer() {
        val session = TestSession("13900000101")
        val year = Year.now().value
        val (food, shop) = session.categories(2).take(2).map { it.first }
        val salary = session.categories(1).first().first
        session.bill(2, food, 1250, "$year-01-03T08:00")
        session.bill(2, shop, 800, "$year-01-03T20:00")
        session.bill(1, salary, 50000, "$year-01-10T09:00")
        session.bill(2, food, 300, "$year-02-01T09:00")

        RouteNavigator.navigate("/home/BillStatisticsActivity")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BillStatisticsActivity::class.java, intent).setup().get()
        val month = activity.supportFragmentManager.fragments.filterIsInstance<MonthStatisticsFragment>().single()
        val list = month.mBinding.rvList

        waitUntil("the month rows") { list.childCount == 2 }

        fun row(i: Int) = listOf(R.id.tv_month, R.id.tv_income, R.id.tv_pay, R.id.tv_balance)
            .map { list.getChildAt(i).findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("2月", "0.00", "3.00", "-3.00"), row(0))
        assertEquals(listOf("1月", "500.00", "20.50", "479.50"), row(1))
        assertEquals(listOf("500.00", "23.50", "476.50"),
            listOf(month.mBinding.tvIncome, month.mBinding.tvPay, month.mBinding.tvBalance).map { it.text.toString() })

        activity.mBinding.magicIndicator.touchables.filterIsInstance<ClipPagerTitleView>()
            .single { it.text == activity.getString(R.string.bill_year) }.performClick()
        val years = activity.supportFragmentManager.fragments.filterIsInstance<YearStatisticsFragment>().single().mBinding
        waitUntil("the year row") { years.rvList.childCount == 1 }
        assertEquals(listOf("${year}年", "500.00", "23.50", "476.50"), listOf(R.id.tv_month, R.id.tv_income, R.id.tv_pay, R.id.tv_balance)
            .map { years.rvList.getChildAt(0).findViewById<TextView>(it).text.toString() })
        // The year page's totals keep their cents, like its rows.
        assertEquals(listOf("500.00", "23.50", "476.50"), listOf(years.tvIncome, years.tvPay, years.tvBalance).map { it.text.toString() })
    }
}
