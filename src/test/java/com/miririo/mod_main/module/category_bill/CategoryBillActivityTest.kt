package com.miririo.mod_main.module.category_bill

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.main.home.HomeBillListHeadAdapter
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CategoryBillActivityTest {
    @After
    fun logOut() = TestSession.logOut()


    /** The extras StatisticsDetailFragment sends for a category row of a month. */
    private fun open(categoryId: Long, categoryName: String, month: String) = Robolectric.buildActivity(CategoryBillActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CategoryBillActivity::class.java).putExtras(Bundle().apply {
            putLong("categoryId", categoryId)
            putString("categoryName", categoryName)
            putInt("type", 0)
            putString("time", month)
            putInt("billType", 2)
        })).setup().get()

    private fun CategoryBillActivity.heads() = mBinding.rvList.adapter as HomeBillListHeadAdapter

    @Test
    fun pagesOnWhenTheListIsScrolledToItsEnd() {
        // A number of its own on each run, so that a rerun does not find the bills of the first.
        val session = TestSession("1391" + "%07d".format(System.nanoTime() % 10_000_000))
        val (food, name) = session.categories(2).first()
        val ids = (1..25).map { session.bill(2, food, it * 100L, "2024-05-%02dT12:00".format(it)) }

        val activity = open(food, name, "2024-05")
        assertEquals(name, activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // A RefreshEvent(1) that an earlier test's screen posts late would restart the paging midway.
        event.EventBus.unregister(activity)
        waitUntil("the first page") { activity.heads().data.size == 20 }
        val scroll = activity.findViewById<NestedScrollView>(R.id.nestedScrollView)
        // Scrolls again until the list has been laid out with the first page and the load is sent.
        waitUntil("the second page") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a frame lays the list out
            scroll.scrollTo(0, 0)
            scroll.scrollTo(0, scroll.getChildAt(0).height)
            activity.heads().data.size == 25
        }

        assertEquals(ids.reversed(), activity.heads().data.map { it.list.single().billId })
        assertEquals(2500L, activity.heads().data.first().pay)
    }
}
