/*
 * Hosts a fixed fragment list in a ViewPager2 through a FragmentPager2Adapter owned by the
 * activity or fragment, disables swiping, and reports page selections to an optional callback.
 */
package com.miririo.mod_main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.miririo.mod_main.viewpager2.FragmentPager2Adapter

class ViewPagerFragmentHelper(
    private val activity: FragmentActivity? = null,
    private val fragment: Fragment? = null,
    val viewPager2: ViewPager2,
    val fragmentList: ArrayList<Fragment>
) {
    private lateinit var mAdapter: FragmentPager2Adapter

    //把ViewPager和Fragment一起初始化并关联
    fun initTab(onPageSelected: ((position: Int) -> Unit)?): ViewPagerFragmentHelper {
        activity?.let {
            mAdapter = FragmentPager2Adapter(it)
        } ?: run {
            // With no activity, fragment must be non-null or this throws NullPointerException.
            mAdapter = FragmentPager2Adapter(fragment!!)
        }
        mAdapter.fragments = fragmentList
        // Swiping is off, so pages change only when code sets the current item.
        viewPager2.isUserInputEnabled = false
        viewPager2.adapter = mAdapter
        // Keeps every page alive offscreen; an empty list gives limit 0, which ViewPager2 rejects.
        viewPager2.offscreenPageLimit = fragmentList.size
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageSelected?.let { it(position) }
            }
        })
        return this
    }
}
