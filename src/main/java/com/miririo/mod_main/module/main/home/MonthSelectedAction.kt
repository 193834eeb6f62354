/*
 * Handles a month pick by joining the first two slash-separated parts of time into the fragment's
 * month key, refreshing the title, then smoothly scrolling the pager to that month's page.
 */
package com.miririo.mod_main.module.main.home

class MonthSelectedAction(private val fragment: HomeFragment) : (String, Boolean, Long) -> Unit {
    override fun invoke(time: String, close: Boolean, monthType: Long) {
        val split = time.split("/")
        // Example: "2024/05" becomes "2024-05"; fewer than two parts throws.
        fragment.monthKey = split[0] + "-" + split[1]
        fragment.setupMonthTitle()

        val position = fragment.monthBillAdapter?.positionForMonthKey(fragment.monthKey)
        val targetPosition = position ?: fragment.monthBillAdapter!!.getCenterMonthOffset()
        fragment.mBinding.vpMonthBills.setCurrentItem(targetPosition, true)
    }
}
