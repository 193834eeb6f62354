/*
 * Shows a two-tab category editing screen, pay and income, with a clipped-text tab strip above a
 * ViewPager2. initData fills the titles, then initViewPager builds the pages, the swipeable pager
 * helper and the navigator, and binds the strip to the pager so tab taps and swipes stay in step.
 * The back button closes the screen and ignores quick repeat taps.
 */
package com.miririo.mod_main.module.category

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityCategoryEditBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import com.miririo.mod_main.module.category.fragment.CategoryEditFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

@Route(path = "/home/CategoryEditActivity")
class CategoryEditActivity : BaseViewMvvmActivity<ActivityCategoryEditBinding, BaseViewModel>() {

    /**
     * fragments and titles are read by the same index, so titles must hold at least fragments.size
     * entries or getTitleView fails on titles[index].
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    private lateinit var helper: ViewPagerFragmentHelper

    override fun getViewBinding() = ActivityCategoryEditBinding.inflate(layoutInflater)

    override fun initData() {
        titles.add(getString(R.string.pay))
        titles.add(getString(R.string.income))
    }

    /**
     * The pages are built here; titles are only read later, when the navigator asks for title
     * views.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        initViewPager()
    }

    override fun onResume2() {
    }

    override fun initListener() {
        // Shared by the coroutine of every tap: a tap at 0 ms calls finish and sets it, a tap at
        // 300 ms is dropped, and a tap at 700 ms passes again.
        var isSingleClick = false
        mBinding.ivBack.setOnClickListener {
            MainScope().launch {
                // Ignore repeated clicks within 600 ms
                if (isSingleClick) return@launch
                finish()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    private fun initViewPager() {
        // Pay tab first, then income tab, matching the title order
        fragments.add(CategoryEditFragment.create(2))
        fragments.add(CategoryEditFragment.create(1))

        val viewPager = mBinding.viewPager
        // initTab receives PageSelectedHandler, and setUserInputEnabled(true) lets the user swipe
        // between the two pages as well as tap the tabs.
        helper = ViewPagerFragmentHelper(activity = this, viewPager2 = viewPager, fragmentList = fragments).initTab(PageSelectedHandler)
        helper.setUserInputEnabled(true)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode stretches the titles to share the full strip width instead of letting the
        // strip scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Taking the count from fragments gives one tab per page, which is why titles must
            // keep pace with fragments.
            override fun getCount() = fragments.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = titles[index]
                // The plain text uses the first color and the part covered by the indicator uses
                // clipColor, so the label inverts inside the highlighted pill.
                clipPagerTitleView.setTextColor(resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                clipPagerTitleView.clipColor = resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa)
                clipPagerTitleView.textSize = DensityUtils.dpToPx(this@CategoryEditActivity, 13f).toFloat()
                // Tapping a title only moves the pager; the indicator then follows through the
                // bind at the end of this method.
                clipPagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // A 34dp line with a radius of half that height rounds both ends into a pill,
                // 115dp wide whatever the title length; context!! throws if the navigator passes
                // null.
                val heightLevel = context!!.resources.getDimension(R.dimen.dimen_34dp)
                indicator.lineHeight = heightLevel
                indicator.roundRadius = heightLevel / 2
                indicator.lineWidth = context.resources.getDimension(R.dimen.dimen_115dp)
                indicator.setColors(resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Links pager scrolling and selection to the indicator; without it, swiping would leave
        // the highlighted tab behind.
        ViewPager2Helper.bind(mBinding.magicIndicator, viewPager)
    }

    /**
     * Receives the selected page position from the helper and takes no action with it.
     */
    private object PageSelectedHandler : (Int) -> Unit {
        override fun invoke(position: Int) {
        }
    }
}
