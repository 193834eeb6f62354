package com.miririo.mod_main.module.bill.statistics_detail

import android.os.Bundle
import app.route.RouteNavigator
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.pick
import com.miririo.mod_main.module.TestSession.Companion.started
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.main.chart.ChartFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CustomRangeTest {
    @After
    fun logOut() = TestSession.logOut()

    @Test
    fun refusesAnEndBeforeItsStartAndRangesOverAYear() {
        val session = TestSession("13900000601")
        val today = LocalDate.now()
        val food = session.categories(2).first().first
        session.bill(2, food, 555, "${today.minusDays(5)}T12:00")
        session.bill(2, food, 444, "${today.minusDays(40)}T12:00")

        RouteNavigator.navigate("/home/BillStatisticsDetailActivity", Bundle().apply {
            putString("yearMonth", today.toString().take(7))
            putString("year", today.year.toString())
        })
        val chart = started(BillStatisticsDetailActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<ChartFragment>().single()
        chart.mBinding.magicIndicator.touchables.filterIsInstance<ClipPagerTitleView>()
            .single { it.text == chart.getString(R.string.bill_diy_detail) }.performClick()
        val b = chart.childFragmentManager.fragments.filterIsInstance<StatisticsDetailFragment>()
            .single { it.requireArguments().getInt("type") == 2 }.mBinding
        // The range starts a month back and ends today.
        waitUntil("the last month's totals") { b.tvPay.text.toString() == "5.55" }

        pick(b.tvDiyEndDate, today.minusDays(40))
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast())
        assertEquals(today.toString(), b.tvDiyEndDate.text.toString())

        pick(b.tvDiyStartDate, today.minusDays(400))
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "日期范围不能超过366天" }
        assertEquals("5.55", b.tvPay.text.toString())

        pick(b.tvDiyStartDate, today.minusDays(45))
        waitUntil("the longer range's totals") { b.tvPay.text.toString() == "9.99" }
    }
}
