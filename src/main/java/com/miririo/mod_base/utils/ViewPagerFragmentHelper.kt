/*
 * Attaches a list of fragments to a ViewPager2. The host, activity or fragment, comes in through
 * the constructor. initTab builds the adapter, attaches it and registers a page-selection
 * callback. The other two methods only change the pager afterwards, and every method returns the
 * helper so calls can be chained. When an activity is given it hosts the adapter; otherwise the
 * fragment is required.
 */
package com.miririo.mod_base.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.miririo.mod_base.viewpager2.FragmentPager2Adapter
import java.util.ArrayList

class ViewPagerFragmentHelper(
    private val isUserInputEnabled: Boolean = false,
    private val activity: FragmentActivity? = null,
    private val fragment: Fragment? = null,
    private val viewPager2: ViewPager2,
    private val fragmentList: ArrayList<Fragment>
) {
    private var adapter: FragmentPager2Adapter? = null

    fun initTab(listener: ((Int) -> Unit)? = null): ViewPagerFragmentHelper {
        if (activity != null) {
            adapter = FragmentPager2Adapter(activity)
        } else {
            // Reached only when activity is null, so fragment must then be non-null or the !!
            // throws.
            adapter = FragmentPager2Adapter(fragment!!)
        }
        adapter?.fragments = fragmentList
        viewPager2.isUserInputEnabled = isUserInputEnabled
        viewPager2.adapter = adapter

        // Keeps every page alive off screen; for example, 4 fragments give a limit of 4.
        viewPager2.offscreenPageLimit = fragmentList.size
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                listener?.invoke(position)

            }
        })

        return this
    }

    /**
     * A null position leaves the current page unchanged.
     */
    fun setCurrentItem(pos: Int?): ViewPagerFragmentHelper {
        pos?.also {
            viewPager2.currentItem = it
        }
        return this
    }

    fun setUserInputEnabled(isEnable: Boolean): ViewPagerFragmentHelper {
        viewPager2.isUserInputEnabled = isEnable
        return this
    }
}
