/*
 * Runs the VIP purchase screen. It loads either the price list or, for user type 3, the renewal
 * offer, and shows the member's status. It lets the user pick a package and a payment method, then
 * hands the order to Alipay or WeChat through PayUtil. Requests go out from initData, and the view
 * model's LiveData results come back in initResponseListener, which fills selectedPrice and
 * goodsId. When a ClickEvent or AlipayEvent arrives on the main thread, queryOrderStatus runs with
 * the saved goodsId, and a status of 1 posts UpdateEvent and closes the screen.
 */
package com.norteria.mod_vip.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bean.PersonalInfoBean
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.manager.ScollLinearLayoutManager
import com.lanrotro.basicmodule.R
import com.norteria.mod_vip.databinding.ActivityVipCenterBinding
import com.norteria.mod_vip.ui.adapter.RecordAdapter
import com.norteria.mod_vip.ui.adapter.VipPriceAdapter
import event.ClickEvent
import event.EventBus as EventBusUtil
import event.UpdateEvent
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayUtil
import alipay.AlipayEvent
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import app.util.TimeUtils
import app.util.ToastUtils
import app.vip.UserBean
import app.vip.VipPriceBean
import app.vip.WechatPayRequest
import app.util.ToastUtils as MessageToast

/**
 * 详细说明：VIP 中心
 */
class VipCenterActivity :
    BaseViewMvvmActivity<ActivityVipCenterBinding, VipCenterViewModel>() {

    var userInfo: PersonalInfoBean? = null
    /**
     * Set only in initData for user type 3. It hides the price list, shows the renewal image and
     * makes the pay button read as a renewal.
     */
    private var isRenewing = false
    /**
     * Sent with every payment request. initParams fills it from the VipResource extra.
     */
    private var vipResource: Int = 0
    private lateinit var recordAdapter: RecordAdapter
    /**
     * The package the confirm button pays for: the tapped list item for new members, or the single
     * renewal price for renewing ones. It is null until a price response arrives.
     */
    private var selectedPrice: VipPriceBean? = null
    private lateinit var priceAdapter: VipPriceAdapter
    /**
     * Kept equal to priceAdapter.selectedPosition; -1 means nothing is highlighted yet.
     */
    private var selectedPosition: Int = -1
    /**
     * Order id from the latest Alipay or WeChat order response, read later by the EventBus
     * handlers to query that order's status.
     */
    var goodsId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBg(R.color.transparent)
        priceAdapter = VipPriceAdapter()
        with(mBinding.rvVipPackage) {
            adapter = priceAdapter
            layoutManager = LinearLayoutManager(this@VipCenterActivity, LinearLayoutManager.HORIZONTAL, false)
        }

        // WeChat is the default payment method; the confirm button pays with Alipay only when
        // ivPaywayZfb is selected.
        mBinding.ivPaywayWx.isSelected = true
    }

    // The view model exists only after initView (BaseActivity creates it next), so the requests start here.
    override fun initData() {
        // 会员类型初始化价格逻辑
        when (UserSessionManager.getCurrentUser().user_type) {
            // Types 0, 1, 2 and any other value load the purchase price list; only type 3 takes
            // the renewal path.
            1, 2 -> viewModel.getVipPrice(false)
            3 -> {
                viewModel.getVipRenew()
                // Set synchronously here, before the visibility block below reads it. The renewal
                // response arrives later and relies on the same flag for the button label.
                isRenewing = true
            }
            0 -> viewModel.getVipPrice(false)
            else -> {
                viewModel.getVipPrice(false)
            }
        }

        if (isRenewing) {
            mBinding.llVipPrice.visibility = View.GONE
            mBinding.ivVipRenewRight.visibility = View.VISIBLE
            mBinding.tvVipRightTitle.visibility = View.GONE
            mBinding.ivRight.visibility = View.GONE
        } else {
            mBinding.llVipPrice.visibility = View.VISIBLE
            mBinding.ivVipRenewRight.visibility = View.GONE
            mBinding.tvVipRightTitle.visibility = View.VISIBLE
            mBinding.ivRight.visibility = View.VISIBLE
        }

        // Requested for every user type; its result drives showUserInfo.
        viewModel.getPersonalInfo()
    }

    override fun getViewBinding() = ActivityVipCenterBinding.inflate(layoutInflater)

    override fun useEventBus(): Boolean = true

    override fun initResponseListener() {
        super.initResponseListener()
        // 获取会员个人信息
        viewModel.userInfoData.observe(this) { bean ->
            bean?.let {
                // Null responses are skipped, so the previous header stays on screen.
                userInfo = it
                showUserInfo(userInfo!!)
            }
        }
        // 非会员获取会员开通价格
        viewModel.vipPriceData.observe(this) { resp ->
            priceAdapter.setList(resp.price)
            // Each new list preselects its first package, so confirming without choosing pays for
            // item 0. For example, a list of three plans highlights plan 0 and shows its money in
            // the total.
            selectedPosition = 0
            priceAdapter.selectedPosition = selectedPosition
            selectedPrice = priceAdapter.getItem(0)
            priceAdapter.notifyDataSetChanged()
            resp.record?.let { setupRecords(it) }
            // The comparison image goes to ivRight here and to ivVipRenewRight in the renewal
            // branch, matching whichever of the two initData left visible.
            ImageLoader.loadImage(mBinding.ivRight, resp.comparison)
            updatePriceDisplay()
        }
        // 会员获取续费数据
        viewModel.vipRenewResultData.observe(this) { resp ->
            resp.record?.let { setupRecords(it) }
            // A renewal has one price, so it is set directly with no list selection.
            selectedPrice = resp.price
            ImageLoader.loadImage(mBinding.ivVipRenewRight, resp.comparison)
            updatePriceDisplay()
        }
        // 支付宝
        viewModel.alipayResultData.observe(this) { alipayBean ->
            hideLoading()
            alipayBean?.let {
                // goodsId is stored before the payment app starts so that the later result event
                // queries this order.
                goodsId = it.goods_id
                PayUtil.aliPay(this, it.paystring)
            }
        }
        // 微信支付
        viewModel.wechatPayResultData.observe(this) { wechatPayBean ->
            hideLoading()
            wechatPayBean?.let {
                goodsId = it.goods_id
                // Without the app no payment is launched; only a toast is shown.
                if (isWechatInstalled(this)) {
                    val payArray = it.pay_array
                    // Fields are passed by position, so their order must match the
                    // WechatPayRequest constructor.
                    val wechatPayRequest = WechatPayRequest(
                        payArray.appid,
                        payArray.partnerid,
                        payArray.prepayid,
                        payArray.timestamp,
                        payArray.noncestr,
                        payArray.packageName,
                        payArray.sign
                    )
                    PayUtil.weChatPay(this, wechatPayRequest)
                } else {
                    ToastUtils.showToast("您没有安装微信，请先安装！")
                }
            }
        }
        // 支付结果
        viewModel.orderStatusData.observe(this) { result ->
            hideLoading()
            result?.let {
                // Status 1 means success: other screens are told through UpdateEvent and this one
                // closes. Any other status shows the server's message and keeps the screen open
                // for another try.
                if (it.status == 1) {
                    EventBusUtil.post(UpdateEvent())
                    MessageToast.showMessage(this, "会员开通成功")
                    finish()
                } else {
                    ToastUtils.showToast(it.msg)
                }
            }
        }
    }

    private fun showUserInfo(userInfo: PersonalInfoBean) {
        mBinding.tvName.text = "${userInfo.mobile}"
        mBinding.ivAvatar.visibility = View.VISIBLE
        ImageLoader.loadImage(mBinding.ivVip, userInfo.vip_icon)

        // Type 3 shows a permanent membership and hides the package list and bottom bar. Type 0
        // shows the non-member text, and every other type prints the expiry time. rvVipPackage is
        // only hidden here and never shown again.
        when (userInfo.user_type) {
            3 -> {
                mBinding.ivVip.visibility = View.VISIBLE
                mBinding.rvVipPackage.visibility = View.GONE
                mBinding.tvVipExpiresTime.text = "会员到期时间：永久有效"
                mBinding.flBottom.visibility = View.GONE
            }
            0 -> {
                mBinding.ivVip.visibility = View.GONE
                mBinding.tvVipExpiresTime.text = "您还不是会员噢"
                mBinding.flBottom.visibility = View.VISIBLE
            }
            else -> {
                mBinding.ivVip.visibility = View.VISIBLE
                mBinding.flBottom.visibility = View.VISIBLE
                // vip_expires_time is multiplied by 1000 before formatTime, so 1700000000 becomes
                // 1700000000000.
                mBinding.tvVipExpiresTime.text = "会员到期时间：${TimeUtils.formatTime(userInfo.vip_expires_time!! * 1000)}"
            }
        }
    }

    override fun initListener() {
        // 微信支付点击
        mBinding.flWxPay.let { view ->
            var isClicked = false
            // Each listener captures its own isClicked flag, so a tap within 600 ms of the last
            // accepted tap is ignored.
            view.setOnClickListener {
                MainScope().launch {
                    if (isClicked) return@launch
                    // The two indicators are kept mutually exclusive; confirm reads only
                    // ivPaywayZfb.
                    mBinding.ivPaywayWx.isSelected = true
                    mBinding.ivPaywayZfb.isSelected = false
                    isClicked = true
                    delay(600)
                    isClicked = false
                }
            }
        }
        // 支付宝支付点击
        mBinding.flZfbPay.let { view ->
            var isClicked = false
            view.setOnClickListener {
                MainScope().launch {
                    if (isClicked) return@launch
                    mBinding.ivPaywayWx.isSelected = false
                    mBinding.ivPaywayZfb.isSelected = true
                    isClicked = true
                    delay(600)
                    isClicked = false
                }
            }
        }
        // 消费触摸事件
        mBinding.viewShadow.setOnTouchListener { _, _ -> true }
        // 协议点击
        mBinding.tvVipProtocol.let { view ->
            var isClicked = false
            view.setOnClickListener {
                MainScope().launch {
                    if (isClicked) return@launch
                    // Opens the H5 route with the agreement address as its url extra. The 600 ms
                    // guard stops a double tap from opening two pages.
                    RouteNavigator.buildPostcard("/basic_module/H5Activity")
                        .withString("url", "https://api.vipapp.example/?s=V1.Agreement.Vip")
                        .navigation()
                    isClicked = true
                    delay(600)
                    isClicked = false
                }
            }
        }
        // adapter的点击
        priceAdapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            priceAdapter.selectedPosition = selectedPosition
            // Every row is redrawn so the old highlight clears and the new one appears; then the
            // total updates.
            selectedPrice = priceAdapter.getItem(position)
            priceAdapter.notifyDataSetChanged()
            updatePriceDisplay()
        }
        mBinding.flConfirm.setOnClickListener {
            // Guards against tapping confirm before any price response has arrived.
            if (selectedPrice == null) {
                MessageToast.showMessage(this, "请先选择会员套餐")
                return@setOnClickListener
            }
            pay(mBinding.ivPaywayZfb.isSelected, selectedPrice!!)
        }
    }

    /**
     * Returns false when the package lookup throws NameNotFoundException; otherwise it returns
     * true only if the app label is non-null and differs from "Market".
     */
    fun isWechatInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            val appName = packageInfo.applicationInfo.loadLabel(packageManager) as String?
            "Market" != appName && appName != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun pay(isAlipay: Boolean, priceBean: VipPriceBean) {
        if (isAlipay) {
            // Both channels send the plan's paytype and vipResource; the reply arrives through
            // alipayResultData or wechatPayResultData.
            viewModel.alipay(priceBean.paytype, vipResource)
        } else {
            viewModel.wechatPay(priceBean.paytype, vipResource)
        }
    }

    private fun setupRecords(records: ArrayList<UserBean>) {
        // Called from both price responses. Each call builds a new adapter and layout manager,
        // replacing the previous ones.
        recordAdapter = RecordAdapter(this, records)
        val layoutManager = ScollLinearLayoutManager(this)
        layoutManager.speedFactor = 25f
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The target position near Int.MAX_VALUE keeps the smooth scroll moving down the list
        // toward its end rather than stopping at a nearby item.
        with(mBinding.rvOpenRecord) {
            this.layoutManager = layoutManager
            setHasFixedSize(false)
            adapter = recordAdapter

            // 缓慢滚动展示开通记录
            smoothScrollToPosition(Int.MAX_VALUE - 1)
        }
    }

    override fun initParams() {
        // 读取会员来源参数，支付时传给接口
        intent.extras?.let {
            // With extras but no VipResource key the value is 1; with no extras at all it stays at
            // its initial 0.
            vipResource = it.getInt("VipResource", 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: ClickEvent) {
        // Both payment result events query the same way, using the goodsId saved by the most
        // recent order response; the answer comes back through orderStatusData.
        viewModel.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }

    private fun updatePriceDisplay() {
        // Shows the chosen package's money; the button label reads as a renewal or a first
        // purchase depending on isRenewing.
        mBinding.tvSelectedMoney.text = "￥${selectedPrice?.money}"
        if (isRenewing) {
            mBinding.tvPay.text = "立即续费"
        } else {
            mBinding.tvPay.text = "立即开通"
        }
    }

}
