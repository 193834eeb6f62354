/*
 * Shows a VIP level page with five level pages (V1 to V5), each with its own theme, progress
 * toward the next level, score tasks and a path to buy V5 membership. The banner and the
 * horizontal title list show the same level: swiping either one updates the other and reapplies
 * that level's theme. Level info, tasks, rules and prices come from VipCenterViewModel observers,
 * and the first level result scrolls both views to the user's current level. Buying goes through
 * three steps in order: a price choice dialog, a pay-way dialog, then an Alipay or WeChat order
 * request. The goods id from that order is then used to query the order status when an EventBus
 * payment event arrives.
 */
package com.norteria.mod_vip.ui.level

import ads.listener.AdDialogListener
import ad.dispatch.AdDispatcher
import alipay.AlipayEvent
import app.vip.AlipayBean
import app.vip.OrderStatusBean
import app.vip.ProductInfo
import app.vip.UserVipBean
import app.vip.VipPriceBean
import app.vip.WechatPayRequest
import app.vip.WechatPayWrapperBean
import app.items.ItemRegistry
import app.util.TimeUtils
import app.util.ToastUtils
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.norteria.mod_vip.R
import com.norteria.mod_vip.databinding.ActivityVipLevelBinding
import com.norteria.mod_vip.ui.VipCenterViewModel
import com.norteria.mod_vip.ui.adapter.VipLevelTitleAdapter
import com.norteria.mod_vip.ui.dialog.PayWayDialog
import com.norteria.mod_vip.ui.dialog.V5RuleDialog
import com.norteria.mod_vip.ui.dialog.VipLevelPriceChoiceDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import dialog.DialogHelper
import event.EventBus as EventBusUtil
import event.UpdateEvent
import event.ClickEvent as WechatPayEvent
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayUtil
import com.lanrotro.basicmodule.R as BaseR

/**
 * Registered under this route path. Callers navigating by this string may pass an int
 * "VipResource" extra, which is later forwarded with each payment request.
 */
@Route(path = "/vip/VipCenterActivity")
class VipLevelActivity : BaseViewMvvmActivity<ActivityVipLevelBinding, VipCenterViewModel>() {

    /**
     * Created in initTaskList. Observers null-check it because task data may arrive while it is
     * still null. Its styleIndex is set by each applyVxTheme.
     */
    var taskAdapter: VipLevelTaskAdapter? = null;

    /**
     * Latest level/score info from infoScoreData. While null, the theme methods skip every score,
     * progress and description update.
     */
    private var vipInfo: UserVipBean? = null
    /**
     * Product and price data from vipPriceData. While null, the pay button fetches prices instead
     * of opening the choice dialog. It also supplies the per-level privilege image URLs.
     */
    private var privilegeInfo: ProductInfo? = null

    // 标题适配器
    private var titleAdapter: VipLevelTitleAdapter? = null

    // 来源
    private var vipResource = 0

    /**
     * 是否已滚动
     */
    private var scrolledToLevel = false

    // banner 轮播图片列表
    private var bannerList = ArrayList<String>()

    // vip 商品ID
    var goodsId = ""

    // 积分规则
    private var rules = ""

    /**
     * Plays an interstitial ad for the "watch video" task. Score is granted through
     * viewModel.adScore(), whose result observer shows a toast and then reloads the score info and
     * the task list.
     */
    private fun showRewardAd() {
        AdDispatcher
            .showInterstitialAd(
                this, object : AdDialogListener {
                    override fun onAdShow() {

                    }

                    override fun onPlayStart() {
                        // The score request is sent when playback starts, not when the ad closes,
                        // so a user who closes early still triggers it.
                        viewModel.adScore()
                    }

                    override fun onAdClicked() {
                    }

                    override fun onError(errorMessage: String) {
                        // Ad load or play errors are only shown as a toast; no score request is
                        // made.
                        this@VipLevelActivity.showToast(errorMessage)
                    }

                    override fun onClose() {

                    }
                },

                BaseApplication.getInstance(),
                ItemRegistry.getSortOrder(12),
                12
            )
    }


    /**
     * 第二弹框 -- 支付宝、微信支付
     */
    private fun showPayWayDialog(vipPrice: VipPriceBean?) {
        // Throws if vipPrice is null. The only caller is the price choice dialog's selection
        // callback, which passes the chosen price.
        val payWayDialog = PayWayDialog(vipPrice!!)
        payWayDialog.onPayWayListener = object : PayWayDialog.OnPayWayListener {
            override fun onPaySelected(isAlipay: Boolean, vipPriceBean: VipPriceBean) {
                // The chosen pay way and price go to requestPay, which starts the order request on
                // the view model.
                requestPay(isAlipay, vipPriceBean)
            }
        }
        DialogHelper.show(payWayDialog, this)
    }

    /**
     * 规则说明弹框
     */
    private fun showRuleDialog() {
        // The dialog shows whatever rules holds at tap time. If scoreRulesData has not arrived
        // yet, that is still the field's initial value.
        val ruleDialog = V5RuleDialog();
        ruleDialog.setRuleText(rules)
        DialogHelper.show(ruleDialog, this);
    }

    /**
     * 选择商品弹框
     */
    private fun showPriceChoiceDialog() {
        // privilegeInfo is non-null on both call paths: the pay button only calls this when it is
        // set, and the vipPriceData observer sets it first.
        val priceChoiceDialog = VipLevelPriceChoiceDialog(privilegeInfo!!)

        // Step one of buying. The selected price opens step two, the pay-way dialog.
        priceChoiceDialog.onPriceSelected = {
            showPayWayDialog(it)
        }

        DialogHelper.show(priceChoiceDialog, this);

    }

    /**
     * 选中标题
     */
    private fun updateTitleSelection(position: Int) {
        // The selected index is stored in the adapter and the whole list is redrawn, so the
        // previously highlighted title is cleared too.
        titleAdapter?.setSelectedPosition(position)
        titleAdapter?.notifyDataSetChanged()
    }

    override fun initParams() {
        intent.extras?.let {
            // Defaults to 1 when extras exist but lack the key. With no extras at all, vipResource
            // keeps its initial 0.
            vipResource = it.getInt("VipResource", 1)
        }

        // Five entries give the banner one page per level. onBindView picks each page's image by
        // position and ignores the entry content.
        bannerList.clear()
        bannerList.add("")
        bannerList.add("")
        bannerList.add("")
        bannerList.add("")
        bannerList.add("")
    }

    override fun initListener() {
        // 每个按钮在 600ms 内忽略重复点击
        var payConfirmClicking = false
        // Each click launches a main-thread coroutine that acts only if the flag is clear. The
        // flag is then raised for 600 ms, so repeat taps in that window return early. The flag is
        // a local captured by the listener and shared by all its clicks.
        mBinding.tvPayConfirm.setOnClickListener {
            MainScope().launch {
                if (payConfirmClicking) return@launch
                // With no prices loaded yet, getVipPrice(true) is called. The vipPriceData
                // observer opens the choice dialog once data arrives, if needShowDialogData is
                // true at that moment.
                if (privilegeInfo == null) {
                    viewModel.getVipPrice(true)
                } else {
                    showPriceChoiceDialog()
                }
                // The flag is raised after the dialog call, so the 600 ms window starts from the
                // handled click.
                payConfirmClicking = true
                delay(600L)
                payConfirmClicking = false
            }
        }
        var ruleClicking = false
        // Same 600 ms tap guard as the pay button, with its own flag.
        mBinding.tvRule.setOnClickListener {
            MainScope().launch {
                if (ruleClicking) return@launch
                showRuleDialog()
                ruleClicking = true
                delay(600L)
                ruleClicking = false
            }
        }
        var backClicking = false
        // Same tap guard. After finish, the later flag writes only touch the captured local.
        mBinding.ivBack.setOnClickListener {
            MainScope().launch {
                if (backClicking) return@launch
                finish()
                backClicking = true
                delay(600L)
                backClicking = false
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Stores the rules text that showRuleDialog later passes to V5RuleDialog.
        viewModel.scoreRulesData.observe(this) {
            rules = it.rules
        }

        // 看广告获取积分
        viewModel.adScoreResultData.observe(this) {
            // After the ad score succeeds, both score info and tasks are reloaded. The new
            // infoScoreData result re-themes the page and refreshes the progress.
            showToast("获取积分成功")
            viewModel.getInfoScore()
            viewModel.getScoreTask()
        }
        // 商品列表
        viewModel.vipPriceData.observe(this) {
            // Stored first so that showPriceChoiceDialog below and later theme changes see the new
            // product data.
            privilegeInfo = it
            // A page's theme that ran before the prices came loaded no privilege picture: the shown page's now.
            it.privilege?.run { listOf(v1, v2, v3, v4, v5) }?.getOrNull(mBinding.bannerView.currentItem)?.let { url -> ImageLoader.loadImage(mBinding.ivRight, url) }
            // initData calls getVipPrice(false), and its result only stores data. The dialog opens
            // only when needShowDialogData is true, as with the pay button's request.
            if (viewModel.needShowDialogData.value == true) {
                showPriceChoiceDialog()
            }
        }

        // 支付宝支付结果
        viewModel.alipayResultData.observe(this) {
            // Order info for Alipay. onAliPayInfo saves the goods id and hands the pay string to
            // PayUtil.
            this@VipLevelActivity.onAliPayInfo(it)
        }
        // 微信支付结果
        viewModel.wechatPayResultData.observe(this) {
            this@VipLevelActivity.onWechatPayInfo(it)
        }
        // 结果
        viewModel.orderStatusData.observe(this) {
            // Final order status, requested by the EventBus payment handlers with the saved
            // goodsId.
            this@VipLevelActivity.onVipOpenResult(it)
        }
        // 任务列表
        viewModel.scoreTaskListData.observe(this) {
            // A task result that arrives before initTaskList creates the adapter is dropped.
            if (taskAdapter != null) {
                taskAdapter!!.setList(it)
            }
        }

        // 等级信息
        viewModel.infoScoreData.observe(this) {
            // selectPosition is level minus one for levels 2 to 5, and 0 for level 1, null or any
            // other value. For example, level 3 gives title index 2.
            vipInfo = it
            val selectPosition = when (it?.level) {
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                else -> 0
            }

            // Applies the theme for the user's level and moves the banner to the same index. If
            // the page actually changes, the page-change listener may apply the theme again and
            // move the title list.
            when (it?.level) {
                2 -> {
                    applyV2Theme()
                    mBinding.bannerView.setCurrentItem(1) // 同步轮播图
                }

                3 -> {
                    applyV3Theme()
                    mBinding.bannerView.setCurrentItem(2) // 同步轮播图
                }

                4 -> {
                    applyV4Theme()
                    mBinding.bannerView.setCurrentItem(3) // 同步轮播图
                }

                5 -> {
                    applyV5Theme()
                    mBinding.bannerView.setCurrentItem(4) // 同步轮播图
                }

                else -> {
                    applyV1Theme()
                    mBinding.bannerView.setCurrentItem(0) // 同步轮播图
                }
            }
            // Runs after the theme, so its level-based button text, colors and expiry line replace
            // what the theme method set.
            updateProgressInfo()
            // Only the first level result scrolls the title list, because scrolledToLevel is set
            // once centering succeeds.
            scrollToLevelLater(selectPosition)
        }

    }

    /**
     * Starts four independent loads. Each result is handled by its own observer, so no request
     * here waits for another.
     */
    override fun initData() {
        viewModel.getScoreRulesV5()
        viewModel.getInfoScore()
        viewModel.getScoreTask()
        viewModel.getVipPrice(false)
    }


    override fun initView(savedInstanceState: Bundle?) {

        // The task adapter is created before the title list and banner, so theme methods called
        // from banner callbacks can set its styleIndex.
        initTaskList()
        initLevelTitleList()
        initBanner()
        // 设置SeekBar为不可拖动
        mBinding.seekBar.isEnabled = false
    }

    /**
     * 滚动到指定等级
     */
    private fun scrollToCenter(position: Int) {
        // Centers the title at position by measuring its laid-out view. If the layout manager is
        // not a LinearLayoutManager, nothing happens.
        val layoutManager = mBinding.rvLevel.layoutManager as? LinearLayoutManager ?: return
        val targetView = layoutManager.findViewByPosition(position)

        // If the item view is not laid out yet or the list has no width, the call retries on the
        // next frame through scrollToLevelLater. That retry stops as soon as scrolledToLevel is
        // true.
        if (targetView == null || mBinding.rvLevel.width == 0) {
            mBinding.rvLevel.post { scrollToLevelLater(position) }
            return
        }

        // Example: a list 1080 px wide and an item 120 px wide give an offset of 480. An item
        // whose left edge is 720 then needs scrollBy(240) to sit centered.
        val centerOffset = (mBinding.rvLevel.width - targetView.width) / 2
        val scrollDistance = targetView.left - centerOffset
        if (scrollDistance != 0) {
            mBinding.rvLevel.scrollBy(scrollDistance, 0)
        }

        updateTitleSelection(position)
        // Set only after a successful centering, which ends every pending retry.
        scrolledToLevel = true
    }

    /**
     * Banner 初始化
     */
    private fun initBanner() {
        // The banner follows this activity's lifecycle and does not intercept parent touches. It
        // shows neighbouring pages with the gallery effect and never auto-loops, so a page changes
        // only by swipe or setCurrentItem.
        mBinding.bannerView.addBannerLifecycleObserver(this)
            .setIntercept(false)
            .setAdapter(object : BannerImageAdapter<String>(bannerList) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: String?,
                    position: Int,
                    size: Int
                ) {
                    // 根据位置设置不同的背景
                    when (position) {
                        // Each page shows a fixed card drawable for its level. An index outside 0
                        // to 4 leaves the holder image unchanged.
                        0 -> holder!!.imageView.setImageResource(R.drawable.vip_level_v1_card_bg)
                        1 -> holder!!.imageView.setImageResource(R.drawable.vip_level_v2_card_bg)
                        2 -> holder!!.imageView.setImageResource(R.drawable.vip_level_v3_card_bg)
                        3 -> holder!!.imageView.setImageResource(R.drawable.vip_level_v4_card_bg)
                        4 -> holder!!.imageView.setImageResource(R.drawable.vip_level_v5_card_bg)
                    }
                }
            }, false)
            .setBannerGalleryEffect(8, 8)
            .isAutoLoop(false)

        mBinding.bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // A page change applies that level's theme, marks the matching title and jumps the
            // title list to it. Then it stops without touching the banner again, so banner and
            // list do not call each other back and forth.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> applyV1Theme()
                    1 -> applyV2Theme()
                    2 -> applyV3Theme()
                    3 -> applyV4Theme()
                    4 -> applyV5Theme()
                }
                updateTitleSelection(position)

                // 滚动到对应的 position
                mBinding.rvLevel.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Shows how many points remain until the next level. For example, level 2 with level3 = 1000
     * and score = 650 gives "V3" and 350. Level 5 hides both score frames instead.
     */
    private fun updateProgressInfo() {

        mBinding.flLevelScore.visibility = View.VISIBLE
        mBinding.flNextDis.visibility = View.VISIBLE
        // 设置距离
        var distanceLevel = ""
        var distanceScore = 0
        // Levels outside 1 to 5, or a null vipInfo, leave the empty level label and a distance of
        // 0 while the frames stay visible.
        when (vipInfo?.level) {
            1 -> {
                distanceLevel = "V2"; distanceScore = vipInfo?.let {
                    it.level2 - it.score
                } ?: 0
            }

            2 -> {
                distanceLevel = "V3"; distanceScore = vipInfo?.let {
                    it.level3 - it.score
                } ?: 0
            }

            3 -> {
                distanceLevel = "V4"; distanceScore = vipInfo?.let {
                    it.level4 - it.score
                } ?: 0
            }

            4 -> {
                distanceLevel = "V5"; distanceScore = vipInfo?.let {
                    it.level5 - it.score
                } ?: 0
            }

            5 -> {
                mBinding.flLevelScore.visibility = View.GONE
                mBinding.flNextDis.visibility = View.GONE
            }
        }
        mBinding.tvNexVDis.text = "距离" + distanceLevel + "还需" + distanceScore + "积分"


        // Button styling here depends on the user's actual level, not the page shown. Level 5 gets
        // the V5 button, a renew label and a visible expiry line.
        if (vipInfo?.level == 5) {
            mBinding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_v5_contain_confirm_bg)
            mBinding.tvPayConfirm.setTextColor(resources.getColor(BaseR.color.colorVipLevelV5Bg))
            mBinding.ivPayConfirmTag.setImageResource(R.drawable.vip_level_uplevel_v5_tag)
            mBinding.tvVipExpiresTime.text =
                "V5会员有效期至：" + TimeUtils.formatTime(vipInfo!!.vip_expires_time * 1000)
            mBinding.tvVipExpiresTime.visibility = View.VISIBLE
            mBinding.tvPayConfirm.text = "立即续费"
        } else {
            mBinding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_confirm_bg)
            mBinding.tvPayConfirm.setTextColor(resources.getColor(BaseR.color.colorAuxiliary))
            mBinding.ivPayConfirmTag.setImageResource(R.drawable.vip_level_uplevel_tag)
            mBinding.tvVipExpiresTime.visibility = View.GONE
            mBinding.tvPayConfirm.text = "直升V5会员"
        }

    }

    /**
     * Builds the five title chips V1 to V5 in a horizontal list. Snapping and side padding let any
     * chip, including the first and last, rest in the center.
     */
    private fun initLevelTitleList() {
        var titleList = ArrayList<String>()
        titleList.add("V1")
        titleList.add("V2")
        titleList.add("V3")
        titleList.add("V4")
        titleList.add("V5")

        titleAdapter = VipLevelTitleAdapter()
        titleAdapter!!.setList(titleList)

        mBinding.rvLevel.apply {
            val layoutManager = LinearLayoutManager(
                this@VipLevelActivity, LinearLayoutManager.HORIZONTAL, false
            )
            val adapter = titleAdapter
            this.layoutManager = layoutManager
            this.adapter = adapter

            // 设置 SnapHelper 以支持精确对齐
            var snapHelper: LinearSnapHelper? = null
            // Padding and the snap helper are set up after the view is posted. Until then
            // snapHelper is null, and the scroll listener below returns early.
            post {
                // 计算左右边距，确保第一项和最后一项也能居中
                val displayMetrics = resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                // The padding uses screen width and an assumed 40dp item. Example: at density 3 on
                // a 1080 px screen, itemWidth is (120 + 0.5) truncated to 120, so sidePadding is
                // 480 on each side.
                val itemWidth = (40 * displayMetrics.density + 0.5f).toInt()

                // 计算需要的左右边距
                val sidePadding = (screenWidth - itemWidth) / 2

                // 设置 RecyclerView 的 padding
                setPadding(
                    sidePadding,
                    0,
                    sidePadding,
                    0
                )
                // Lets items draw inside the padding, so the first and last chips can scroll into
                // the center.
                clipToPadding = false

                // 创建 SnapHelper
                val helper = LinearSnapHelper()
                // A LinearSnapHelper snaps the child closest to the list center after a fling or
                // drag.
                helper.attachToRecyclerView(this)
                snapHelper = helper
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only acts once scrolling fully stops, so positions seen mid-fling are
                    // ignored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 滚动停止时，确保居中对齐
                        val snapView = snapHelper?.findSnapView(layoutManager) ?: return
                        val currentPosition = layoutManager.getPosition(snapView)

                        // 只在位置真正变化时更新（避免频繁触发）
                        if (currentPosition != titleAdapter?.getSelectedPosition()) {
                            updateTitleSelection(currentPosition)
                            // 同步更新轮播图位置
                            if (mBinding.bannerView.currentItem != currentPosition) {
                                // Moving the banner may fire onPageSelected. That call only
                                // scrolls the list, which leads back here with an already-matching
                                // selection.
                                mBinding.bannerView.setCurrentItem(currentPosition)
                            }
                        }
                    }

                }
            })

        }
        // A tap on a title behaves like a swipe: the title is selected, the list scrolls and the
        // banner follows.
        titleAdapter?.setOnItemClickListener { adapter, view, position ->
            selectLevel(position)
        }
    }


    /**
     * The task list uses a vertical LinearLayoutManager. A tap on a video task plays the
     * interstitial ad.
     */
    private fun initTaskList() {
        taskAdapter = VipLevelTaskAdapter()

        mBinding.rvTask.apply {
            adapter = taskAdapter
            layoutManager = LinearLayoutManager(this@VipLevelActivity)
        }

        taskAdapter?.onVideoClick = {
            showRewardAd()
        }
    }

    /**
     * 是否微信
     */
    fun isWechatInstalled(context: Context): Boolean {
        // Looks up the WeChat package by name and reads its app label. A lookup that throws
        // NameNotFoundException counts as not installed.
        val pm = context.packageManager
        return try {
            val packageInfo = pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            val appName = packageInfo.applicationInfo.loadLabel(pm) as String?
            appName != null && appName != "Market"
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 请求支付
    private fun requestPay(isAlipay: Boolean, priceInfo: VipPriceBean) {
        // Both pay ways send the same paytype and vipResource. Only the view-model call, and so
        // the observer that receives the order, differs.
        if (isAlipay) {
            viewModel.alipay(priceInfo.paytype, vipResource)
        } else {
            viewModel.wechatPay(priceInfo.paytype, vipResource)
        }
    }

    /**
     * 选择等级
     */
    private fun selectLevel(position: Int) {
        // Negative positions, such as a click with no adapter position, are ignored.
        if (position < 0) return

        // 更新标题选中状态
        updateTitleSelection(position)

        // 先滚动到该位置
        mBinding.rvLevel.smoothScrollToPosition(position)

        // 再切换轮播图
        if (mBinding.bannerView.currentItem != position) {
            // Skipped when the banner is already on this page, so onPageSelected and the theme are
            // not triggered again.
            mBinding.bannerView.setCurrentItem(position)
        }
    }


    /**
     * Does nothing once centering has succeeded. Otherwise it defers scrollToCenter to after the
     * list's next layout pass.
     */
    private fun scrollToLevelLater(position: Int) {
        if (scrolledToLevel) return
        mBinding.rvLevel.post { scrollToCenter(position) }
    }

    /**
     * vip 开通结果
     */
    private fun onVipOpenResult(data: OrderStatusBean?) {
        // Loading is hidden before the null check, so a null result still clears it.
        hideLoading()
        data ?: return
        // Status 1 means the VIP was opened: an UpdateEvent goes to other subscribers and the page
        // closes. Any other status shows the server message.
        if (data.status == 1) {
            EventBusUtil.post(UpdateEvent())
            showToast("会员开通成功")
            finish()
        } else {
            ToastUtils.showToast(data.msg)
        }
    }

    /**
     * 微信支付返回
     */
    private fun onWechatPayInfo(data: WechatPayWrapperBean?) {
        hideLoading()
        data ?: return
        // Saved before launching payment, because both EventBus payment handlers query the order
        // status with this id.
        goodsId = data.goods_id
        // Without WeChat installed, no payment starts and only a toast is shown. goodsId has still
        // been updated.
        val isInstall = isWechatInstalled(this)
        if (isInstall) {
            val payArray = data.pay_array
            val request = WechatPayRequest(
                payArray.appid,
                payArray.partnerid,
                payArray.prepayid,
                payArray.timestamp,
                payArray.noncestr,
                payArray.packageName,
                payArray.sign
            )
            // The request is built field by field from pay_array in the order WechatPayRequest
            // takes them.
            PayUtil.weChatPay(this, request)
        } else {
            ToastUtils.showToast("您没有安装微信，请先安装！")
        }
    }

    /**
     * 支付返回
     */
    private fun onAliPayInfo(data: AlipayBean?) {
        hideLoading()
        data ?: return
        goodsId = data.goods_id
        // Hands the server pay string to PayUtil. The completion is expected back as an
        // AlipayEvent on EventBus.
        PayUtil.aliPay(this, data.paystring)
    }

    override fun getViewBinding(): ActivityVipLevelBinding {
        return ActivityVipLevelBinding.inflate(layoutInflater)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        // The event's own content is not read. The order status is always queried with the last
        // saved goodsId.
        viewModel.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        // Same as the Alipay handler: the saved goodsId is queried, whatever the event holds.
        viewModel.queryOrderStatus(goodsId)
    }

    /**
     * Themes the page for V1: colors, backgrounds, seekbar drawables and the privilege image. With
     * vipInfo present, it shows score against the V2 threshold and whether V1 is the user's level
     * or already passed.
     */
    private fun applyV1Theme() {
        mBinding.ivBack.setImageResource(R.drawable.vip_level_back)

        // 根布局颜色
        mBinding.levelRoot.setBackgroundColor(resources.getColor(BaseR.color.colorVipLevelV1Bg))
        // 背景图
        mBinding.ivBg.setImageResource(R.drawable.vip_level_v1_bg)

        // 等级卡片
        mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v1_card_bg)
        mBinding.ivLevelLogo.setImageResource(R.drawable.vip_level_v1_logo)
        mBinding.ivLevelProgressEnd.setImageResource(R.drawable.vip_level_v1_progress_end)

        mBinding.tvLevelDesc.setTextColor(resources.getColor(BaseR.color.colorVipLevelV1ThemeDeep))
        mBinding.tvVipExpiresTime.setTextColor(resources.getColor(BaseR.color.colorVipLevelV1ThemeDeep))
        mBinding.tvCurrentScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV1Theme))
        mBinding.tvLevelScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV1Theme))

        // 特权
        ImageLoader.loadImage(mBinding.ivRight, this.privilegeInfo?.privilege?.v1)

        // 设置seekBar的Drawable
        mBinding.seekBar.progressDrawable =
            resources.getDrawable(R.drawable.selector_level_seekbar_v1)
        mBinding.seekBar.thumb =
            resources.getDrawable(R.drawable.vip_level_v1_progress_seekbar)
        mBinding.tvNexVDis.setBackgroundResource(R.drawable.vip_level_v1_progress_notify)



        // Skipped while vipInfo is null, so the score texts and progress keep their previous
        // values.
        vipInfo?.let {
            mBinding.tvCurrentScore.setText(it.score.toString())
            mBinding.tvLevelScore.setText(it.level2.toString())

            // Progress is the percentage of the next threshold, capped at 100. For example, score
            // 300 with level2 = 600 gives 50, and a score past the threshold shows 100.
            var progress = it.score.toFloat() / it.level2 * 100
            if (progress > 100) progress = 100f
            mBinding.seekBar.progress = progress.toInt()

            // The score frames are hidden on any page once the user is level 5, because there is
            // no next level to show.
            if (it.level == 5) {
                mBinding.flLevelScore.visibility = View.GONE
                mBinding.flNextDis.visibility = View.GONE
            } else {
                mBinding.flLevelScore.visibility = View.VISIBLE
                mBinding.flNextDis.visibility = View.VISIBLE
            }


            // 设置文本内容
            if (it.level == 1) {
                // The description depends on how the user's level compares with this page: equal,
                // above, or below (hidden).
                mBinding.tvLevelDesc.text = "您当前等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else if (it.level > 1) {
                mBinding.tvLevelDesc.text = "您已经超过该等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else {
                mBinding.tvLevelDesc.visibility = View.GONE
            }
            // 按钮确认
            mBinding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_confirm_bg)
            mBinding.tvPayConfirm.setTextColor(resources.getColor(BaseR.color.colorAuxiliary))
        }

        //任务
        mBinding.rvTask.visibility = View.VISIBLE
        // styleIndex is the page index (0 for V1), and the task list is redrawn in that style.
        taskAdapter?.styleIndex = 0
        taskAdapter?.notifyDataSetChanged()

        // 规则
        mBinding.tvRule.visibility = View.GONE
    }

    /**
     * Same steps as the V1 theme, using V2 resources, the level3 threshold and task style 1.
     */
    private fun applyV2Theme() {
        mBinding.ivBack.setImageResource(R.drawable.vip_level_back)

        // 根布局颜色
        mBinding.levelRoot.setBackgroundColor(resources.getColor(BaseR.color.colorVipLevelV2Bg))
        // 背景图
        mBinding.ivBg.setImageResource(R.drawable.vip_level_v2_bg)

        // 等级卡片
        mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v2_card_bg)
        mBinding.ivLevelLogo.setImageResource(R.drawable.vip_level_v2_logo)
        mBinding.ivLevelProgressEnd.setImageResource(R.drawable.vip_level_v2_progress_end)

        mBinding.tvLevelDesc.setTextColor(resources.getColor(BaseR.color.colorVipLevelV2ThemeDeep))
        mBinding.tvVipExpiresTime.setTextColor(resources.getColor(BaseR.color.colorVipLevelV2ThemeDeep))
        mBinding.tvCurrentScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV2Theme))
        mBinding.tvLevelScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV2Theme))

        // 特权
        ImageLoader.loadImage(mBinding.ivRight, this.privilegeInfo?.privilege?.v2)

        // 设置seekBar的Drawable
        mBinding.seekBar.progressDrawable =
            resources.getDrawable(R.drawable.selector_level_seekbar_v2)
        mBinding.seekBar.thumb =
            resources.getDrawable(R.drawable.vip_level_v2_progress_seekbar)
        mBinding.tvNexVDis.setBackgroundResource(R.drawable.vip_level_v2_progress_notify)

        vipInfo?.let {
            mBinding.tvCurrentScore.setText(it.score.toString())
            mBinding.tvLevelScore.setText(it.level3.toString())

            // Example: score 450 with level3 = 900 gives progress 50.
            var progress = it.score.toFloat() / it.level3 * 100
            if (progress > 100) progress = 100f
            mBinding.seekBar.progress = progress.toInt()

            if (it.level == 5) {
                mBinding.flLevelScore.visibility = View.GONE
                mBinding.flNextDis.visibility = View.GONE
            } else {
                mBinding.flLevelScore.visibility = View.VISIBLE
                mBinding.flNextDis.visibility = View.VISIBLE
            }

            // 设置文本内容
            if (it.level == 2) {
                mBinding.tvLevelDesc.text = "您当前等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else if (it.level > 2) {
                mBinding.tvLevelDesc.text = "您已经超过该等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else {
                mBinding.tvLevelDesc.visibility = View.GONE
            }
            // 按钮确认
            mBinding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_confirm_bg)
            mBinding.tvPayConfirm.setTextColor(resources.getColor(BaseR.color.colorAuxiliary))
        }

        //任务
        mBinding.rvTask.visibility = View.VISIBLE
        taskAdapter?.styleIndex = 1
        taskAdapter?.notifyDataSetChanged()
        // 规则
        mBinding.tvRule.visibility = View.GONE
    }

    /**
     * Same steps as the V1 theme, using V3 resources, the level4 threshold and task style 2.
     */
    private fun applyV3Theme() {
        mBinding.ivBack.setImageResource(R.drawable.vip_level_back)

        // 根布局颜色
        mBinding.levelRoot.setBackgroundColor(resources.getColor(BaseR.color.colorVipLevelV3Bg))
        // 背景图
        mBinding.ivBg.setImageResource(R.drawable.vip_level_v3_bg)

        // 等级卡片
        mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v3_card_bg)
        mBinding.ivLevelLogo.setImageResource(R.drawable.vip_level_v3_logo)
        mBinding.ivLevelProgressEnd.setImageResource(R.drawable.vip_level_v3_progress_end)

        mBinding.tvLevelDesc.setTextColor(resources.getColor(BaseR.color.colorVipLevelV3ThemeDeep))
        mBinding.tvVipExpiresTime.setTextColor(resources.getColor(BaseR.color.colorVipLevelV3ThemeDeep))
        mBinding.tvCurrentScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV3Theme))
        mBinding.tvLevelScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV3Theme))

        // 特权
        ImageLoader.loadImage(mBinding.ivRight, this.privilegeInfo?.privilege?.v3)

        // 设置seekBar的Drawable
        mBinding.seekBar.progressDrawable =
            resources.getDrawable(R.drawable.selector_level_seekbar_v3)
        mBinding.seekBar.thumb =
            resources.getDrawable(R.drawable.vip_level_v3_progress_seekbar)
        mBinding.tvNexVDis.setBackgroundResource(R.drawable.vip_level_v3_progress_notify)

        vipInfo?.let {
            mBinding.tvCurrentScore.setText(it.score.toString())
            mBinding.tvLevelScore.setText(it.level4.toString())

            // Progress toward level4, capped at 100 like the other pages.
            var progress = it.score.toFloat() / it.level4 * 100
            if (progress > 100) progress = 100f
            mBinding.seekBar.progress = progress.toInt()

            if (it.level == 5) {
                mBinding.flLevelScore.visibility = View.GONE
                mBinding.flNextDis.visibility = View.GONE
            } else {
                mBinding.flLevelScore.visibility = View.VISIBLE
                mBinding.flNextDis.visibility = View.VISIBLE
            }

            // 设置文本内容
            if (it.level == 3) {
                mBinding.tvLevelDesc.text = "您当前等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else if (it.level > 3) {
                mBinding.tvLevelDesc.text = "您已经超过该等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else {
                mBinding.tvLevelDesc.visibility = View.GONE
            }
            // 按钮确认
            mBinding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_confirm_bg)
            mBinding.tvPayConfirm.setTextColor(resources.getColor(BaseR.color.colorAuxiliary))
        }

        //任务
        mBinding.rvTask.visibility = View.VISIBLE
        // Task style index 2 matches this page's banner index.
        taskAdapter?.styleIndex = 2
        taskAdapter?.notifyDataSetChanged()

        // 规则
        mBinding.tvRule.visibility = View.GONE
    }

    /**
     * Same steps as the V1 theme, using V4 resources, the level5 threshold and task style 3.
     */
    private fun applyV4Theme() {
        mBinding.ivBack.setImageResource(R.drawable.vip_level_back)

        // 根布局颜色
        mBinding.levelRoot.setBackgroundColor(resources.getColor(BaseR.color.colorVipLevelV4Bg))
        // 背景图
        mBinding.ivBg.setImageResource(R.drawable.vip_level_v4_bg)

        // 等级卡片
        mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v4_card_bg)
        mBinding.ivLevelLogo.setImageResource(R.drawable.vip_level_v4_logo)
        mBinding.ivLevelProgressEnd.setImageResource(R.drawable.vip_level_v4_progress_end)

        mBinding.tvLevelDesc.setTextColor(resources.getColor(BaseR.color.colorVipLevelV4ThemeDeep))
        mBinding.tvVipExpiresTime.setTextColor(resources.getColor(BaseR.color.colorVipLevelV4ThemeDeep))
        mBinding.tvCurrentScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV4Theme))
        mBinding.tvLevelScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV4Theme))

        // 特权
        ImageLoader.loadImage(mBinding.ivRight, this.privilegeInfo?.privilege?.v4)

        // 设置seekBar的Drawable
        mBinding.seekBar.progressDrawable =
            resources.getDrawable(R.drawable.selector_level_seekbar_v4)
        mBinding.seekBar.thumb =
            resources.getDrawable(R.drawable.vip_level_v4_progress_seekbar)
        mBinding.tvNexVDis.setBackgroundResource(R.drawable.vip_level_v4_progress_notify)

        vipInfo?.let {
            mBinding.tvCurrentScore.setText(it.score.toString())
            mBinding.tvLevelScore.setText(it.level5.toString())

            // Progress toward level5, the last threshold, capped at 100.
            var progress = it.score.toFloat() / it.level5 * 100
            if (progress > 100) progress = 100f
            mBinding.seekBar.progress = progress.toInt()

            if (it.level == 5) {
                mBinding.flLevelScore.visibility = View.GONE
                mBinding.flNextDis.visibility = View.GONE
            } else {
                mBinding.flLevelScore.visibility = View.VISIBLE
                mBinding.flNextDis.visibility = View.VISIBLE
            }

            // 设置文本内容
            if (it.level == 4) {
                mBinding.tvLevelDesc.text = "您当前等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else if (it.level > 4) {
                mBinding.tvLevelDesc.text = "您已经超过该等级"
                mBinding.tvLevelDesc.visibility = View.VISIBLE
            } else {
                mBinding.tvLevelDesc.visibility = View.GONE
            }
            // 按钮确认
            mBinding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_confirm_bg)
            mBinding.tvPayConfirm.setTextColor(resources.getColor(BaseR.color.colorAuxiliary))
        }


        //任务
        mBinding.rvTask.visibility = View.VISIBLE
        // Task style index 3 matches this page's banner index.
        taskAdapter?.styleIndex = 3
        taskAdapter?.notifyDataSetChanged()
        // 规则
        mBinding.tvRule.visibility = View.GONE
    }

    /**
     * The V5 page has no next threshold. It hides the score frames and the task list, shows the
     * rules entry, and always uses the V5 button style when vipInfo is set.
     */
    private fun applyV5Theme() {
        mBinding.ivBack.setImageResource(R.drawable.vip_level_v5_back)

        // 根布局颜色
        mBinding.levelRoot.setBackgroundColor(resources.getColor(BaseR.color.colorVipLevelV5Bg))
        // 背景图
        mBinding.ivBg.setImageResource(R.drawable.vip_level_v5_bg)

        // 等级卡片
        mBinding.ivLevelCard.setImageResource(R.drawable.vip_level_v5_card_bg)
        mBinding.ivLevelLogo.setImageResource(R.drawable.vip_level_v4_logo)
        mBinding.ivLevelProgressEnd.setImageResource(R.drawable.vip_level_v4_progress_end)

        mBinding.tvLevelDesc.setTextColor(resources.getColor(BaseR.color.colorVipLevelV5ThemeDeep))
        mBinding.tvVipExpiresTime.setTextColor(resources.getColor(BaseR.color.colorVipLevelV5ThemeDeep))
        mBinding.tvCurrentScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV5Theme))
        mBinding.tvLevelScore.setTextColor(resources.getColor(BaseR.color.colorVipLevelV5Theme))

        // 特权
        ImageLoader.loadImage(mBinding.ivRight, this.privilegeInfo?.privilege?.v5)

        // 设置seekBar的Drawable
        mBinding.seekBar.progressDrawable =
            resources.getDrawable(R.drawable.selector_level_seekbar_v4)
        mBinding.seekBar.thumb =
            resources.getDrawable(R.drawable.vip_level_v4_progress_seekbar)
        mBinding.tvNexVDis.setBackgroundResource(R.drawable.vip_level_v4_progress_notify)

        // Hidden without checking vipInfo, so these frames stay hidden on this page even before
        // level data loads.
        mBinding.flLevelScore.visibility = View.GONE
        mBinding.flNextDis.visibility = View.GONE

        // The description is shown for any loaded level. Level 5 users see the current-level text;
        // everyone else sees the V5 benefits text.
        vipInfo?.let {
            // 设置文本内容
            if (it.level == 5) {
                mBinding.tvLevelDesc.text = "您当前等级"
            } else {
                mBinding.tvLevelDesc.text = "超高级会员权益"
            }
            mBinding.tvLevelDesc.visibility = View.VISIBLE
            // 按钮确认
            mBinding.tvPayConfirm.setBackgroundResource(R.drawable.vip_level_v5_contain_confirm_bg)
            mBinding.tvPayConfirm.setTextColor(resources.getColor(BaseR.color.colorVipLevelV5Bg))
        }

        //任务
        mBinding.rvTask.visibility = View.GONE
        // styleIndex is still updated and the list redrawn, so the tasks are ready if another page
        // shows them again.
        taskAdapter?.styleIndex = 4
        taskAdapter?.notifyDataSetChanged()
        // 规则
        mBinding.tvRule.visibility = View.VISIBLE
    }
}
