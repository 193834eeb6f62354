/*
 * Shows one bill and lets its owner edit or delete it. initParams reads billId from the intent
 * extras and closes the screen if it is missing; initData then asks the view model for the bill.
 * Each billDetail emission is stored in bill and drawn by bindBillToViews. Edit opens the edit
 * screen with the stored bill, delete goes through the view model, and a successful delete posts a
 * RefreshEvent and finishes. A matching BillUpdateEvent triggers a fresh load, so billId must be
 * set before initData and before any event arrives.
 */
package com.miririo.mod_main.module.bill.detail

import android.os.Bundle
import android.view.View
import app.user.session.UserSessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.databinding.ActivityBillDetailBinding
import app.util.ToastUtils
import event.EventBus as EventBusUtils
import app.route.RouteNavigator
import bill.BillChangedEvent as BillUpdateEvent
import event.RefreshEvent
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.format.formatCents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/home/BillDetailActivity")
class BillDetailActivity : BaseViewMvvmActivity<ActivityBillDetailBinding, BillDetailViewModel>() {

    /**
     * Empty means no id was supplied; it is compared as a string against incoming event ids.
     */
    var billId = ""

    /**
     * Stays null until billDetail first emits; while null, binding and the delete click do
     * nothing.
     */
    private var bill: HomeBillListBean? = null

    /**
     * Redraws from whatever bill is held at that moment; with none held it changes no views.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        bindBillToViews()
    }

    private fun bindBillToViews() {
        bill?.let { item ->
            ImageLoader.load(mBinding.categoryIcon, item.imageUrl)
            mBinding.categoryNameText.setText(item.cateName)
            // Type 2 picks the pay label and a minus sign below; any other value shows income and
            // a plus sign.
            mBinding.billTypeText.setText(getString(if (item.type == 2) R.string.pay else R.string.income))
            mBinding.moneyText.setText(
                if (item.type == 2) "-" + item.money.formatCents(false) else "+" + item.money.formatCents(false)
            )
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            // billTime is in seconds and Date needs milliseconds, so 1700000000 becomes
            // 1700000000000.
            mBinding.dateText.setText(dateFormat.format(Date(item.billTime * 1000)))

            // An empty remark hides the view instead of leaving a blank row.
            if (item.title.isEmpty()) {
                mBinding.remarkText.visibility = View.GONE
            } else {
                mBinding.remarkText.visibility = View.VISIBLE
                mBinding.remarkText.setText(item.title)
            }

            // Blank account or ledger names fall back to fixed labels so these rows are never
            // empty.
            val accountName = item.accountName.ifEmpty { "无账户" }
            val ledgerName = item.ledgerName.ifEmpty { "主账本" }
            mBinding.accountText.setText(accountName)
            mBinding.bookNameText.setText(ledgerName)

            // Only the bill's owner may edit or delete it
            val userIdSelf = UserSessionManager.getCurrentUser().user_id
            // Both branches set visibility explicitly, so a later rebind with a different owner
            // restores the buttons correctly.
            if (item.userId != userIdSelf) {
                mBinding.editText.visibility = View.GONE
                mBinding.deleteText.visibility = View.GONE
            } else {
                mBinding.editText.visibility = View.VISIBLE
                mBinding.deleteText.visibility = View.VISIBLE
            }

            // Only the value 1 marks the statistics icon as selected; any other value clears it.
            mBinding.inputTotalIcon.isSelected = (item.isStatistics == 1)
        }
    }

    override fun initParams() {
        intent?.extras?.let {
            // A missing extras bundle or key both leave billId empty.
            billId = it.getString("billId") ?: ""
        }
        if (billId.isEmpty()) {
            ToastUtils.show(this, getString(R.string.data_error))
            finish()
        }
    }

    override fun initListener() {
        mBinding.editText.setOnClickListener {
            val args = Bundle().apply {
                putString("editType", "change_category")
                // Passes the bill currently held, which is still null if the detail has not loaded
                // yet.
                putSerializable("billItem", bill)
            }
            RouteNavigator.navigate("/home/BillEditActivity", args)
        }

        mBinding.deleteText.setOnClickListener {
            bill?.let {
                viewModel.deleteBillRemote(it.billId)
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Only a true value acts; RefreshEvent(1) is posted before finish so other screens can
        // reload.
        viewModel.deleteSuccess.observe(this) {
            if (it == true) {
                ToastUtils.show(this, getString(R.string.delete_success))
                EventBusUtils.post(RefreshEvent(1))
                finish()
            }
        }
        // Every emission replaces the held bill and redraws all fields.
        viewModel.billDetail.observe(this) {
            bill = it
            bindBillToViews()
        }
    }

    override fun initData() {
        setTitle(getString(R.string.bill_detail))
        // Depends on billId having been read in initParams.
        viewModel.loadBillDetail(billId)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getViewBinding(): ActivityBillDetailBinding {
        return ActivityBillDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returning true opts this screen into EventBus delivery, which refreshBillDetailEvent needs.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread because the handler works with the view model driving the
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBillDetailEvent(event: BillUpdateEvent) {
        // Reloads from the server when the event carries this screen's bill id, so edits made
        // elsewhere show here.
        if (event.billId.toString() != billId) return
        viewModel.loadBillDetail(event.billId)
    }
}
