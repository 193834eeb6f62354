/*
 * Lets the user pick a category to receive all bills of a source category, then asks the view
 * model to move them. The source arrives as the serializable "fromCategory" extra. Pay and income
 * pages are each a BillPayFragment with the source excluded, and they report selections through
 * onCategoryChanged into targetCategoryId. The confirm button checks that id and calls moveBills,
 * and the observer set up in initResponseListener closes the screen with RESULT_OK once the move
 * succeeds. initParams fills tabTitles and the navigator built in initTabs reads it, so initParams
 * has to run before initTabs.
 */
package com.miririo.mod_main.module.category

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.databinding.ActivityCategoryMoveBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import com.miririo.mod_main.module.bill.edit.BillPayFragment
import app.util.DensityUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import app.util.ToastUtils

@Route(path = "/home/CategoryMoveActivity")
class CategoryMoveActivity : BaseViewMvvmActivity<ActivityCategoryMoveBinding, CategoryMoveViewModel>() {

    private var payFragment: BillPayFragment? = null
    private var incomeFragment: BillPayFragment? = null
    /**
     * Page shown first: 0 for the pay page, 1 for income, matching the order in which fragments
     * are added.
     */
    private var initialTabIndex: Int = 0

    private lateinit var helper: ViewPagerFragmentHelper
    private var sourceCategory: CategoryListBean? = null
    /**
     * Id picked on the current page; 0L means nothing is selected and blocks the confirm action.
     */
    private var targetCategoryId: Long = 0L

    private val fragments: java.util.ArrayList<Fragment> = java.util.ArrayList()
    private val tabTitles = java.util.ArrayList<String>()

    /**
     * Finishes with no enter animation and the exit_to_bottom exit; both the back callback and a
     * successful move use it.
     */
    private fun exitWithAnimation() {
        finish()
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }

    override fun getViewBinding(): ActivityCategoryMoveBinding {
        return ActivityCategoryMoveBinding.inflate(layoutInflater)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Only a true result closes the screen; on false the activity stays open and the error
        // text comes through the view model's showMsg.
        viewModel.getMoveResult().observe(this) { success ->
            if (success) {
                ToastUtils.show(this, "迁移成功")
                setResult(Activity.RESULT_OK)
                exitWithAnimation()
            }
        }
    }

    private fun initStatusBar() {
    }

    private fun initTabs() {
        val sourceCategoryId = sourceCategory?.id ?: 0L
        payFragment = BillPayFragment.newInstance(0L, 2, "category_move")
        incomeFragment = BillPayFragment.newInstance(0L, 1, "category_move")
        // The order here fixes the page indexes, pay at 0 and income at 1, which is the same order
        // as tabTitles.
        fragments.add(payFragment!!)
        fragments.add(incomeFragment!!)
        payFragment?.excludedId = sourceCategoryId
        incomeFragment?.excludedId = sourceCategoryId
        // 选中目标分类后记录其 id 并刷新选中状态
        payFragment?.onCategoryChanged = { selectedId, _ ->
            targetCategoryId = selectedId
            payFragment?.setCategoryId(selectedId)
        }
        incomeFragment?.onCategoryChanged = { selectedId, _ ->
            targetCategoryId = selectedId
            incomeFragment?.setCategoryId(selectedId)
        }
        // The callback given to initTab stores its argument in initialTabIndex and drops any
        // pending target, so a selection made on one page is not kept after the helper reports
        // another page.
        helper = ViewPagerFragmentHelper(
            false, this, null, mBinding.viewPager, fragments
        ).initTab {
            initialTabIndex = it
            //恢复默认状态
            targetCategoryId = 0L
        }
        helper.setUserInputEnabled(true)
        val commonNavigator = CommonNavigator(this)
        //间隔一样宽
        commonNavigator.isAdjustMode = true
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            // Indexes follow getCount, so tabTitles needs one entry per fragment; tapping a title
            // jumps the pager to that page.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val colorTransitionPagerTitleView = ClipPagerTitleView(context)
                colorTransitionPagerTitleView.setText(tabTitles[index])
                colorTransitionPagerTitleView.setTextColor(
                    this@CategoryMoveActivity.resources.getColor(
                        com.lanrotro.basicmodule.R.color.colorPrimaryText21
                    )
                )
                colorTransitionPagerTitleView.setClipColor(
                    this@CategoryMoveActivity.resources.getColor(
                        com.lanrotro.basicmodule.R.color.colorWhiteTextFa
                    )
                )
                colorTransitionPagerTitleView.setTextSize(DensityUtils.dpToPx(this@CategoryMoveActivity, 13f))
                colorTransitionPagerTitleView.setOnClickListener {
                    mBinding.viewPager.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // A 34dp line height with a radius of half that gives a fully rounded, 115dp-wide
                // pill behind the selected title.
                val height = context!!.resources.getDimension(R.dimen.dimen_34dp)
                indicator.setLineHeight(height)
                indicator.setRoundRadius(height / 2)
                indicator.setLineWidth(context.resources.getDimension(R.dimen.dimen_115dp))
                indicator.setColors(
                    this@CategoryMoveActivity.resources.getColor(
                        com.lanrotro.basicmodule.R.color.colorPrimaryText21
                    )
                )
                return indicator
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        //将指示器和viewpage绑定起来
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.viewPager)
        //根据传入分类的类型选中对应页
        mBinding.viewPager.currentItem = this.initialTabIndex
    }

    private fun registerBackCallback() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitWithAnimation()
            }
        }
        // Passing this ties the callback to the activity's lifecycle, so it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun initData() {
        sourceCategory?.let {
            // A source of type 1 opens on the income page; any other type, or a null source, keeps
            // the pay page.
            if (it.type == 1) initialTabIndex = 1
        }
    }

    override fun initParams() {
        tabTitles.add(getString(R.string.pay))
        tabTitles.add(getString(R.string.income))
        intent?.extras?.let { bundle ->
            sourceCategory = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("fromCategory", CategoryListBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("fromCategory") as? CategoryListBean
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initTabs()
    }

    override fun initListener() {
        registerBackCallback()
        // 600ms 内重复点击忽略
        var isSingleClick = false
        mBinding.flConfirm.setOnClickListener {
            // Every click starts its own coroutine on a new MainScope, which runs on the main
            // thread and can suspend in delay without blocking the UI.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                val targetId = targetCategoryId
                if (targetId == 0L) {
                    ToastUtils.show(this@CategoryMoveActivity, "请选择目标分类")
                } else if (targetId == sourceCategory?.id) {
                    ToastUtils.show(this@CategoryMoveActivity, "不能选择同一个分类")
                } else {
                    // moveBills receives the current targetCategoryId; with a null source nothing
                    // is sent.
                    sourceCategory?.let {
                        viewModel.moveBills(it.id, targetCategoryId)
                    }
                }
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
