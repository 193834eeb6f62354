package com.miririo.mod_main.module.main.home

import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @After
    fun logOut() = TestSession.logOut()

    @Test
    fun theHomeTabListsThisMonthsBillsUnderTheirDaysWithTheMonthsTotals() {
        val session = TestSession("13900000301")
        val month = LocalDate.now().withDayOfMonth(1)
        session.bill(1, session.categories(1).first().first, 50000, "${month}T10:00", "工资")
        session.bill(2, session.categories(2).first().first, 1250, "${month}T11:00", "午饭")
        session.bill(2, session.categories(2).first().first, 800, "${month.plusDays(1)}T10:00", "晚饭")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<MonthBillListFragment>().single() }
        waitUntil("the month's bills") { (page().mBinding.rvMonthBillList.adapter?.itemCount ?: 0) == 2 }
        waitUntil("the month's totals") { home.mBinding.tvPayMonth.text.toString() == "20.50" }

        assertEquals("500.00", home.mBinding.tvIncomeMonth.text.toString())
        assertEquals("479.50", home.mBinding.tvBalanceMonth.text.toString())
        val days = (page().mBinding.rvMonthBillList.adapter as HomeBillListHeadAdapter).data
        assertEquals(listOf("${month.plusDays(1)}", "$month"), days.map { it.day })
        assertEquals(listOf("午饭", "工资"), days[1].list.map { it.title })
    }
}
