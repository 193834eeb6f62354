/*
 * Hosts four fragments in a ViewPager2 that is driven only by a bottom tab view. initView fills
 * the fragment list before any tab index from the intent is applied, because every tab selection
 * is checked against that list's size. initData starts syncing for signed-in users, posts a stats
 * notification, caches the device id, requests update info and may prompt for login. Update
 * results come back through indexLiveData, and login and refresh events arrive via EventBus on the
 * main thread.
 */
package com.miririo.mod_main.module.main

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import cache.TargetCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.databinding.ActivityMainBinding
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.dialog.LoginNotifyDialog
import com.miririo.mod_main.module.login.LoginDialog
import com.miririo.mod_main.module.main.chart.ChartFragment
import com.miririo.mod_main.module.main.home.HomeFragment
import com.miririo.mod_main.module.main.mine.MineFragment
import com.miririo.mod_main.module.main.plan.PlanFragment
import com.miririo.mod_main.service.SyncService
import event.LoginEvent
import me.AuthLoginHelper
import me.MenuLauncher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overlay2.StatsNotifier
import oaid.OaidProvider as DeviceIdHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.RefreshEvent
import app.route.RouteNavigator
import app.base.SyncStatusLogger
import theme.ScreenUtils
import app.util.ToastUtils
import dialog.DialogHelper
import update.UpdateBean
import update.UpdateDialogHelper
import app.user.session.UserSessionManager

@Route(path = "/home/MainActivity")
class MainActivity : BaseViewMvvmActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Epoch millis of the last back press that showed the exit hint; 0 means there was no earlier
     * press, so the first press always shows the hint.
     */
    var lastBackPressTime = 0L

    private lateinit var fragmentHelper: ViewPagerFragmentHelper

    var themeColor: Int = 0

    var themeStyle: Int = 0

    /**
     * List order is the tab index: 0 HomeFragment, 1 ChartFragment, 2 PlanFragment, 3
     * MineFragment. selectTab and selectTabFromIntent read its size for their bounds checks.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        themeColor = ScreenUtils.getThemeColor()
        themeStyle = ScreenUtils.getThemeStyle()
        // Must run before selectTabFromIntent below; with an empty list every requested tab index
        // would fail the range check.
        initViewPager()

        // 点击后 600ms 内忽略重复点击
        var isSingleClick = false
        mBinding.btnTest.setOnClickListener {
            // Each click launches its own coroutine, but they share the captured flag, and delay
            // suspends rather than blocks, so a second click within 600 ms sees true and returns.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                RouteNavigator.navigate("/home/TestActivity")
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

        // Applies a tab named by the launching intent; with none, the pager stays on tab 0 as set
        // by initViewPager.
        selectTabFromIntent(intent)
    }

    override fun initResponseListener() {
        super.initResponseListener()

        // Each UpdateBean produced after updateIndex is called in initData reaches dispatchEvent
        // here.
        viewModel.indexLiveData.observe(this) {
            dispatchEvent(it)
        }
    }

    private fun dispatchEvent(event: UpdateBean) {
        // Only types 1 and 2 open the update dialog; any other type is dropped.
        if (event.type == 1 || event.type == 2) {
            UpdateDialogHelper(this).showUpdateDialog(event)
        }
    }

    override fun initData() {
        // For a signed-out user, sync starts later, when onLoginStatusEvent receives a LoginEvent.
        if (UserSessionManager.isLoggedIn()) {
            startSyncService()
        }
        setupNotificationEntry()
        loadOaid()
        viewModel.updateIndex()
        showLoginNotifyDialog()
    }

    private fun setupNotificationEntry() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // areNotificationsEnabled is checked only on API 24 and up; on older versions no
        // notification is posted here, though refresh still posts one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationManager.areNotificationsEnabled()) {
            MenuLauncher.fetchStats {
                StatsNotifier.showStatsNotification(
                    this,
                    it,
                    BillEditActivity::class.java
                )
            }
        }
    }

    /**
     * 启动数据同步服务
     */
    private fun startSyncService() {
        SyncStatusLogger.logSyncStatus(this)
        startService(Intent(this, SyncService::class.java))
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoublePress()
            // 拦截返回键事件
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 双击退出
     */
    private fun exitOnDoublePress() {
        // Example: a press 1500 ms after the hint exits the process, while a press 2500 ms later
        // shows the hint again and resets the timestamp.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(this, "再按一次退出应用")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            System.exit(0)
        }
    }

    /**
     * Queries the device only when the stored id is empty, then saves the result, so later calls
     * return the cached value.
     */
    private fun loadOaid(): String {
        var oaid = UserSessionManager.getUserSettings().getOaid()
        if (oaid.isEmpty()) {
            val application = BaseApplication.getInstance()
            oaid = DeviceIdHelper.getOAID(application)
            UserSessionManager.getUserSettings().setOaid(oaid)
        }
        return oaid
    }

    /**
     * 处理意图以选择正确的tab
     */
    private fun selectTabFromIntent(intent: Intent?) {
        // A missing intent or missing extra yields -1, which the range check rejects, so the
        // current tab is kept. A home-screen widget (extra from_widget_*) opens the home page
        // unless it names a tab.
        val fromWidget = intent?.extras?.keySet()?.any { it.startsWith("from_widget_") } == true
        // Example: tabIndex=2 selects PlanFragment, while a value of 4 or more is ignored because
        // only indices 0 to 3 exist.
        val tabIndex = intent?.getIntExtra("tabIndex", if (fromWidget) 0 else -1) ?: -1
        if (tabIndex >= 0 && tabIndex < fragments.size) {
            mBinding.viewPager.currentItem = tabIndex
            mBinding.tabView.setSelectItem(tabIndex)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginEvent) {
        // On login, the id is loaded, cached or fetched, and uploaded with 1. startSyncService
        // runs for every LoginEvent, whatever isLogin holds.
        if (loginStatusEvent.isLogin) {
            val oaid = loadOaid()
            viewModel.uploadOaid(oaid, 1)
        }
        startSyncService()
    }

    /**
     * 处理新的Intent
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this one rather than the launch
        // intent.
        setIntent(intent)
        // 处理新的意图
        selectTabFromIntent(intent)
    }

    /**
     * EventBus calls both this method and refreshEvent for each posted RefreshEvent. Only this one
     * also rebuilds the stats notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        MenuLauncher.fetchStats {
            StatsNotifier.showStatsNotification(
                this,
                it,
                BillEditActivity::class.java
            )
        }
        TargetCache.refresh(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        event.type
        TargetCache.refresh(this)
    }

    /**
     * 初始化 ViewPager
     */
    private fun initViewPager() {
        fragments.add(HomeFragment())
        fragments.add(ChartFragment.newInstance(false, "", ""))
        fragments.add(PlanFragment())
        fragments.add(MineFragment())

        // The initTab callback moves the tab view's highlight whenever the pager changes page.
        fragmentHelper = ViewPagerFragmentHelper(
            activity = this,
            viewPager2 = mBinding.viewPager,
            fragmentList = fragments
        ).initTab { position ->
            mBinding.tabView.setSelectItem(position)
        }

        // Swiping is off, so pages change only through the tab view, selectTab or
        // selectTabFromIntent.
        fragmentHelper.setUserInputEnabled(false)

        mBinding.tabView.setSelectItem(0)
        mBinding.viewPager.setCurrentItem(0)
    }

    /**
     * If the user picks WeChat inside AuthLoginHelper, this dialog is reopened with the same
     * arguments.
     */
    private fun showLoginDialog(loginType: Int, isNeedShowBack: Boolean) {
        val dialog = LoginDialog(loginType, isNeedShowBack)
        dialog.setOnShowLoading { showLoading() }
        dialog.setOnHideLoading { hideLoading() }
        dialog.setOnConfirm {
            AuthLoginHelper.startLogin(
                activity = this,
                onConfirm = { viewModel.oneKeyLogin(it) },
                onWechatLogin = { showLoginDialog(loginType, isNeedShowBack) }
            )
        }
        DialogHelper.show(dialog, this)
    }

    private fun showLoginNotifyDialog() {
        val needLogin = UserSessionManager.getUserSettings().isLoggedOut()
        val loginNotifyEnabled = UserSessionManager.getUserSettings().needShowAgreement()
        // Shown only when the user is logged out and the agreement flag is set. Dismissing it
        // reports click code 13 and then starts login.
        if (needLogin && loginNotifyEnabled) {
            val loginNotifyDialog = LoginNotifyDialog()

            loginNotifyDialog.setDismissCallback {
                viewModel.reportHomeClick(13)
                AuthLoginHelper.startLogin(
                    activity = this,
                    onConfirm = { viewModel.oneKeyLogin(it) },
                    onWechatLogin = { showLoginDialog(0, it == 1) }
                )
            }
            DialogHelper.show(loginNotifyDialog, this)
        }
    }

    override fun initListener() {
        mBinding.tabView.onItemClick = {
            mBinding.viewPager.currentItem = it
        }

        // Reports click code 12 on every tap, before the login check.
        mBinding.tabView.onAddClick = {
            viewModel.reportHomeClick(12)
            if (!UserSessionManager.getUserSettings().isLoggedOut()) {
                // Signed-in users go straight to bill editing, which slides in from the bottom.
                // Others are sent to login, and the editor is not opened afterwards from here.
                val addBillIntent = Intent(this, BillEditActivity::class.java)
                startActivity(addBillIntent)
                overridePendingTransition(
                    com.miririo.mod_main.R.anim.enter_from_bottom,
                    0
                )
            } else {
                AuthLoginHelper.startLogin(
                    activity = this,
                    onConfirm = { viewModel.oneKeyLogin(it) },
                    onWechatLogin = { showLoginDialog(0, it == 1) }
                )
            }
        }
    }

    /**
     * Uses the same bounds as selectTabFromIntent, so an out-of-range index leaves the current tab
     * unchanged.
     */
    fun selectTab(index: Int) {
        if (index >= 0 && index < fragments.size) {
            mBinding.viewPager.setCurrentItem(index)
            mBinding.tabView.setSelectItem(index)
        }
    }
}
