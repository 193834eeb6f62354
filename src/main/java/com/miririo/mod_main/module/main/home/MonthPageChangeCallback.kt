/*
 * Keeps the home fragment's month state in step with the ViewPager2: on each selected page it
 * stores the month key, rebuilds the title and, for signed-in users, reloads that month's totals.
 */
package com.miririo.mod_main.module.main.home

import androidx.viewpager2.widget.ViewPager2
import app.user.session.UserSessionManager

internal class MonthPageChangeCallback(
    private val fragment: HomeFragment,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // 根据位置获取月份key
        val monthAdapter = HomeFragment.getMonthBillAdapter(fragment)
        // With no adapter or no key for the position, nothing is updated.
        val monthKey = monthAdapter?.monthKeyAt(position) ?: return

        // 更新月份key
        fragment.monthKey = monthKey

        // 更新月份标题
        HomeFragment.callSetupMonthTitle(fragment)

        // 如果是非临时用户，切换月份时重新获取数据
        val userSettings = UserSessionManager.getUserSettings()
        if (!userSettings.isLoggedOut()) {
            val bookId = UserSessionManager.getUserPreferences().getCurrentBookId()
            fragment.viewModel.loadMonthTotals(monthKey, bookId)
        }
    }
}
