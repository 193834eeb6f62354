package com.miririo.mod_main.module.main.home

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The Home month pager: a page for each month from a year back to a year ahead, the current month in the middle. */
@RunWith(RobolectricTestRunner::class)
class HomeMonthBillPagerAdapterTest {

    private fun key(monthsFromNow: Int) = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.MONTH, monthsFromNow) }.time)

    @Test
    fun monthKeysAndPagesMatchAndPicksOutsideTheRangeLandOnItsEnds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = HomeMonthBillPagerAdapter(activity, 12)

        assertEquals(25, adapter.itemCount)
        assertEquals(key(0), adapter.monthKeyAt(12))
        // Across the turn of the year both ways.
        for (position in 0 until 25) {
            assertEquals(key(position - 12), adapter.monthKeyAt(position))
            assertEquals(position, adapter.positionForMonthKey(adapter.monthKeyAt(position)))
        }
        assertEquals(0, adapter.positionForMonthKey(key(-30)))
        assertEquals(24, adapter.positionForMonthKey(key(13)))
        assertEquals(12, adapter.positionForMonthKey("not a month"))
    }
}
