/*
 * Backs a ViewPager2 of monthly bill list pages centred on the current month, where page
 * centerMonthOffset is this month and each step away shifts one month. monthKeyAt and
 * positionForMonthKey convert between a page and a yyyy-MM key, both measured from the date at
 * call time; a key that fails to parse falls back to the centre page.
 */
package com.miririo.mod_main.module.main.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeMonthBillPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val centerMonthOffset: Int = 12
) : FragmentStateAdapter(fragmentActivity) {

    private val calendar = Calendar.getInstance()
    /**
     * With the default offset of 12 this gives 25 pages, from 12 months back to 12 months ahead.
     */
    private val pageCount = centerMonthOffset * 2 + 1

    fun getCenterMonthOffset(): Int {
        return centerMonthOffset
    }

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        return MonthBillListFragment.newInstance(monthKeyAt(position))
    }

    fun monthKeyAt(position: Int): String {
        val target = Calendar.getInstance()
        target.add(Calendar.MONTH, position - centerMonthOffset)
        return SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(target.time)
    }

    fun positionForMonthKey(monthKey: String): Int {
        return try {
            val date: Date = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(monthKey)
                ?: return centerMonthOffset
            val targetCalendar = Calendar.getInstance()
            targetCalendar.time = date
            val currentCalendar = Calendar.getInstance()
            // Example: target 2023-02 while now is 2024-05 gives (2023 - 2024) * 12 + (1 - 4) =
            // -15, and 12 - 15 then clamps to page 0.
            val monthDiff = ((targetCalendar[Calendar.YEAR] - currentCalendar[Calendar.YEAR]) * 12) +
                (targetCalendar[Calendar.MONTH] - currentCalendar[Calendar.MONTH])
            (centerMonthOffset + monthDiff).coerceIn(0, pageCount - 1)
        } catch (e: Exception) {
            centerMonthOffset
        }
    }
}
