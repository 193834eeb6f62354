/*
 * Shows bill statistics as two swipeable pages, a month page and a year page, hosted in a
 * ViewPager2 through ViewPagerFragmentHelper under a MagicIndicator tab bar. The fragments and
 * titles lists are parallel, so page i is labelled by titles[i]. initData must therefore fill
 * titles before the navigator asks for title views, which initPager sets up. Tapping a tab jumps
 * the pager to that page, and the back icon finishes the activity with a short guard against
 * repeated taps.
 */
package com.miririo.mod_main.module.bill.statistics

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityBillStatisticsBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import com.miririo.mod_main.module.bill.statistics.month.MonthStatisticsFragment
import com.miririo.mod_main.module.bill.statistics.year.YearStatisticsFragment
import app.util.DensityUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 账单统计
 */
@Route(path = "/home/BillStatisticsActivity")
class BillStatisticsActivity :
    BaseViewMvvmActivity<ActivityBillStatisticsBinding, BaseViewModel>() {
    /**
     * Set once in initPager to the helper returned by initTab.
     */
    private lateinit var helper: ViewPagerFragmentHelper
    /**
     * Pages in tab order; its size is also the number of tabs the navigator draws.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Tab labels, one per page at the same index; getTitleView reads titles[index] for every index
     * below fragments.size, so fewer titles than fragments throws IndexOutOfBoundsException.
     */
    private val titles: ArrayList<String> = ArrayList()


    /**
     * Adds the two pages and wraps them in the helper with swiping enabled, then builds the tab
     * navigator and binds it to the same ViewPager2.
     */
    private fun initPager() {
        //添加fragment
        fragments.add(MonthStatisticsFragment())
        fragments.add(YearStatisticsFragment())
        val viewPagerFragmentHelper =
            ViewPagerFragmentHelper(
                activity = this,
                viewPager2 = mBinding.viewPager,
                fragmentList = fragments
            ).initTab { }
        helper = viewPagerFragmentHelper
        helper.setUserInputEnabled(true)


        //下面是等比滑动的代码
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                // The title is drawn in the primary text colour, and the part covered by the
                // indicator is redrawn in the clip colour, so the label stays readable over the
                // filled pill.
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setTextColor(resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                simplePagerTitleView.setClipColor(resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa))
                simplePagerTitleView.textSize = DensityUtils.spToPx(13F).toFloat()
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // The line is 34dp tall with a corner radius of half its height, which gives a
                // fully rounded pill behind the selected title; context is asserted non-null here.
                val lineHeight = context!!.resources.getDimension(R.dimen.dimen_34dp)
                indicator.lineHeight = lineHeight
                indicator.roundRadius = lineHeight / 2
                indicator.lineWidth = context.resources.getDimension(R.dimen.dimen_135dp)
                indicator.setColors(resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                return indicator
            }
        })
        mBinding.magicIndicator.navigator = commonNavigator

        ViewPager2Helper.bind(
            mBinding.magicIndicator,
            mBinding.viewPager
        )
    }

    override fun getViewBinding(): ActivityBillStatisticsBinding {
        return ActivityBillStatisticsBinding.inflate(layoutInflater)
    }

    override fun onRestoreState(bundle: Bundle?) {
        initPager()
    }

    override fun initData() {
        titles.add(getString(R.string.bill_month))
        titles.add(getString(R.string.bill_year))
    }

    override fun initListener() {
        //防止双击跳转
        var isSingleClick = false
        mBinding.backIcon.setOnClickListener(
            View.OnClickListener setOnClickListener@{
                // Each tap starts its own coroutine on the main thread. The shared flag makes taps
                // within 600 ms of the first return early, so finish() runs once.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    finish()
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        )
    }

    override fun onResume2() {}
}
