/*
 * Shows a full-width sheet of VIP price plans, lets the user pick one and a payment method, and
 * runs the purchase through VipCenterViewModel. onCreate registers with the event bus, reads the
 * VipResource extra and attaches the LiveData observers. Only after that does setupViews request
 * prices, and the price observer builds the list. Confirming a plan opens PayWayDialog, whose
 * choice starts an Alipay or WeChat order, and the returned goods_id is kept in goodsId. A payment
 * result event then queries that order's status, and status 1 posts UpdateEvent and closes the
 * screen.
 */
package com.norteria.mod_vip.ui.level

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanrotro.basicmodule.R
import com.norteria.mod_vip.databinding.ActivityVipLevelPriceChoiceDialogBinding
import com.norteria.mod_vip.ui.VipCenterViewModel
import com.norteria.mod_vip.ui.adapter.VipLevelPriceChoiceAdapter
import com.norteria.mod_vip.ui.dialog.PayWayDialog
import app.util.ChannelUtils
import app.util.ToastUtils
import app.route.RouteNavigator
import event.EventBus as EventBusHelper
import event.UpdateEvent
import event.ClickEvent
import alipay.AlipayEvent
import pay.PayUtil
import dialog.DialogHelper
import dialog.LoadingDialog
import app.vip.AlipayBean
import app.vip.OrderStatusBean
import app.vip.ProductInfo
import app.vip.VipPriceBean
import app.vip.WechatPayWrapperBean
import app.vip.WechatPayRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

/**
 * Registered under a route path so other modules can open it through the router instead of by
 * class reference.
 */
@Route(path = "/vip/VipLevelPriceChoiceDialogActivity")
class VipLevelPriceChoiceDialogActivity : FragmentActivity(), ViewModelStoreOwner {

    private lateinit var mBinding: ActivityVipLevelPriceChoiceDialogBinding
    private lateinit var viewModel: VipCenterViewModel

    //会员资源
    private var vipResource = 0
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set from the latest Alipay or WeChat order response and read by both payment event handlers;
     * empty until an order has been created.
     */
    var goodsId: String = ""

    private var productInfo: ProductInfo? = null
    /**
     * The plan the confirm button pays for: null until prices load, then the first price by
     * default, replaced on each item tap.
     */
    private var selectedVipPrice: VipPriceBean? = null



    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The slide-in enter animation pairs with the slide-out exit used in onBackPressed.
        overridePendingTransition(R.anim.slide_bottom_in, 0)
        super.onCreate(savedInstanceState)
        // Registered early so payment result events reach onAlipayEvent and onWechatPayEvent while
        // the screen lives; onDestroy undoes it.
        EventBusHelper.register(this)
        loadArguments()
        configureWindow()
        mBinding = createViewBinding()
        setContentView(mBinding.root)

        loadingDialog = LoadingDialog(this)
        // Scoped to this activity, so the observers below receive its LiveData for the activity's
        // lifetime.
        viewModel = ViewModelProvider(this).get(VipCenterViewModel::class.java)
        initShaper(savedInstanceState)
        initData()
        // Observers are attached before setupViews starts the price request.
        initResponseListener()




        setupViews()
    }

    fun createViewBinding(): ActivityVipLevelPriceChoiceDialogBinding {
        return ActivityVipLevelPriceChoiceDialogBinding.inflate(layoutInflater)
    }


    override fun onDestroy() {
        if (EventBusHelper.isRegistered(this)) {
            EventBusHelper.unregister(this)
        }
        // Dismissed before super.onDestroy and the reference cleared, so later showLoading or
        // hideLoading calls do nothing.
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        super.onDestroy()
    }

    /** 加载对话框 */
    open fun showLoading() {
        // Once finish() has been called, for example after a successful payment, the dialog is no
        // longer shown.
        if (!isFinishing) {
            loadingDialog?.show()
        }
    }

    /** 加载对话框 */
    open fun showLoading(msg: String) {
        if (isFinishing) {
            return
        }
        loadingDialog?.show()
    }

    open fun hideLoading() {
        if (!isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    /** 显示消息事件 */
    open fun showMessage(msg: String) {
        ToastUtils.showToast(msg)
    }

    /** 初始化界面数据 */
    open fun initData() {}

    private fun initResponseListener() {
        // 加载进度条
        viewModel.showLoading.observe(this) {
            // true shows the shared loading dialog and false hides it.
            if (it) showLoading()
            else hideLoading()
        }

        // 信息类型数据
        viewModel.showMsg.observe(this) {
            showMessage(it)
        }

        // 获取VIP价格信息
        viewModel.vipPriceData.observe(this) { res: ProductInfo? ->
            productInfo = res
            // Each price response builds a new adapter and rebinds the list and the confirm button
            // listener.
            initList()
        }

        // 获取支付宝支付请求
        viewModel.alipayResultData.observe(this) { res: AlipayBean? ->
            hideLoading()
            // A null order response only hides loading; no payment is started.
            if (null == res) {
                return@observe
            }
            // Kept so the later payment result event can query this order.
            goodsId = res.goods_id
            PayUtil.aliPay(this, res.paystring)
        }

        // 获取微信支付请求
        viewModel.wechatPayResultData.observe(this) { res: WechatPayWrapperBean? ->
            hideLoading()
            if (null == res) {
                return@observe
            }
            goodsId = res.goods_id
            // The WeChat payment is launched only when the app is found; otherwise the order
            // exists but the user just sees a toast.
            if (isWechatInstalled(this)) {
                val data = res.pay_array
                // Copies the server's pay_array fields one to one into the request handed to
                // PayUtil.
                val wechatPay = WechatPayRequest(
                    data.appid,
                    data.partnerid,
                    data.prepayid,
                    data.timestamp,
                    data.noncestr,
                    data.packageName,
                    data.sign
                )
                PayUtil.weChatPay(this, wechatPay)
            } else {
                ToastUtils.showToast("您没有安装微信，请先安装！")
            }
        }

        // 查询订单状态
        viewModel.orderStatusData.observe(this) { res: OrderStatusBean? ->
            hideLoading()
            if (null == res) {
                return@observe
            }
            // Only status 1 counts as paid; any other status shows the server's msg and leaves the
            // sheet open for another try.
            if (res.status == 1) {
                // 支付成功
                EventBusHelper.post(UpdateEvent())
                showMessage("会员开通成功")
                finish()
            } else {
                ToastUtils.showToast(res.msg)
            }
        }
    }

    private fun setupViews() {
        // The result arrives in the vipPriceData observer, which builds the list.
        viewModel.getVipPrice(false)

        // On the oppo channel the agreement row is shown and starts unchecked, so the user must
        // tick it; on any other channel it is hidden and pre-checked, so the confirm check passes
        // at once.
        if (ChannelUtils.getChannel() == "oppo") {
            mBinding.llVipProtocol.visibility = View.VISIBLE
        } else {
            mBinding.llVipProtocol.visibility = View.GONE
            mBinding.ivAgreement.isSelected = true
        }

        // 复选框协议
        mBinding.ivAgreement.setOnClickListener {
            // The icon's selected state is the agreement flag read by the pay button.
            mBinding.ivAgreement.isSelected = !mBinding.ivAgreement.isSelected
        }
        // Debounce flag captured by the listener: taps at 0 ms and 300 ms open the page once, and
        // a tap at 700 ms opens it again.
        var isSingleClick = false
        mBinding.tvVipProtocol.setOnClickListener {
            MainScope().launch {
                if (isSingleClick)
                    return@launch
                RouteNavigator.buildPostcard("/basic_module/H5Activity")
                    .withString("url", "https://api.ledger.example/?s=V1.Agreement.Vip")
                    .navigation()
                // Debounce click events
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }

    private fun initList() {
        val adapter = VipLevelPriceChoiceAdapter()
        binding@ run {}
        mBinding.rvList.adapter = adapter
        // Plans are laid out in a horizontal row.
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context, RecyclerView.HORIZONTAL, false)
        adapter.setList(productInfo!!.price)

        // 默认选中第一个Item
        if (productInfo?.price != null) {
            selectedVipPrice = productInfo?.price!![0]
            adapter.setSelectedPosition(0)
            adapter.notifyDataSetChanged()
        }

        // A tap replaces the selection and redraws every item so only the tapped one shows as
        // selected.
        adapter.setOnItemClickListener { _, _, position ->

            selectedVipPrice = adapter.getItem(position)
            adapter.setSelectedPosition(position)
            adapter.notifyDataSetChanged()
        }

        var isSingleClick = false
        // Checks run in order: debounce, agreement, then plan; the pay-way dialog opens only when
        // both the agreement and plan checks pass.
        mBinding.tvPayConfirm.setOnClickListener {
            MainScope().launch {
                if (isSingleClick)
                    return@launch
                if (!mBinding.ivAgreement.isSelected) {
                    ToastUtils.showToast("请先勾选同意会员服务协议")
                } else {
                    if (selectedVipPrice != null) {
                        showPayWayDialog(selectedVipPrice!!)
                    } else{
                        ToastUtils.showToast("请先选择会员套餐")
                    }
                }
                // Debounce click events
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }

        }
    }

    private fun initShaper(savedInstanceState: Bundle?) {
        var isSingleClick = false
        // Tapping the shaded area closes the activity, debounced like the other buttons.
        mBinding.viewShaper.setOnClickListener {
            MainScope().launch {
                if (isSingleClick)
                    return@launch
                finish()
                // Debounce click events
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }

        }
    }

    private fun configureWindow() {
        // Clearing decor padding lets the sheet reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams = window.attributes

        // 宽度横向全屏
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // 高度自适应
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 显示在顶部
        layoutParams.gravity = Gravity.TOP
        // Assigning the attributes back applies the width, height and gravity set above.
        window.attributes = layoutParams
    }

    private fun showPayWayDialog(selectedVipPrice: VipPriceBean) {
        // The dialog receives the chosen plan and returns it, with the chosen method, through
        // onPaySelected.
        val payWayDialog = PayWayDialog(selectedVipPrice)
        payWayDialog.onPayWayListener = object : PayWayDialog.OnPayWayListener {
            override fun onPaySelected(isAlipay: Boolean, vipPriceBean: VipPriceBean) {
                startPay(isAlipay, vipPriceBean)
            }
        }

        DialogHelper.show(payWayDialog, this)
    }

    private fun startPay(isAlipay: Boolean, goodsInfo: VipPriceBean) {
        // Both order requests send the plan's paytype and vipResource; responses arrive in
        // alipayResultData or wechatPayResultData.
        if (isAlipay) {
            viewModel.alipay(goodsInfo.paytype, vipResource)
        } else {
            viewModel.wechatPay(goodsInfo.paytype, vipResource)
        }
    }

    /**
     * Looks the app up by package name; a missing package throws NameNotFoundException, which
     * leaves the result false.
     */
    private fun isWechatInstalled(context: Context): Boolean {
        var isInstalled = false
        val packageName = "com.tencent.mm"
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            val applicationInfo = packageInfo.applicationInfo
            val appName = applicationInfo.loadLabel(pm) as String
            // Counts as installed only when the loaded label is not "Market".
            isInstalled = appName != null && appName != "Market"
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return isInstalled
    }





    /** 支付宝 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        // The event's contents are not read; the server is asked about goodsId and the
        // orderStatusData observer handles the answer.
        viewModel.queryOrderStatus(goodsId)
    }

    /** 微信支付结果 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: ClickEvent) {
        // A ClickEvent serves as the WeChat result signal and triggers the same status query.
        viewModel.queryOrderStatus(goodsId)
    }


    private fun loadArguments() {
        val bundle = intent.extras
        if (bundle != null) {
            // Falls back to 1 when extras exist without the key; stays 0 when there are no extras
            // at all.
            vipResource = bundle.getInt("VipResource", 1)
        }
    }
}
