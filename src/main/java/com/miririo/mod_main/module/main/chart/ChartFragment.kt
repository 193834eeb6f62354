/*
 * Shows bill statistics as three swipeable pages (month, year and custom range) under a tab strip,
 * with a title bar, a book picker and a VIP upgrade panel. The caller's arguments are read in
 * onCreate, the titles are added in initData, and onRestoreState builds the pager and its
 * indicator. Taps on the back button, the book card and the VIP buttons are debounced by a
 * per-listener flag that a coroutine clears after 600ms. Login, payment and book-change events
 * arrive through EventBus on the main thread and update the book name or the VIP panel.
 */
package com.miririo.mod_main.module.main.chart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.databinding.FragmentChartBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import com.miririo.mod_main.module.bill.statistics_detail.StatisticsDetailFragment
import com.miririo.mod_main.module.book.BookManagerDialog
import com.miririo.mod_main.module.login.LoginDialog
import com.miririo.mod_main.module.main.mine.MineViewModel
import event.EventBus as EventSender
import event.LoginEvent
import event.UpdateEvent
import event.BookChangeEvent
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import app.util.DensityUtils
import me.AuthLoginHelper
import dialog.DialogHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChartFragment : BaseMvvmFragment<FragmentChartBinding, MineViewModel>() {

    /**
     * Assigned only in setupViewPager, so reading it before onRestoreState has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPagerHelper: ViewPagerFragmentHelper
    /** 是否需要显示返回按钮 */
    private var isNeedBack: Boolean = false

    /**
     * The pages and titles are matched by index, so the nth fragment is shown under the nth title.
     */
    private val fragments = ArrayList<Fragment>()
    private val pageTitles = ArrayList<String>()

    /**
     * Both default to an empty string when the argument is absent. yearMonth goes to the month and
     * custom pages, and year goes to the year page.
     */
    private var yearMonth = ""
    private var year = ""

    companion object {
        @JvmStatic
        fun newInstance(isNeedBack: Boolean, yearMonth: String, year: String): ChartFragment {
            val fragment = ChartFragment()
            
            val args = Bundle().apply {
                putBoolean("isNeedBack", isNeedBack)
                putString("yearMonth", yearMonth)
                putString("year", year)
            }
            fragment.arguments = args
            return fragment
        }
    }
    override fun initData() {
        // Order matters because getTitleView looks these up by page index: month, year, then
        // custom, the same order as the fragments added in setupViewPager.
        pageTitles.add(getString(R.string.bill_month_detail))
        pageTitles.add(getString(R.string.bill_year_detail))
        pageTitles.add(getString(R.string.bill_diy_detail))
        
    }
    
    override fun initListener() {
        // 600ms 内忽略重复点击
        var isBackSingleClick = false
        mBinding.ivBack.setOnClickListener {
            // The flag is set only after finish() is called and is cleared 600ms later, so a
            // second tap in that window returns early.
            MainScope().launch {
                if (isBackSingleClick) return@launch
                requireActivity().finish()
                isBackSingleClick = true
                delay(600L)
                isBackSingleClick = false
            }
        }
        var isBookSingleClick = false
        mBinding.cvBook.setOnClickListener {
            MainScope().launch {
                if (isBookSingleClick) return@launch
                // A logged-out user gets the login dialog instead of the book manager.
                if (UserSessionManager.getUserSettings().isLoggedOut()) {
                    showLoginDialog(0, false)
                } else {
                    showBookManagerDialog()
                }
                isBookSingleClick = true
                delay(600L)
                isBookSingleClick = false
            }
        }
        // This is called here and again on each userProfile update. Each call hides the panel and
        // replaces its click listeners, so each replacement starts with fresh debounce flags.
        setupVipLevelView()
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.userProfile.observe(viewLifecycleOwner) {
            setupVipLevelView()
        }
    }

    override fun initTitleBar() {
        // With a back button the logo is centred; without one the left logo is shown and the back
        // and centre views are removed from layout.
        if (isNeedBack){
            mBinding.ivBack.visibility = View.VISIBLE
            mBinding.ivLogoCenter.visibility = View.VISIBLE
            mBinding.ivLogoLeft.visibility = View.GONE
        }else{
            mBinding.ivBack.visibility = View.GONE
            mBinding.ivLogoCenter.visibility = View.GONE
            mBinding.ivLogoLeft.visibility = View.VISIBLE
        }

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The pager is built here rather than in initData, and the book label is filled from the
        // cache each time the state is restored.
        setupViewPager()
        mBinding.tvBook.text = BookListCache.getBookNameById()
    }

    private fun setupVipLevelView() {
        // 默认隐藏VipLevel视图
        mBinding.vipLevelOpean.root.visibility = View.GONE
        
        // 设置按钮点击事件，600ms 内忽略重复点击
        var isCancelSingleClick = false
        mBinding.vipLevelOpean.cancelText.setOnClickListener {
            MainScope().launch {
                if (isCancelSingleClick) return@launch
                val bundle = Bundle()
                // The destination reads this as an extra; the trailing block starts one-key login
                // and falls back to the login dialog, with back shown only when the failure code
                // is 1.
                bundle.putInt("VipResource", 5)
                RouteNavigator.navigateTo(
                    "/vip/VipCenterActivity",
                    bundle
                ) {
                    AuthLoginHelper.startLogin(
                        requireActivity(),
                        { viewModel.oneKeyLogin(it) },
                        { showLoginDialog(0, it == 1) }
                    )
                }
                isCancelSingleClick = true
                delay(600L)
                isCancelSingleClick = false
            }
        }
        var isConfirmSingleClick = false
        mBinding.vipLevelOpean.confirmLayout.setOnClickListener {
            MainScope().launch {
                if (isConfirmSingleClick) return@launch
                // 跳转到会员档位选择页面
                RouteNavigator.navigateTo("/vip/VipLevelPriceChoiceDialogActivity")
                isConfirmSingleClick = true
                delay(600L)
                isConfirmSingleClick = false
            }
        }
        // 禁止点击穿透
        mBinding.flVipLevelOpen.setOnTouchListener { _, _ -> true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, the defaults of false and "" declared above stay in place.
        arguments?.let {
            isNeedBack = it.getBoolean("isNeedBack", false)
            yearMonth = it.getString("yearMonth", "")
            year = it.getString("year", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginEvent) {
        // On login the book name is looked up again and the profile is reloaded. On logout a fixed
        // default name is shown without consulting the cache.
        if (event.isLogin) {
            mBinding.tvBook.text = BookListCache.getBookNameById()
            viewModel.loadUserProfile()

        } else {
            mBinding.tvBook.text = "默认账本"
        }
    }

    override fun onResume() {
        super.onResume()
        // The same check gates the book dialog in initListener. A true result from isLoggedOut() is
        // handled as having no session, so p() only runs when it is false.
        if (!UserSessionManager.getUserSettings().isLoggedOut()) {
            viewModel.loadUserProfile()

        }
    }

    private fun setupViewPager() {
        // Page types 0, 1 and 2 match the month, year and custom titles. The year page gets year,
        // while the other two both get yearMonth.
        fragments.add(StatisticsDetailFragment.newInstance(0, yearMonth))
        fragments.add(StatisticsDetailFragment.newInstance(1, year))
        fragments.add(StatisticsDetailFragment.newInstance(2, yearMonth))

        viewPagerHelper = ViewPagerFragmentHelper(
            fragment = this,
            viewPager2 = mBinding.viewPager,
            fragmentList = fragments
        ).initTab { }

        viewPagerHelper.setUserInputEnabled(true)
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = fragments.size

            override fun getTitleView(
                context: Context?,
                index: Int
            ): IPagerTitleView {
                return ClipPagerTitleView(context).apply {
                    text = pageTitles[index]
                    setTextColor(this@ChartFragment.resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                    // ClipPagerTitleView draws this colour on the part of the text the indicator
                    // covers, and the normal colour on the rest.
                    clipColor = this@ChartFragment.resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa)  // 设置为白色，确保选中时显示白色
                    // The value is converted to pixels first because textSize is set in pixels
                    // here.
                    textSize = DensityUtils.dpToPx(13f).toFloat()
                    setOnClickListener {
                        // Tapping a title jumps the pager to that page; swipes move the indicator
                        // through the bind call at the end.
                        mBinding.viewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineHeight =
                        context!!.resources.getDimension(R.dimen.dimen_34dp)
                    // Half the height gives a pill shape: for a 34dp line the corner radius is
                    // 17dp.
                    roundRadius = lineHeight / 2
                    lineWidth = context.resources.getDimension(R.dimen.dimen_135dp)

                    setColors(this@ChartFragment.resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                }
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // This keeps the indicator and the pager in sync in both directions.
        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /**
     * 显示账本管理对话框
     */
    private fun showBookManagerDialog() {
        val dialog = BookManagerDialog.newInstance()
        // Both selecting a book and toggling one post BookChangeEvent, which comes back to
        // refreshBookChangeEvent to update tvBook.
        dialog.listener = object : BookManagerDialog.BookManagerListener {
            override fun onBookSelect(bookId: Long, bookName: String) {
                EventSender.post(BookChangeEvent())
            }

            override fun onBookCheckChange(bookId: Long, isChecked: Boolean) {
                EventSender.post(BookChangeEvent())
            }

            override fun onClickOutside() {
                // The trailing block shows the login dialog for the navigation route.
                RouteNavigator.navigateTo("/home/BookManagerActivity", null) {
                    showLoginDialog(0, false)
                }
            }
        }
        DialogHelper.show(dialog, this)
    }

    /**
     * 显示登录对话框
     */
    private fun showLoginDialog(loginType: Int, isNeedShowBack: Boolean) {
        val dialog = LoginDialog(loginType, isNeedShowBack)
        dialog.setOnShowLoading { showLoading() }
        dialog.setOnHideLoading { hideLoading() }
        // Confirming starts one-key login; the failure callback opens a new login dialog with the
        // same type and back flag.
        dialog.setOnConfirm {
            AuthLoginHelper.startLogin(
                requireActivity(),
                { viewModel.oneKeyLogin(it) },
                { showLoginDialog(loginType, isNeedShowBack) }
            )
        }
        DialogHelper.show(dialog, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: UpdateEvent) {
        // 支付成功，隐藏VipLevel视图
        mBinding.flVipLevelOpen.visibility = View.GONE
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChartBinding {
        return FragmentChartBinding.inflate(inflater,container,false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_chart
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBookChangeEvent(event: BookChangeEvent) {
        // 刷新账本信息
        mBinding.tvBook.text = BookListCache.getBookNameById()
    }


}
