package com.miririo.mod_main.module.bill.edit

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.miririo.mod_base.base.mvvm.BaseMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountIconBean
import com.miririo.mod_main.databinding.ActivityBillEditBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.RouteNavigator

@Route(path = "/home/BillEditActivity")
class BillEditActivity : BaseMvvmActivity<ActivityBillEditBinding, BillEditViewModel>() {

    /**
     * Lazy so getMBinding() is read only once the layout is bound. Each listener owns its flag, so
     * back and add debounce separately.
     */
    private val mainViewPagerAdapter by lazy {
        BillEditPagerAdapter(
            this,
            CapitalEditNavigator,
            ActivityClickListener(
                Ref.BooleanRef().apply { this.element = false }, getMBinding().ivBack, 1000, this
            ),
            SingleClickListener(
                Ref.BooleanRef().apply { this.element = false }, getMBinding().ivAdd, 1000
            )
        )
    }

    /**
     * 设置ViewPager
     */
    private fun setViewPager() {
        getMBinding().viewpager.apply {
            // Keeps up to seven pages on each side alive instead of recreating them on tab
            // switches.
            offscreenPageLimit = 7
            adapter = mainViewPagerAdapter
        }
    }

    private fun setTabLayout() {
        // Indexed by tab position, so it needs at least one entry per adapter page.
        val titleList = resources.getStringArray(R.array.mine_bill_edit_tab_list)
        // 绑定ViewPager
        TabLayoutMediator(getMBinding().tablayout, getMBinding().viewpager) { tab, position ->
            tab.text = titleList[position]
            // 自定义Tab布局
            tab.customView = mainViewPagerAdapter.getTabItemView(this, position)
        }.attach()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_bill_edit
    }

    override fun initView(savedInstanceState: Bundle?, mContentView: View?) {
        // Order matters: TabLayoutMediator.attach needs the ViewPager2 adapter to be set already.
        setViewPager()
        setTabLayout()
    }

    override fun initViewObservable() {
    }

    internal class SingleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            MainScope().launch {
                // On the main dispatcher, taps run in turn. The first navigates and sets the flag,
                // and later ones return until delayMillis passes.
                if (isSingleClick.element) return@launch
                RouteNavigator.navigate("/home/CategoryEditActivity")
                isSingleClick.element = true // 开始防抖
                delay(delayMillis)
                isSingleClick.element = false // 结束防抖
            }
        }
    }

    private fun exitScreen() {
        RouteNavigator.exitScreen()
    }

    internal class ActivityClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: BillEditActivity
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            MainScope().launch {
                // Same debounce as SingleClickListener.
                if (isSingleClick.element) return@launch
                activity.exitScreen()
                isSingleClick.element = true // 开始防抖
                delay(delayMillis)
                isSingleClick.element = false // 结束防抖
            }
        }
    }


    /**
     * Opens the capital edit screen with the tapped item and its tab title. The key strings form
     * the contract with that screen.
     */
    object CapitalEditNavigator : (String, AccountIconBean) -> Unit {
        override fun invoke(title: String, item: AccountIconBean) {
            val bundle = Bundle()
            bundle.putSerializable("accountIconBean", item)
            bundle.putString("accountTypeStr", title)
            RouteNavigator.navigate("/home/CapitalEditActivity", bundle)
        }
    }
}
