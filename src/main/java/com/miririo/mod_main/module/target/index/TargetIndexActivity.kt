/*
 * Shows the user's current saving plan and a paged history list, and sends button taps to dialogs
 * that add a plan, save money, give up, or withdraw. onResume2 asks the view model for the plan
 * and the history. The observers registered in initResponseListener then pass each result to
 * onTargetUpdated or onHistoryUpdated, which rewrite the views. The target field caches the last
 * observed plan so click handlers and dialog callbacks can check whether one exists. Each button
 * ignores repeat taps for 600 ms using its own local flag.
 */
package com.miririo.mod_main.module.target.index

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bill4.SavingPlan
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityTargetIndexBinding
import com.miririo.mod_main.module.target.TargetDoingDoneDialog
import com.miririo.mod_main.module.target.TargetDoneAnimalDialog
import com.miririo.mod_main.module.target.TargetDoneDialog
import com.miririo.mod_main.module.target.TargetSaveMoneyDialog
import com.miririo.mod_main.module.target.TargetSettingDialog
import com.miririo.mod_main.bean.TargetRemoteBean
import dialog.DialogHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.TimeUtils
import kotlin.jvm.internal.Ref

@Route(path = "/home/TargetIndexActivity")
class TargetIndexActivity : BaseViewMvvmActivity<ActivityTargetIndexBinding, TargetIndexViewModel>() {

    /**
     * Created in initHistoryList, called from onRestoreState; onHistoryUpdated uses it unchecked,
     * so reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TargetHistoryAdapter
    /**
     * Last plan pushed by targetLiveData; null means no active plan, and the save, withdraw and
     * dialog callbacks check it before acting.
     */
    private var target: SavingPlan? = null

    override fun getViewBinding(): ActivityTargetIndexBinding {
        return ActivityTargetIndexBinding.inflate(layoutInflater)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.targetLiveData.observe(this) { target -> onTargetUpdated(target) }
        viewModel.historyLiveData.observe(this) { list -> onHistoryUpdated(list) }
    }

    fun onInit() {
    }
    override fun onResume2() {
        // Both are requested again on every resume; their results reach the screen only through
        // the observers registered in initResponseListener.
        viewModel.loadCurrentTarget(this)
        viewModel.getHistoryList(this)
    }
    private fun onTargetUpdated(target: SavingPlan?) {
        // Cached before the views change, so later taps act on the same plan that is displayed.
        this.target = target
        if (target != null) {
            mBinding.llTargetDoing.visibility = View.VISIBLE
            mBinding.ivDoingEmpty.visibility = View.GONE
            mBinding.llSetTarget.visibility = View.GONE
            mBinding.viewBottom.visibility = View.GONE
            bindTarget(target)
        } else {
            mBinding.llTargetDoing.visibility = View.GONE
            mBinding.ivDoingEmpty.visibility = View.VISIBLE
            mBinding.llSetTarget.visibility = View.VISIBLE
            mBinding.viewBottom.visibility = View.VISIBLE
        }
    }


    private fun onHistoryUpdated(list: List<TargetRemoteBean>) {
        // An empty result leaves the adapter's existing rows in place instead of clearing them.
        if (list.isNotEmpty()) mAdapter.setList(list)
    }

    /**
     * Chooses the image by the fraction saved; for example, target 1000 with current 600 gives 0.6
     * and home_target_qiandai_3, while current 800 gives 0.8 and home_target_qiandai_4.
     */
    private fun progressImageRes(targetMoney: Double, currentMoney: Double): Int {
        // Checked before dividing, so a zero current amount picks the first image even when
        // targetMoney is also zero.
        if (currentMoney == 0.0) return R.drawable.home_target_qiandai_1
        val ratio = currentMoney / targetMoney
        return when {
            ratio >= 1.0   -> R.drawable.home_target_qiandai_done
            ratio >= 0.75  -> R.drawable.home_target_qiandai_4
            ratio >= 0.5   -> R.drawable.home_target_qiandai_3
            else           -> R.drawable.home_target_qiandai_2
        }
    }

    private fun bindTarget(target: SavingPlan) {
        // Strings that fail to parse count as 0.0, so an unparseable targetMoney with any positive
        // current amount lands in the reached branch.
        val targetMoneyDouble = target.targetMoney.toDoubleOrNull() ?: 0.0
        val currentMoneyDouble = target.currentMoney.toDoubleOrNull() ?: 0.0
        // Equal amounts count as reached, so the else branch covers both exactly full and
        // overfilled plans.
        if (targetMoneyDouble > currentMoneyDouble) {
            mBinding.llClick.visibility = View.VISIBLE
            mBinding.ivTakeMoney.visibility = View.GONE
            mBinding.tvNeed.text = "还需："
            mBinding.tvHasSave.text = "已存："
            // Example: target 1000 and current 250.5 give a remaining amount formatted as 750.50,
            // using the default locale.
            mBinding.tvTargetNeedMoney.text = "￥" + String.format("%.2f", targetMoneyDouble - currentMoneyDouble)
            mBinding.tvTargetCurrentMoney.text = "￥" + target?.currentMoney
            mBinding.ivQiandaiDone.visibility = View.GONE
            mBinding.ivQiandai.visibility = View.VISIBLE
            mBinding.ivQiandai.setImageResource(
                progressImageRes(targetMoneyDouble, currentMoneyDouble))
        } else {
            // Shown each time a reached plan is bound, not just on the first transition.
            showDoneDialog()
            mBinding.llClick.visibility = View.GONE
            mBinding.ivTakeMoney.visibility = View.VISIBLE
            mBinding.tvNeed.text = "已达成："
            mBinding.tvHasSave.text = "恭喜已经存满啦~"
            mBinding.tvTargetNeedMoney.text = "￥" + target?.currentMoney
            mBinding.ivQiandaiDone.visibility = View.VISIBLE
            mBinding.ivQiandai.visibility = View.GONE
        }

        mBinding.tvTargetDay.text = target.targetDay
        mBinding.tvTargetMoney.text = target.targetMoney
        mBinding.tvStartTime.text = "开始时间：" + TimeUtils.formatTime(target.createTime)
        // Percentage is truncated, so 250.5 of 1000 gives 25; the targetMoneyDouble > 0 check
        // keeps the division off zero, and any reached plan shows 100.
        val progress = if (targetMoneyDouble > currentMoneyDouble && targetMoneyDouble > 0)
            (currentMoneyDouble * 100 / targetMoneyDouble).toInt()
        else 100
        mBinding.progressBar.updateProgress(progress, resources.getColor(com.lanrotro.basicmodule.R.color.colorTheme))
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Loads the animated asset with Glide; the history list is also built here, so this hook
        // has to run before the first history result arrives.
        Glide.with(this)
            .load("file:///android_asset/target_notify.gif")
            .into(mBinding.ivTargetNotify)

        initHistoryList()
    }

    override fun initListener() {
        // 撤销目标
        var withdrawSingleClick = false
        mBinding.ivWithdrawMoney.setOnClickListener {
            // MainScope uses the main dispatcher, so the flag is read and written on one thread.
            MainScope().launch {
                // A second tap within 600 ms finds the flag set and does nothing.
                if (!withdrawSingleClick) {
                    showDoingDoneDialog()
                    withdrawSingleClick = true
                    delay(600L)
                    withdrawSingleClick = false
                }
            }
        }

        // 存钱
        var saveSingleClick = false
        mBinding.ivSaveMoney.setOnClickListener {
            MainScope().launch {
                if (!saveSingleClick) {
                    showSaveMoneyDialog()
                    saveSingleClick = true
                    delay(600L)
                    saveSingleClick = false
                }
            }
        }

        // 取钱
        var takeSingleClick = false
        mBinding.ivTakeMoney.setOnClickListener {
            MainScope().launch {
                if (!takeSingleClick) {
                    if (target != null) {
                        // The withdraw request goes out only when a plan is cached, but the
                        // animation dialog is shown either way.
                        viewModel.targetWithdrawRemote(this@TargetIndexActivity)
                    }
                    showDoneAnimalDialog()
                    takeSingleClick = true
                    delay(600L)
                    takeSingleClick = false
                }
            }
        }

        // 添加目标
        var addSingleClick = false
        mBinding.tvAdd.setOnClickListener {
            MainScope().launch {
                if (!addSingleClick) {
                    showSettingDialog()
                    addSingleClick = true
                    delay(600L)
                    addSingleClick = false
                }
            }
        }
    }

    private fun initHistoryList() {
        mAdapter = TargetHistoryAdapter()
        mBinding.rvList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@TargetIndexActivity)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Returns when the list uses any other kind of layout manager.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val loadingMore = viewModel.loadingMoreLiveData.value ?: false
                    val hasMore = viewModel.hasMoreLiveData.value ?: false
                    // Example: with 20 items, a last visible position of 17 triggers loading. The
                    // loadingMore check keeps a second request from starting while one is running.
                    // Unset LiveData values count as false, so nothing loads until hasMore has
                    // been set true.
                    if (!loadingMore && hasMore && lastVisibleItemPosition >= totalItemCount - 3) {
                        viewModel.loadMoreHistory()
                    }
                }
            })
        }
    }

    private fun showSettingDialog() {
        TargetSettingDialog().apply {
            // The dialog's callback order is day count, amount, time, but targetAddRemote takes
            // amount, time, day count.
            onConfirm = { dayCount, amount, timeInMillis ->
                viewModel.targetAddRemote(
                    this@TargetIndexActivity,
                    amount,
                    timeInMillis,
                    dayCount,
                )
            }
        }.also { DialogHelper.show(it, this@TargetIndexActivity) }
    }

    private fun showSaveMoneyDialog() {
        // Without a cached plan the dialog is never shown.
        val target = target ?: return
        TargetSaveMoneyDialog().apply {
            val targetMoneyDouble = target.targetMoney.toDoubleOrNull() ?: 0.0
            val currentMoneyDouble = target.currentMoney.toDoubleOrNull() ?: 0.0
            // 转换为分，四舍五入避免浮点误差
            this.targetMoney = Math.round(targetMoneyDouble * 100)
            this.currentMoney = Math.round(currentMoneyDouble * 100)
            // 监听确认回调
            onConfirm = { amount ->
                this@TargetIndexActivity.target?.let {
                    viewModel.saveTargetMoney(this@TargetIndexActivity, amount)
                }
            }
        }.also { DialogHelper.show(it, this@TargetIndexActivity) }
    }

    private fun showDoingDoneDialog() {
        TargetDoingDoneDialog().apply {
            onGiveUp = {
                this@TargetIndexActivity.target?.let {
                    viewModel.targetWithdrawRemote(this@TargetIndexActivity)
                }
            }
        }.also { DialogHelper.show(it, this@TargetIndexActivity) }
    }

    private fun showDoneAnimalDialog() {
        DialogHelper.show(TargetDoneAnimalDialog(), this@TargetIndexActivity)
    }

    private fun showDoneDialog() {
        DialogHelper.show(TargetDoneDialog(), this@TargetIndexActivity)
    }


    private fun showSetting() {
    }

    /**
     * Click guard whose busy flag is a Ref.BooleanRef passed in from outside, so several listeners
     * can share one lock; being nested, it can call the private showSetting.
     */
    class SingleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delay: Long,
        private val context: TargetIndexActivity
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) {
                    //处于忙碌中，忽略本次点击
                } else {
                    context.showSetting()
                    //加锁，在延时结束前忽略后续点击
                    isSingleClick.element = true
                    // Any further tap during this wait finds the flag set and is ignored.
                    delay(delay)
                    isSingleClick.element = false
                }
            }
        }
    }
}
