/*
 * Shows three settings pages in a ViewPager2, with a horizontal RecyclerView of titles above it,
 * and keeps the two in step. A tap on a title moves the pager, and a page callback from the helper
 * moves the title highlight. onRestoreState builds the title list before the pager, then applies
 * the tabIndex extra from the intent.
 */
package com.miririo.mod_main.module.auto_bill

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.databinding.ActivityAutoBillConfigBinding
import com.miririo.mod_main.module.auto_bill.fragment.AutoBillConfigFragment
import com.miririo.mod_main.module.auto_bill.fragment.DesktopWidgetFragment
import com.miririo.mod_main.module.auto_bill.fragment.FloatBollFragment

@Route(path = "/home/AutoBillConfigActivity")
class AutoBillConfigActivity : BaseViewMvvmActivity<ActivityAutoBillConfigBinding, BaseViewModel>() {


    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("自动记账")
        setupTitleList()
        setupViewPager()

        // 根据传入的tabIndex切换初始页面
        val initialTabIndex = intent?.getIntExtra("tabIndex", 0) ?: 0
        // Indices 0 to 2 pick one of the three pages; any other tabIndex leaves the pager on page 0,
        // as set in setupViewPager.
        if (initialTabIndex in 0..2) {
            // The highlight is also set here rather than left only to the pager callback.
            mBinding.viewPager.setCurrentItem(initialTabIndex)
            titleAdapter?.selectedPosition = initialTabIndex
            titleAdapter?.notifyDataSetChanged()
        }
    }

    override fun onStart2() {

    }

    override fun onResume2() {

    }

    override fun initViewListener() {

    }

    /**
     * Stays null until setupTitleList runs, so later uses go through safe calls.
     */
    var titleAdapter: AutoBillTitleAdapter? = null
    /**
     * Assigned in setupViewPager; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: ViewPagerFragmentHelper

    override fun getViewBinding(): ActivityAutoBillConfigBinding {
        return ActivityAutoBillConfigBinding.inflate(layoutInflater)
    }

    private fun setupTitleList() {
        val list = arrayListOf<String>()

        // 创建并配置TabAdapter
        titleAdapter = AutoBillTitleAdapter();
        // The title order must match the fragment order in setupViewPager, because a title's
        // position is used directly as the page index. For example, tapping "桌宠" at position 1
        // shows FloatBollFragment.
        list.add("自动记账");
        list.add("桌宠");
        list.add("桌面小组件");

        titleAdapter?.setList(list);
        // Each tap clears the old highlight by redrawing the whole list, since the adapter
        // compares every row with selectedPosition.
        titleAdapter?.setOnItemClickListener { adapter, view, position ->
            // 更新选中状态
            titleAdapter?.selectedPosition = position;
            titleAdapter?.notifyDataSetChanged()

            // 切换到对应页面
            mBinding.viewPager.currentItem = position

        }

        // 配置TabList
        mBinding.titleList.apply {
            setAdapter(titleAdapter)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

    }

    private fun setupViewPager() {
        // 创建Fragment列表
        val fragmentList = arrayListOf<Fragment>().apply {
            add(AutoBillConfigFragment())
            add(FloatBollFragment())
            add(DesktopWidgetFragment())   //桌面插件
        }

        // 初始化ViewPager2Helper
        val pagerHelper = ViewPagerFragmentHelper(
            activity = this,
            viewPager2 = mBinding.viewPager,
            fragmentList = fragmentList
        )
        // The index passed to the callback becomes the highlighted title, so moving the pager also
        // moves the highlight.
        helper = pagerHelper.initTab {

            titleAdapter?.selectedPosition = it
            titleAdapter?.notifyDataSetChanged()
        }
        // Allows swiping between pages as well as tapping titles.
        helper.setUserInputEnabled(true)
        mBinding.viewPager.setCurrentItem(0)

    }


}
