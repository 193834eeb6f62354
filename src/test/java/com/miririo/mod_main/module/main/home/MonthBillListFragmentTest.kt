package com.miririo.mod_main.module.main.home

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListHeadBean
import com.miririo.mod_main.module.bill.detail.BillDetailActivity
import com.miririo.mod_main.module.main.home.HomeTestSupport.addBill
import com.miririo.mod_main.module.main.home.HomeTestSupport.login
import com.miririo.mod_main.module.main.home.HomeTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A month page of the Home pager lists the month's bills of the current book by day. */
@RunWith(RobolectricTestRunner::class)
class MonthBillListFragmentTest {

    @Test
    fun billsAreListedUnderTheirDaysWithTheDayTotalsAndARowOpensItsDetail() {
        val user = login("13900000201")
        addBill(user, 1, 50000, "2024-03-05T09:00:00", "工资")
        val lunch = addBill(user, 2, 1250, "2024-03-05T12:30:00", "午饭")
        addBill(user, 2, 800, "2024-03-07T19:00:00", "晚饭")
        addBill(user, 2, 300, "2024-04-01T10:00:00", "早饭")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MonthBillListFragment.newInstance("2024-03")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.mBinding.rvMonthBillList
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }

        val days = (list.adapter as HomeBillListHeadAdapter).data
        assertEquals(listOf("2024-03-07", "2024-03-05"), days.map(HomeBillListHeadBean::day))
        assertEquals(listOf(0L to 800L, 50000L to 1250L), days.map { it.income to it.pay })
        assertEquals(listOf("午饭", "工资"), days[1].list.map { it.title })

        val secondDay = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("03月05日", secondDay.findViewById<TextView>(R.id.tv_time).text.toString())
        val bills = secondDay.findViewById<RecyclerView>(R.id.rv_bill)
        assertEquals("-12.50", bills.getChildAt(0).findViewById<TextView>(R.id.tv_money).text.toString())

        bills.getChildAt(0).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BillDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(lunch, opened.getStringExtra("billId"))
    }
}
