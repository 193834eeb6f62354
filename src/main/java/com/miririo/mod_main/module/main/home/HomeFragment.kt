/*
 * Runs the home screen for the account book: it shows the chosen book's income, expense and
 * balance for the month in monthKey, a pager of monthly bill pages, a savings-plan card, banners
 * and a floating activity image, and it sends taps on to other screens or to login. Data goes one
 * way: the fragment asks HomeViewModel to load, and the LiveData observers set up in
 * initResponseListener write the results into the binding. monthKey is the shared state. It is set
 * before the title and pager use it, and the totals queries read it. Login, book-change and
 * refresh events from the event bus run the same load methods again, and many small nested classes
 * wrap callbacks that hold a fragment reference.
 */
package com.miririo.mod_main.module.main.home

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer

import ad.dispatch.AdDispatcher
import ads.listener.AdDialogListener
import app.bill4.StringPair
import app.items.ItemRegistry

import com.bumptech.glide.Glide
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.bean.HomeBannerBean
import com.miririo.mod_main.databinding.FragmentHomeBinding
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.book.BookManagerDialog
import com.miririo.mod_main.module.copy.BillCopyDialog
import com.miririo.mod_main.module.dialog.RewardVideoNotifyDialog
import com.miririo.mod_main.module.login.LoginDialog
import com.miririo.mod_main.module.main.MainActivity
import com.miririo.mod_main.module.target.TargetDoingDoneDialog
import com.miririo.mod_main.module.target.TargetDoneAnimalDialog
import com.miririo.mod_main.module.target.TargetDoneDialog
import com.miririo.mod_main.module.target.TargetSaveMoneyDialog
import com.miririo.mod_main.module.target.TargetSettingDialog
import com.miririo.mod_main.module.target.TargetSettingNotifyDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import dialog.DialogHelper

import event.EventBus as EventPoster
import event.LoginEvent

import app.format.formatCents
import app.format.parseCents

import image.ImageLoader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.bill4.AccountTotals
import app.bill4.SavingPlan

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.accessibility.ActivityHolder
import app.accessibility.KeyHolder

import event.BookChangeEvent
import event.RefreshEvent
import refresh.TogetherEvent

import app.route.RouteNavigator

import overlay2.StatsNotifier

import app.user.session.UserSessionManager

import app.util.ToastUtils as ToastHelper

import me.AuthLoginHelper
import me.BirthdayPicker
import me.MenuLauncher

/**
 * Binds FragmentHomeBinding to HomeViewModel through the MVVM base class, and takes balance
 * callbacks from the monthly bill pages as their OnBalanceListener.
 */
class HomeFragment: BaseMvvmFragment<FragmentHomeBinding, HomeViewModel>(), MonthBillListFragment.OnBalanceListener {

    override fun getLayout() = R.layout.fragment_home
    /**
     * Stays null until initViewPager runs, and helper classes read it through the companion
     * getter.
     */
    internal var monthBillAdapter: HomeMonthBillPagerAdapter? = null
    /**
     * Holds the shown month as a four-digit year, a dash and a two-digit month. It stays empty
     * until updateMonthKey runs, and setupMonthTitle needs both parts.
     */
    var monthKey: String = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false)

    /**
     * monthKey has to be set first, because the pager start and the title both read it. The
     * animated asset goes into ivNew, which loadBookAndBalance later shows or hides by the
     * auto-bill count.
     */
    override fun onRestoreState(bundle: Bundle?) {
        updateMonthKey()
        initViewPager()
        setupMonthTitle()
        Glide.with(this).load("file:///android_asset/autobill_new.gif").into(mBinding.ivNew)
    }

    /**
     * Makes sure a finished plan that arrives again through targetLive opens the done dialog only
     * once. It is cleared whenever an unfinished plan is bound, so the dialog can show again if a
     * plan is finished later.
     */
    private var targetDoneDialogShown = false

    /**
     * Fills the plan card from the plan's text fields and switches between the done layout and the
     * in-progress layout, including the done or progress purse image.
     */
    private fun bindTargetPlan(savingPlan: SavingPlan) {
        mBinding.tvTargetMoney.text = savingPlan.targetMoney
        mBinding.tvTargetDay.text = savingPlan.targetDay
        mBinding.tvTargetCurrentMoney.text = savingPlan.currentMoney
        if (savingPlan.isDone) {
            mBinding.tvTargetPerMoney.text = "恭喜已经存满啦~"
            mBinding.llTargetDoing.visibility = View.GONE
            mBinding.llTargetDone.visibility = View.VISIBLE
            if (!targetDoneDialogShown) {
                targetDoneDialogShown = true
                showTargetDoneDialog()
            }
            mBinding.ivQiandaiDone.visibility = View.VISIBLE
            mBinding.ivQiandai.visibility = View.GONE
        } else {
            targetDoneDialogShown = false
            mBinding.tvTargetPerMoney.text = getString(R.string.target_per_money, savingPlan.perDayMoney)
            mBinding.llTargetDoing.visibility = View.VISIBLE
            mBinding.llTargetDone.visibility = View.GONE
            mBinding.ivQiandaiDone.visibility = View.GONE
            mBinding.ivQiandai.visibility = View.VISIBLE
            val iconResId = pickTargetIcon(savingPlan.targetMoney.toDouble(), savingPlan.currentMoney.toDouble())
            mBinding.ivQiandai.setImageResource(iconResId)
        }
    }

    /**
     * Splits monthKey at the dash into year and month labels. A key without a dash has no second
     * part and throws here.
     */
    internal fun setupMonthTitle() {
        val parts = monthKey.split("-")
        mBinding.tvYear.text = parts[0]
        mBinding.tvMonth.text = parts[1]
    }

    private fun updateMonthKey() {
        val nowDate = Date(System.currentTimeMillis())
        // Formats the current time with the device's default locale, which gives the
        // year-dash-month shape that setupMonthTitle splits.
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        monthKey = sdf.format(nowDate)
    }

    /**
     * Sets the book name from the cache and posts RefreshEvent(6) for other subscribers.
     * refreshEvent in this class has no branch for 6, so the post does not start this method
     * again.
     */
    fun loadBookAndBalance() {
        mBinding.tvBookName.text = BookListCache.getBookNameById()
        EventPoster.post(RefreshEvent(6))

        if(!UserSessionManager.getUserSettings().isLoggedOut()) {
            val bookId = UserSessionManager.getUserPreferences().getCurrentBookId()
            // A book id of 0 counts as no book chosen, so totals and categories are only asked for
            // when a real book is set. The auto-bill count and the savings plan are queried either
            // way.
            if(bookId != 0L) {
                viewModel.loadMonthTotals(monthKey, bookId)
                // 同时加载分类列表
                viewModel.loadAllCategories()
            }
        }

        //不论登录还是未登录都要查询自动记账数
        MenuLauncher.queryAutoBillCount { count: Int ->
            mBinding.ivNew.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
        //查询储蓄计划
        viewModel.loadCurrentTarget(requireContext())
    }

    /**
     * Builds the month pager with 12 passed to the adapter and wires the plan-card and copy-bill
     * clicks.
     */
    private fun initViewPager() {
        monthBillAdapter = HomeMonthBillPagerAdapter(requireActivity(), 12)
        mBinding.vpMonthBills.adapter = monthBillAdapter
        // Starts on the adapter's centre page, so the user can swipe to earlier and later months.
        // The elvis fallback of 0 is only used if the adapter were null.
        val startIndex = monthBillAdapter?.getCenterMonthOffset() ?: 0
        // Jumps without animation. The page-change callback is registered only after this start
        // position is set.
        mBinding.vpMonthBills.setCurrentItem(startIndex, false)

        mBinding.vpMonthBills.registerOnPageChangeCallback(MonthPageChangeCallback(this))

        mBinding.tvTargetDone.singleClick(600L) {
            showTargetDoneAnimalDialog()
        }

        mBinding.tvTargetDoingDone.singleClick(600L) {
            showTargetDoingDoneDialog()
        }
        // Each listener gets its own new BooleanRef, the clicked view, a 600 ms delay and this
        // fragment, the same arguments the private debounced listeners below take.
        mBinding.llTargetDoing.setOnClickListener(TargetIndexClickListener(Ref.BooleanRef(), mBinding.llTargetDoing, 600L, this))
        mBinding.llTargetDone.setOnClickListener(TargetIndexNavClickListener(Ref.BooleanRef(), mBinding.llTargetDone, 600L, this))

        mBinding.tvCopyBill.singleClick(600L) {
            showCopyBillDialog()
        }
    }

    /**
     * Opens a year-and-month picker. A pick rewrites monthKey and the title and moves the pager to
     * that month, whose page change reloads the totals.
     */
    internal fun showMonthPicker() {
        BirthdayPicker(requireContext())
            .show(false, null, 2)
            .setOnTimeSelectListener(MonthSelectedAction(this))
    }

    /**
     * Appends user_id and versioncode, and ext only when it is non-null. Uri.Builder encodes each
     * value. For example, userId 7, versionCode 12 and a null ext give the base followed by
     * ?user_id=7&versioncode=12.
     */
    fun buildUrl(baseUrl: String, userId: Long, versionCode: Int, ext: String?): String {
        val builder = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("user_id", userId.toString())
            .appendQueryParameter("versioncode", versionCode.toString())
        if (ext != null) {
            builder.appendQueryParameter("ext", ext)
        }
        return builder.build().toString()
    }

    /**
     * Needs Android 10 or later. It inserts a PNG entry into the MediaStore Downloads collection
     * with a relative path and writes the bitmap through the returned URI. Only IOException is
     * caught, and either outcome is shown to the user with a toast.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveImageToMediaStore(bitmap: Bitmap, fileName: String) {
        val contentResolver = requireActivity().contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        // insert returns the URI of the new row, which is then opened for writing.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        try {
            val outputStream = contentResolver.openOutputStream(uri!!)
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream?.close()
            ToastHelper.show(requireContext(), "保存成功")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastHelper.show(requireContext(), "保存失败:${e.message}")
        }
    }

    // 传统方式写入外部存储的下载目录
    fun saveImageToDownloads(bitmap: Bitmap, fileName: String) {
        // Writes straight to the public Downloads folder by file path. FileOutputStream truncates
        // any existing file with the same name.
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        val file = File(directory, fileName)

        try {
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            ToastHelper.show(requireContext(), "保存成功")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastHelper.show(requireContext(), "保存失败:${e.message}")
        }
    }

    /**
     * When logged in, hides the login tip and reloads everything. The book name, the service
     * configuration and the book list are refreshed whether or not the user is logged in.
     */
    override fun onResume2() {
        if(!UserSessionManager.getUserSettings().isLoggedOut()) {
            mBinding.tvLoginTips.visibility = View.GONE
            loadHomeData()
        }
        else {
            mBinding.tvLoginTips.visibility = View.VISIBLE
        }
        mBinding.tvBookName.text = BookListCache.getBookNameById()

        viewModel.getSystemConfig() //查询服务配置参数
        viewModel.getBookList()
    }

    /**
     * 初始化响应监听
     */
    override fun initResponseListener() {
        // Calls the base class first, so its own observers are registered before the ones below.
        super.initResponseListener()

        //服务配置：目标储蓄背景图
        viewModel.serviceConfigLive.observe(viewLifecycleOwner, Observer {
            ImageLoader.load(mBinding.ivTargetSetting, it.target_bgimg, R.drawable.home_plan_bg, R.drawable.home_plan_bg)
        })

        //更新账本名称
        viewModel.bookNameLive.observe(viewLifecycleOwner, Observer {
            mBinding.tvBookName.text = it
        })

        //加入QQ群结果
        viewModel.qqGroupLive.observe(viewLifecycleOwner, Observer {
            // Keeps the last group result, so banner type 19 can open it directly next time. A
            // null result is stored too, and the next tap then asks the server again.
            qqGroup = it
            it?.let {
                //需要自动弹出群聊
                openQqGroup(qqGroup?.key)
            }
        })

        // A null or empty list hides the banner. Otherwise each emission builds a new adapter,
        // ties the banner to this fragment's lifecycle and sends clicks to onBannerClick.
        viewModel.bannerLive.observe(viewLifecycleOwner, Observer {
            if(it.isNullOrEmpty()) {
                mBinding.banner.visibility = View.GONE
                return@Observer
            }
            mBinding.banner.visibility = View.VISIBLE
            mBinding.banner.setAdapter(object : BannerImageAdapter<HomeBannerBean>(it) {
                override fun onBindView(holder: BannerImageHolder, data: HomeBannerBean, position: Int, size: Int) {
                    Glide.with(holder.itemView).load(data.image).into(holder.imageView)
                }
            })
                .addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(requireContext()))
            mBinding.banner.setOnBannerListener { data: Any?, position: Int ->
                onBannerClick(data, position)
            }
        })

        viewModel.activityLive.observe(viewLifecycleOwner, Observer {
            // The block hides when there is no activity or its status is 0. floatingAd is only set
            // in the other branch, so hiding keeps the previous value.
            if(it == null || it.activity == null || it.activity!!.status == 0) {
                mBinding.llActivity.visibility = View.GONE
            }
            else {
                floatingAd = it
                mBinding.llActivity.visibility = View.VISIBLE
                val url = it.activity!!.thumb
                // A thumb URL ending in .gif is loaded with asGif so it animates. Any other URL
                // loads as a still image.
                if(url.endsWith(".gif")) {
                    Glide.with(this).asGif().load(it.activity?.thumb).into(mBinding.ivActivity)
                }
                else {
                    Glide.with(this).load(it.activity?.thumb).into(mBinding.ivActivity)
                }
            }
        })

        viewModel.targetLive.observe(viewLifecycleOwner, Observer {
            // Stores the plan before drawing it, because showSaveMoneyDialog reads target later. A
            // null plan shows the plan-setting entry in place of the progress card.
            target = it

            if(it == null) {
                mBinding.flTargetDoing.visibility = View.GONE
                mBinding.llTargetSetting.visibility = View.VISIBLE
                mBinding.ivTargetSetting.visibility = View.VISIBLE
            }
            else {
                mBinding.flTargetDoing.visibility = View.VISIBLE
                mBinding.llTargetSetting.visibility = View.GONE
                mBinding.ivTargetSetting.visibility = View.GONE
                bindTargetPlan(it)
            }
        })

        //查询当月账单汇总结果
        viewModel.statsLive.observe(viewLifecycleOwner, Observer {
            // Whichever of the totals or the book list arrives first ends the pull-to-refresh. The
            // isRefreshing check turns the later one into a no-op.
            if(mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
            mBinding.tvIncomeMonth.text = it.income.formatCents(false)
            mBinding.tvBalanceMonth.text = it.balance.formatCents(false)
            mBinding.tvPayMonth.text = it.pay.formatCents(false)
        })

        //更新账本列表结果
        viewModel.bookListLive.observe(viewLifecycleOwner, Observer {
            if(mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
        })
    }

    /**
     * The last plan from targetLive, cleared by resetData. showSaveMoneyDialog dereferences it
     * with !!, so that dialog needs a plan to be present.
     */
    internal var target: SavingPlan? = null

    /**
     * 跳转其他页面
     */
    private fun onBannerClick(data: Any?, position: Int) {
        // data must be a HomeBannerBean or the cast throws. The click is reported before
        // dispatching on type, and a type with no branch, such as 17, only reports the click.
        val it = data as HomeBannerBean
        //记录统计点击次数
        viewModel.reportBannerClick(it.id)
        when(it.type) {
            // Type 1 opens the URL in the in-app web page. Type 2 hands it to openUrl, which
            // prefers an external app.
            1 -> {
                if(it.url != null) {
                    val bundle = Bundle().apply {
                        putString("url", it.url)
                    }
                    RouteNavigator.navigate("/basic_module/H5Activity", bundle)
                }
            }
            2 -> {
                if (it.url != null) {
                    openUrl(requireContext(), it.url)
                }
            }
            // Types 3, 4, 6 and 7 switch the main tabs 0 to 3. Nothing happens if the host
            // activity is not MainActivity.
            3 -> {
                (activity as? MainActivity)?.selectTab(0)
            }
            4 -> {
                (activity as? MainActivity)?.selectTab(1)
            }
            5 -> { //记一笔
                startActivity(Intent(requireActivity(), BillEditActivity::class.java))
                requireActivity().overridePendingTransition(R.anim.enter_from_bottom, 0)
            }

            6 -> {
                (activity as? MainActivity)?.selectTab(2)
            }

            7 -> {
                (activity as? MainActivity)?.selectTab(3)
            }

            8 -> {//自动记账
                // The trailing lambda opens a login dialog that can be cancelled. RouteNavigator
                // decides when that callback runs.
                RouteNavigator.navigate("/home/AutoBillConfigActivity", null) {
                    showLoginDialog(0, true)
                }
            }

            9 -> {//复制账单
                showCopyBillDialog()
            }

            10 -> {//账单统计
                RouteNavigator.navigate("/home/BillStatisticsActivity", null) {
                    showLoginDialog(0, true)
                }
            }

            11 -> {//账本管理
                RouteNavigator.navigate("/home/BookManagerActivity", null) {
                    showLoginDialog(0, true)
                }
            }

            12 -> {//日历查询
                RouteNavigator.navigate("/home/CalendarActivity")
            }

            13 -> {//多人记账
                // Level 5 and above opens shared bookkeeping. Lower levels get a toast and are
                // sent to the VIP centre.
                if (UserSessionManager.getCurrentUser().level >= 5) {
                    RouteNavigator.navigate("/home/ShareManagerActivity")
                } else {
                    ToastHelper.show(requireContext(), "多人记账仅限V5会员专享，快去升级吧~")
                    RouteNavigator.navigate("/vip/VipCenterActivity", null) {
                        showLoginDialog(0, true)
                    }
                }
            }

            14 -> {//会员中心
                RouteNavigator.navigate("/vip/VipCenterActivity", null) {
                    showLoginDialog(0, true)
                }
            }

            15 -> {//账本图册
                RouteNavigator.navigate("/home/BookImageStoreActivity")
            }

            16 -> {
                RouteNavigator.navigate("/home/InputBillActivity")
            }

            18 -> {//分类编辑
                RouteNavigator.navigate("/home/CategoryEditActivity", null) {
                    showLoginDialog(0, true)
                }
            }

            19 -> {//加群
                //如有群号，直接拉起
                if(qqGroup != null) {
                    openQqGroup(qqGroup!!.key)
                }
                else { //如果无群号,向后台申请
                    viewModel.qqGroup()
                }
            }

            20 -> {//邀请好友
                RouteNavigator.navigate("/home/InviteActivity", null) {
                    showLoginDialog(0, true)
                }
            }

            21 -> {//消息通知
                RouteNavigator.navigate("/home/MessageActivity", null) {
                    showLoginDialog(0, true)
                }
            }

            22 -> {//系统设置
                RouteNavigator.navigate("/home/SettingActivity")
            }

            23 -> {//意见反馈
                RouteNavigator.navigate("/home/FeedbackActivity")
            }

            24 -> {
                // Types 24, 25 and 26 open the same auto-bill config screen at tabIndex 0, 1 and
                // 2.
                val bundle = Bundle()
                bundle.putInt("tabIndex", 0)
                RouteNavigator.navigateWithFallback("/home/AutoBillConfigActivity", bundle) {
                    showLoginDialog(0, true)
                }
            }

            25 -> {
                val bundle = Bundle()
                bundle.putInt("tabIndex", 1)
                RouteNavigator.navigateWithFallback("/home/AutoBillConfigActivity", bundle) {
                    showLoginDialog(0, true)
                }
            }

            26 -> {
                val bundle = Bundle()
                bundle.putInt("tabIndex", 2)
                RouteNavigator.navigateWithFallback("/home/AutoBillConfigActivity", bundle) {
                    showLoginDialog(0, true)
                }
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent. If any installed app can handle it, a chooser opens. If none
     * can, the URL goes to the in-app web page.
     */
    fun openUrl(context: Context, url: String?) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.resolveActivity(context.packageManager)
            context.startActivity(Intent.createChooser(intent, "选择浏览器"))
        } else {
            val bundle = Bundle().apply {
                putString("url", url)
            }
            RouteNavigator.navigate("/basic_module/H5Activity", bundle)
        }
    }

    /**
     * The last result from qqGroupLive. It stays null until a group request succeeds.
     */
    var qqGroup: KeyHolder? = null
    /**
     * The activity whose thumbnail is shown. Tapping ivActivity opens its url.
     */
    internal var floatingAd: ActivityHolder? = null

    //加入QQ群
    private fun openQqGroup(key: String?): Boolean {
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")

        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 没安装QQ客户端
            false
        }
    }

    /**
     * Reloads the book, balance, base data, banner and activity. The last loadMonthTotals runs for
     * any book id, while the one inside loadBookAndBalance is skipped for id 0.
     */
    fun loadHomeData() {
        loadBookAndBalance()
        viewModel.loadBaseData(requireContext())
        viewModel.getHomeBanner()
        viewModel.getHomeActivity()
        val bookId = UserSessionManager.getUserPreferences().getCurrentBookId()
        viewModel.loadMonthTotals(monthKey, bookId) //查询当月账单汇总
    }

    override fun initData() {
    }

    /**
     * Every tap here goes through singleClick with a 600 ms window.
     */
    override fun initListener() {
        mBinding.tvBookManager.singleClick(600L) {
            showBookManagerDialog()
        }
        //刷新本月账单
        mBinding.refreshLayout.setOnRefreshListener {
            if (!UserSessionManager.getUserSettings().isLoggedOut()) {
                viewModel.getBookList()
                loadHomeData()
            } else {
                mBinding.refreshLayout.finishRefresh()
            }
        }
        mBinding.tvBookName.singleClick(600L) {
            showBookManagerDialog()
        }
        mBinding.ivSearch.singleClick(600L) {
            RouteNavigator.navigate("/home/SearchActivity")
        }
        mBinding.ivActivity.singleClick(600L) {
            // Does nothing when there is no activity or it has no url.
            floatingAd?.activity?.url?.let { url -> openUrl(requireContext(), url) }
        }
        mBinding.ivActivityClose.singleClick(600L) {
            // Hides the block only until the next activityLive emission, which can show it again.
            mBinding.llActivity.visibility = View.GONE
        }
        mBinding.tvTargetMore2.singleClick(600L) {
            showTargetDoingDoneDialog()
        }
        mBinding.tvTargetMore.singleClick(600L) {
            showTargetDoingDoneDialog()
        }
        mBinding.tvTargetMore1.singleClick(600L) {
            showTargetDoingDoneDialog()
        }
        mBinding.tvYear.singleClick(600L) {
            showMonthPicker()
        }
        mBinding.llMonth.singleClick(600L) {
            showMonthPicker()
        }
        mBinding.tvTargetSetting.singleClick(600L) {
            showTargetSettingDialog()
        }
        mBinding.tvTargetSaveMoney.singleClick(600L) {
            showSaveMoneyDialog()
        }
        mBinding.tvBillStatistics.singleClick(600L) {
            RouteNavigator.navigate("/home/BillStatisticsActivity", null) {
                showLoginDialog(0, true)
            }
        }
        mBinding.flAutoBill.singleClick(600L) {
            RouteNavigator.navigate("/home/AutoBillConfigActivity", null) {
                showLoginDialog(0, true)
            }
        }
        mBinding.tvCalendar.singleClick(600L) {
            RouteNavigator.navigate("/home/CalendarActivity")
        }
        mBinding.ivBkSwitch.singleClick(600L) {
            showBookManagerDialog()
        }
    }

    override fun onBalanceUpdate(monthKey: String, balance: AccountTotals) {
        "Balance update notification from fragment: $monthKey"
    }

    internal fun showBookManagerDialog() {
        val dialog = BookManagerDialog.newInstance()
        // A book picked or taken into the totals posts BookChangeEvent, which reloads the balance.
        dialog.listener = HomeBookManagerListener(this)
        DialogHelper.show(dialog, this)
    }

    //复制账单：复制成功后 RefreshEvent(1) 让首页重新加载
    internal fun showCopyBillDialog() {
        val dialog = BillCopyDialog()
        dialog.callback = SetDateRangeAction(this)
        DialogHelper.show(dialog, this)
    }

    //目标储蓄选择
    private fun showTargetSettingDialog() {
        val dialog = TargetSettingDialog()
        // The dialog hands on the plan days, the target amount and the amount saved so far.
        dialog.onConfirm = { days, targetCents, currentCents ->
            viewModel.launchOnlyResult({ targetAddRequest(targetCents, currentCents, days, viewModel) },
                success = { viewModel.loadCurrentTarget(requireContext()) })
        }
        DialogHelper.show(dialog, this)
    }

    /**
     * Opens the bill editor once the notice is dismissed.
     */
    internal fun showTargetSettingNotifyDialog() {
        val dialog = TargetSettingNotifyDialog()
        dialog.dismissCallback = {
            val intent = Intent(requireContext(), BillEditActivity::class.java)
            requireActivity().startActivity(intent)
        }
        DialogHelper.show(dialog, this)
    }

    /**
     * Chooses the purse image from total divided by target. A target of 1000 with 800 saved gives
     * 0.8, which picks image 4. 500 saved picks 3, 300 picks 2, nothing saved picks 1, and 1000 or
     * more picks the done image.
     */
    fun pickTargetIcon(target: Double, total: Double): Int {

        // A zero total returns before the division. A zero target with a non-zero total divides to
        // Infinity and picks the done image.
        if (total == 0.0) {
            return R.drawable.home_target_qiandai_1
        }
        val ratio = total / target
        return when {
            ratio >= 1.00 -> R.drawable.home_target_qiandai_done
            ratio >= 0.75 -> R.drawable.home_target_qiandai_4
            ratio >= 0.50 -> R.drawable.home_target_qiandai_3
            else -> R.drawable.home_target_qiandai_2
        }
    }

    //弹出目标完成对话框_手动提示用户
    fun showTargetDoneDialog() {
        DialogHelper.show(TargetDoneDialog(), this)
    }

    internal fun showTargetDoneAnimalDialog() {
        DialogHelper.show(TargetDoneAnimalDialog(), this)
    }

    internal fun showTargetDoingDoneDialog() {
        val dialog = TargetDoingDoneDialog()
        // Giving up asks the server to withdraw the plan.
        dialog.onGiveUp = { viewModel.targetWithdrawRemote(requireContext()) }
        DialogHelper.show(dialog, this)
    }

    //一次性存入金额
    internal fun showSaveMoneyDialog() {
        val saveMoneyDialog = TargetSaveMoneyDialog().apply {
            // Both amounts are parsed from the plan's text into cents, and the dialog reads them
            // as its bounds. This needs target to be non-null.
            targetMoney = target!!.targetMoney.parseCents()
            currentMoney = target!!.currentMoney.parseCents()
        }
        saveMoneyDialog.onConfirm = {
            val intent = Intent(requireContext(), BillEditActivity::class.java).apply {
                // The chosen amount goes to the bill editor as formatted text in the storageMoney
                // extra.
                putExtra("storageMoney", it.formatCents(false))
            }
            requireActivity().startActivity(intent)
        }
        DialogHelper.show(saveMoneyDialog, this)
    }

    /**
     * Used on logout. It clears the book, account and category caches, resets the labels to zero
     * and the default book name, and drops the plan card. It then posts RefreshEvent(6) for other
     * subscribers.
     */
    fun resetData() {
        BookListCache.clear()
        AccountListCache.clear()
        CategoryListCache.clear()
        mBinding.tvIncomeMonth.text = "0.00"
        mBinding.tvBalanceMonth.text = "0.00"
        mBinding.tvPayMonth.text = "0.00"
        mBinding.tvBookName.text = "默认账本"
        target = null
        mBinding.flTargetDoing.visibility = View.GONE
        mBinding.llTargetSetting.visibility = View.VISIBLE
        mBinding.ivTargetSetting.visibility = View.VISIBLE
        EventPoster.post(RefreshEvent(6))
    }

    /**
     * Disables the whole screen while the dialog is loading. A confirmed login reloads the home
     * data.
     */
    internal fun showLoginDialog(type: Int, cancelable: Boolean) {
        val loginDialog = LoginDialog(type, cancelable)
        loginDialog.setOnShowLoading {
            mBinding.root.isEnabled = false
        }
        loginDialog.setOnHideLoading {
            mBinding.root.isEnabled = true
        }
        loginDialog.setOnConfirm {
            loadHomeData()
        }
        DialogHelper.show(loginDialog, this)
    }

    /**
     * The VIP button opens the VIP centre and the watch-ad button calls accept. mode is handed to
     * the dialog.
     */
    fun showRewardVideoDialog(accept: () -> Unit, reject: () -> Unit, type: Int, mode: Int) {
        val dialog = RewardVideoNotifyDialog()
        dialog.mode = mode
        dialog.vipCallback = {
            RouteNavigator.navigate("/vip/VipCenterActivity")
        }
        dialog.seeAdCallback = {
            accept()
        }
        DialogHelper.show(dialog, this)
    }

    // 需要看激励视频且非会员时先弹出提示，否则直接执行
    internal fun runWithRewardVideo(action: () -> Unit, type: Int, mode: Int) {
        if (ItemRegistry.isVisible(type) && !UserSessionManager.getUserSettings().isHideInRecent()) {
            // accept and reject wrap the same action, so the action runs once the user picks the
            // ad in the dialog.
            showRewardVideoDialog({ action() }, { action() }, type, mode)
        } else {
            action()
        }
    }

    /**
     * Subscribers run on the main thread and are registered because useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBookChangeEvent(refreshBookChangeEvent: BookChangeEvent) {
        mBinding.tvBookName.text = BookListCache.getBookNameById()
        // loadBookAndBalance reads the cached name again and reloads the totals for the newly
        // chosen book.
        loadBookAndBalance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginEvent) {
        // Logging in reloads everything. Logging out shows the tip and clears cached and shown
        // data through resetData.
        if (loginStatusEvent.isLogin) { //已经登录
            mBinding.tvLoginTips.visibility = View.GONE
            loadHomeData()
        } else {
            mBinding.tvLoginTips.visibility = View.VISIBLE
            resetData()
        }
        mBinding.tvBookName.text = BookListCache.getBookNameById()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTogetherEvent(refreshEvent: TogetherEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(refreshEvent: RefreshEvent) {
        // Types 1 and 2 reload the book and totals, and type 3 reloads only the base data. Other
        // types, including the 6 that this fragment posts, are ignored.
        when (refreshEvent.type) {
            1, 2 -> loadBookAndBalance()

            3 -> {
                viewModel.loadBaseData(requireContext())
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        // The helper classes of this package reach the fragment through these.
        fun callShowLoginDialog(fragment: HomeFragment, loginType: Int, isNeedShowBack: Boolean) =
            fragment.showLoginDialog(loginType, isNeedShowBack)

        fun callShowBookManagerDialog(fragment: HomeFragment) = fragment.showBookManagerDialog()

        fun callSetupMonthTitle(fragment: HomeFragment) = fragment.setupMonthTitle()

        fun getMonthBillAdapter(fragment: HomeFragment) = fragment.monthBillAdapter
    }

    /**
     * Only forwards to the wrapped callback. ShowCallbackSecond below does the same.
     */
    private class ShowCallbackFirst(private val onShowCallBack: () -> Unit) : () -> Unit {
        override fun invoke() {
            onShowCallBack()
        }
    }
    /**
     * Passes the token string from one-key login to the view model.
     */
    internal class LoginSuccessCallback(private val fragment: HomeFragment) : (String) -> Unit {
        override fun invoke(it: String) {
            fragment.viewModel.oneKeyLogin(it)
        }
    }
    private class ShowLoadingCallback(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.showLoading()
        }
    }
    private class ShowCallbackSecond(private val onShowCallBack: () -> Unit) : () -> Unit {
        override fun invoke() {
            onShowCallBack()
        }
    }
    /**
     * Opens the login dialog, which can be cancelled only when the failure code is 1.
     */
    internal class LoginFailureCallback(private val fragment: HomeFragment) : (Int) -> Unit {
        override fun invoke(it: Int) {
            callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1)
        }
    }
    private class HideLoadingCallback(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.hideLoading()
        }
    }
    /**
     * Shows a statistics notification for the given pair, whose tap opens the bill editor.
     */
    private class ShowStatsCallback(private val fragment: HomeFragment) : (StringPair) -> Unit {
        override fun invoke(it: StringPair) {
            StatsNotifier.showStatsNotification(fragment.requireActivity(), it, BillEditActivity::class.java)
        }
    }
    private class StartLoginAction(private val fragment: HomeFragment) : () -> Unit {
        /**
         * Tries one-key login first. A failure code falls back to the login dialog, which can be
         * cancelled only for code 1.
         */
        override fun invoke() {
            AuthLoginHelper.startLogin(
                fragment.requireActivity(),
                { fragment.viewModel.oneKeyLogin(it) },
                { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
            )
        }
    }
    private class StartLoginWithTypeAction(private val fragment: HomeFragment, private val loginType: Int, private val isNeedShowBack: Boolean) : () -> Unit {
        /**
         * Same flow, but the fallback dialog uses the type and flag given to the constructor, not
         * the failure code.
         */
        override fun invoke() {
            AuthLoginHelper.startLogin(
                fragment.requireActivity(),
                { fragment.viewModel.oneKeyLogin(it) },
                { callShowLoginDialog(fragment, loginType = loginType, isNeedShowBack = isNeedShowBack) }
            )
        }
    }
    // Ignores further clicks until the delay has passed.
    private class BookManagerClickListener(private val isSingleClick: Ref.BooleanRef, private val thisClick: View, private val delay: Long, private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // Each click starts a new main-thread coroutine. The check and the set of the flag run
            // without yielding, so a second click during the delay returns early, and the flag
            // clears when the delay ends.
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                // Opens book management. The fallback callback starts one-key login, which ends in
                // the login dialog if it fails.
                RouteNavigator.navigateWithFallback(
                    "/home/BookManagerActivity",
                    callback = {
                        AuthLoginHelper.startLogin(
                            fragment.requireActivity(),
                            { fragment.viewModel.oneKeyLogin(it) },
                            { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
                        )
                    }
                )
                isSingleClick.element = true
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }
    private class StartLoginActionB(private val fragment: HomeFragment) : () -> Unit {
        /**
         * Same one-key login flow as StartLoginAction.
         */
        override fun invoke() {
            AuthLoginHelper.startLogin(
                fragment.requireActivity(),
                { fragment.viewModel.oneKeyLogin(it) },
                { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
            )
        }
    }
    private class VipResourceAction(private val fragment: HomeFragment, private val vipResource: Int) : () -> Unit {
        override fun invoke() {
            // A logged-out user goes through login first and is not routed on. A logged-in user
            // opens the VIP centre with the VipResource extra.
            if (UserSessionManager.getUserSettings().isLoggedOut()) {
                AuthLoginHelper.startLogin(
                    fragment.requireActivity(),
                    { fragment.viewModel.oneKeyLogin(it) },
                    { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
                )
                return
            }
            val bundle = Bundle()
            bundle.putInt("VipResource", vipResource)
            RouteNavigator.navigateWithFallback(
                "/vip/VipCenterActivity",
                bundle,
                callback = {
                    AuthLoginHelper.startLogin(
                        fragment.requireActivity(),
                        { fragment.viewModel.oneKeyLogin(it) },
                        { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
                    )
                }
            )
        }
    }
    // Ignores further clicks until the delay has passed.
    private class CheckPermissionsClickListener(private val isSingleClick: Ref.BooleanRef, private val thisClick: View, private val delay: Long, private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // The click is reported as code 11 before the month picker opens. The flag then blocks
            // repeats for the delay.
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                fragment.viewModel.reportHomeClick(11)
                fragment.showMonthPicker()
                isSingleClick.element = true
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }
    /**
     * Same as LoginSuccessCallback and LoginFailureCallback, forwarding the token or the failure
     * code.
     */
    private class LoginSuccessCallbackAlt(private val fragment: HomeFragment) : (String) -> Unit {
        override fun invoke(it: String) {
            fragment.viewModel.oneKeyLogin(it)
        }
    }
    private class LoginFailureCallbackAlt(private val fragment: HomeFragment) : (Int) -> Unit {
        override fun invoke(it: Int) {
            callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1)
        }
    }

    private fun autoBillClick(thisClick: View, isSingleClick: Ref.BooleanRef, delayTime: Long, coroutineScope: CoroutineScope) {
        // Runs in the given scope. It reports click code 7 and opens auto-bill config, whose
        // callback reloads the home data.
        coroutineScope.launch {
            // Ignore repeated clicks until the delay has passed
            if (isSingleClick.element) return@launch
            viewModel.reportHomeClick(7)
            RouteNavigator.navigate("/home/AutoBillConfigActivity", callback = {
                loadHomeData()
            })
            isSingleClick.element = true
            delay(delayTime)
            isSingleClick.element = false
        }
    }

    private class ReloadClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delayTime: Long, val fragment: HomeFragment): View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // Users without the privilege watch a reward video first
                if (!UserSessionManager.getUserSettings().isHideInRecent()) {
                    fragment.viewModel.reportHomeClick(2)
                    fragment.runWithRewardVideo({
                        fragment.loadHomeData()
                    }, 3, 2)
                } else {
                    fragment.showLoginDialog(0, true)
                }
                isSingleClick.element = true
                delay(delayTime)
                isSingleClick.element = false
            }
        }
    }
    private class RunWithRewardVideo(val fragment: HomeFragment, val adPos: Int, val runRewardTask: ()->Unit, val runFailedTask: ()->Unit): () -> Unit{
        override fun invoke() {
            // Shows an interstitial ad at the slot's sort order from ItemRegistry. An error runs
            // the failure task, and the show and close events do nothing.
            AdDispatcher.showInterstitialAd(fragment.requireActivity(), object: AdDialogListener{
                override fun onAdShow() {
                }

                override fun onError(errorMessage: String) {
                    runFailedTask()
                }

                override fun onAdClicked() {

                }

                override fun onPlayStart() {
                    // Sets the isHideInRecent flag before running the reward task. Once set,
                    // runWithRewardVideo and ReloadClickListener no longer show the reward-video
                    // dialog.
                    UserSessionManager.getUserSettings().hideInRecent()
                    runRewardTask()
                }

                override fun onClose() {

                }

            }, BaseApplication.getInstance(), ItemRegistry.getSortOrder(adPos), adPos)
        }
    }

    private class AuthLoginTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            // Tries one-key login and, if it fails, opens the login dialog, which can be cancelled
            // only for failure code 1. The three classes below do exactly the same.
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.oneKeyLogin(it)
            }, {
                fragment.showLoginDialog(0, it == 1)
            })
        }
    }

    private class AuthLoginRetryTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.oneKeyLogin(it)
            }, {
                fragment.showLoginDialog(0, it == 1)
            })
        }
    }

    private class AuthLoginFallbackTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.oneKeyLogin(it)
            }, {
                fragment.showLoginDialog(0, it == 1)
            })
        }
    }

    private class AuthLoginPromptTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.oneKeyLogin(it)
            }, {
                fragment.showLoginDialog(0, it == 1)
            })
        }
    }

    private class RefreshPageTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            // Reloads everything through loadHomeData.
            fragment.loadHomeData()
        }
    }

}

// 防止快速重复点击：interval 毫秒内只响应一次
private inline fun <T : View> T.singleClick(interval: Long, crossinline block: (T) -> Unit) {
    // Each singleClick call captures its own timestamp, so every view keeps a separate window. The
    // first click always passes. With a window of 600, clicks at 0, 500 and 700 ms after the first
    // call the block at the first and third, and a click exactly 600 ms later is dropped because
    // the check is strict.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            block(this)
        }
    }
}
