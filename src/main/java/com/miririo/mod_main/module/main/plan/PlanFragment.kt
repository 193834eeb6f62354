/*
 * Shows the monthly spending budget and two plan lists (ongoing and done), and routes each user
 * action to a dialog or to a view-model call. Data flows one way: initData and the event handlers
 * ask PlanViewModel to load, its three LiveData streams push results into the on…Changed methods,
 * and those fill the budget fields and the adapters and toggle section visibility. The cached
 * budget field decides whether the budget field's editor action edits an existing budget or
 * creates a new one. initView must run before data arrives, because every list and empty-state
 * update goes through adapters that are null until it creates them.
 */
package com.miririo.mod_main.module.main.plan

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import ad.dispatch.AdDispatcher
import app.format.formatCents
import app.format.parseCents
import app.items.ItemRegistry
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BudgetRemoteBean
import com.miririo.mod_main.bean.PlanItemBean
import com.miririo.mod_main.databinding.FragmentPlanBinding
import com.miririo.mod_main.module.dialog.RewardVideoNotifyDialog
import com.miririo.mod_main.module.login.LoginDialog
import com.miririo.mod_main.module.target.TargetSaveMoneyDialog
import com.miririo.mod_main.widget.plan.CustomTypefaceSpan
import event.LoginEvent
import event.RefreshEvent
import me.AuthLoginHelper
import dialog.DialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class PlanFragment : BaseMvvmFragment<FragmentPlanBinding, PlanViewModel>() {
    /**
     * Last budget delivered by budgetLiveData, or null after logout; null sends a later budget
     * edit down the new-budget path in initListener.
     */
    private var budget: BudgetRemoteBean? = null
    /**
     * Created in initView; while null, the `== true` checks below treat the list as not empty.
     */
    private var ongoingAdapter: PlanAdapter? = null
    private var doneAdapter: PlanAdapter? = null

    /**
     * Fills the ongoing list, shows its title and RecyclerView only when the adapter holds items,
     * then recomputes the shared empty message.
     */
    private fun onOngoingPlansChanged(list: List<com.miririo.mod_main.bean.PlanItemBean>) {
        ongoingAdapter?.setList(list)
        if (ongoingAdapter?.data?.isEmpty() == true) {
            mBinding.ivPlanDoingTitle.visibility = View.GONE
            mBinding.rvPlanDoing.visibility = View.GONE
        } else {
            mBinding.ivPlanDoingTitle.visibility = View.VISIBLE
            mBinding.rvPlanDoing.visibility = View.VISIBLE
        }
        // Runs after every list change because the empty message depends on both adapters, not
        // only this one.
        updateEmptyState()
    }

    private fun onDonePlansChanged(list: List<com.miririo.mod_main.bean.PlanItemBean>) {
        doneAdapter?.setList(list)
        if (doneAdapter?.data?.isEmpty() == true) {
            mBinding.ivPlanDoneTitle.visibility = View.GONE
            mBinding.rvPlanDone.visibility = View.GONE
        } else {
            mBinding.ivPlanDoneTitle.visibility = View.VISIBLE
            mBinding.rvPlanDone.visibility = View.VISIBLE
        }
        updateEmptyState()
    }

    /**
     * Copies the budget into the four text fields and the bag icon; a null budget resets every
     * field to its blank or "0.00" state, the same values clearData uses.
     */
    private fun onBudgetChanged(budgetBean: com.miririo.mod_main.bean.BudgetRemoteBean?) {
        budget = budgetBean
        if (budgetBean != null) {
            val formatMoney = budgetBean.money.formatCents()
            val split = formatMoney.split(".")
            // Drops a zero fractional part, so a formatted value like "1200.00" is shown as
            // "1200", while "1200.50" is kept whole.
            if (split[1].parseCents() == 0L) {
                mBinding.tvBudgetEdit.setText(split[0])
            } else {
                mBinding.tvBudgetEdit.setText(formatMoney)
            }
            mBinding.tvBudgetPay.setText(budgetBean.used_money.formatCents())
            // Zero or negative amounts are shown as "0.00", so an overspent budget never displays
            // a negative balance or daily allowance.
            if (budgetBean.available_money > 0) {
                mBinding.tvBudgetBalance.setText(budgetBean.available_money.formatCents())
            } else {
                mBinding.tvBudgetBalance.text = "0.00"
            }

            // 剩余每天可花费
            if (budgetBean.daily_money > 0) {
                mBinding.tvBudgetDailyBalance.setText(budgetBean.daily_money.formatCents())
            } else {
                mBinding.tvBudgetDailyBalance.text = "0.00"
            }

            val iconRes = budgetIconRes(budgetBean.money, budgetBean.used_money)
            mBinding.ivBudgetQiandai.setImageResource(iconRes)
        } else {
            mBinding.ivBudgetQiandai.setImageResource(R.drawable.budget_qiandai_1)
            mBinding.tvBudgetEdit.setText("")
            mBinding.tvBudgetPay.text = "0.00"
            mBinding.tvBudgetBalance.text = "0.00"
            mBinding.tvBudgetDailyBalance.text = "0.00"
        }
    }

    /**
     * Applies the asset font to the hint only; the span runs from 0 to 4, which covers all four
     * characters of "请输入…".
     */
    private fun setupHint() {
        val hint = SpannableString("请输入…")
        val typeface = Typeface.createFromAsset(requireActivity().assets, "font/mk.otf")
        hint.setSpan(CustomTypefaceSpan("", typeface), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvBudgetEdit.hint = hint
    }

    /**
     * The empty message shows only when both adapters exist and both are empty; if either adapter
     * is null, the message is hidden.
     */
    private fun updateEmptyState() {
        val emptyTextView = mBinding.tvEmpty
        if (ongoingAdapter?.data?.isEmpty() == true && doneAdapter?.data?.isEmpty() == true) {
            emptyTextView.visibility = View.VISIBLE
        } else {
            emptyTextView.visibility = View.GONE
        }
    }

    /**
     * The plan is deleted only when the user confirms; cancelling the dialog sends no request.
     */
    private fun showDeleteConfirm(id: Int) {
        CommonDialog().apply {
            setContent("您确定要删除这个计划吗？")
            setPositiveClickAction {
                viewModel.planDeleteRemote(id)
            }
        }.also {
            DialogHelper.show(it, this)
        }
    }

    /**
     * The confirm action starts the external login, and its second callback reopens this same
     * dialog with the same arguments.
     */
    private fun showLoginDialog(loginType: Int, needShowBack: Boolean) {
        LoginDialog(loginType, needShowBack).apply {
            setOnShowLoading { this@PlanFragment.showLoading() }
            setOnHideLoading { this@PlanFragment.hideLoading() }
            setOnConfirm {
                AuthLoginHelper.startLogin(
                    this@PlanFragment.requireActivity(),
                    { this@PlanFragment.hideLoading() },
                    { showLoginDialog(loginType, needShowBack) }
                )
            }
        }.also {
            DialogHelper.show(it, this)
        }
    }

    private fun showPlanSettingDialog(bean: com.miririo.mod_main.bean.PlanItemBean) {
        PlanSettingDialog().apply {
            planItem = bean
            onSaveCallback = { item ->
                viewModel.setPlanRemote(item)
            }
        }.also {
            DialogHelper.show(it, this)
        }
    }

    /**
     * Offers two routes past a gated feature: the VIP callback opens the VIP center (or login),
     * and the ad callback shows an interstitial ad whose listener calls onReward or onError.
     */
    private fun showRewardVideoDialog(
        onReward: () -> Unit,
        onError: () -> Unit,
        adPos: Int,
        vipResource: Int
    ) {
        RewardVideoNotifyDialog().apply {
            mode = vipResource
            // A logged-in user goes to the VIP center with vipResource in the bundle; if that
            // route fails, the fallback opens the login dialog.
            vipCallback = {
                if (UserSessionManager.isLoggedIn()) {
                    val bundle = Bundle().apply {
                        putInt("VipResource", vipResource)
                    }
                    // The fallback opens the login dialog with login type 0.
                    RouteNavigator.navigateWithFallback(
                        "/vip/VipCenterActivity",
                        bundle
                    ) {
                        showLoginDialog(0, true)
                    }
                } else {
                    // Here the login type passed to showLoginDialog comes from the startLogin
                    // callback's argument, not a fixed 0.
                    AuthLoginHelper.startLogin(
                        this@PlanFragment.requireActivity(),
                        { this@PlanFragment.hideLoading() },
                        { showLoginDialog(it, true) }
                    )
                }
            }
            // adPos is used twice, once to look up the sort order in ItemRegistry and once as the
            // ad position.
            seeAdCallback = {
                AdDispatcher.showInterstitialAd(
                    this@PlanFragment.requireActivity(),
                    AdLoadListener(onReward, onError),
                    BaseApplication.getInstance(),
                    ItemRegistry.getSortOrder(adPos),
                    adPos
                )
            }
        }.also {
            DialogHelper.show(it, this)
        }
    }

    private fun showTargetSaveDialog(bean: com.miririo.mod_main.bean.PlanItemBean) {
        TargetSaveMoneyDialog().apply {
            targetMoney = bean.plan_money
            currentMoney = bean.save_money
            // The amount entered in the dialog is sent with this plan's id; the refreshed lists
            // arrive through the LiveData observers.
            onConfirm = { saveMoney ->
                viewModel.updatePlanMoneyRemote(saveMoney, bean.id)
            }
        }.also {
            DialogHelper.show(it, this)
        }
    }

    override fun initListener() {
        val addView = mBinding.ivPlanAdd
        // Local variable captured by the click lambda, so it persists across clicks on this
        // listener. Example: clicks at 1000 ms and 1400 ms open one dialog, and a click at 1700 ms
        // opens another, because 700 > 600.
        var lastClickTime = 0L
        addView.setOnClickListener {
            // 防止 600 毫秒内重复点击
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 600L) {
                lastClickTime = now
                showPlanSettingDialog(PlanItemBean())
            }
        }
        mBinding.tvBudgetEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 0 || actionId == 6) {
                // Only editor action codes 0 and 6 reach this branch; any other code returns false
                // so the default editor handling runs.
                if (budget != null) {  // 修改预算
                    if (!UserSessionManager.getUserSettings().isLoggedOut()) {
                        viewModel.editBudgetRemote(mBinding.tvBudgetEdit.text.toString().parseCents())
                    } else {
                        AuthLoginHelper.startLogin(
                            requireActivity(),
                            { hideLoading() },
                            { showLoginDialog(it, true) }
                        )
                    }
                } else {  // 新的预算
                    // New-budget path: text that fails to parse is caught and leaves 0, and a 0
                    // amount sends nothing, so an empty field creates no budget.
                    var editNum = 0L
                    try {
                        editNum = mBinding.tvBudgetEdit.text.toString().parseCents()
                    } catch (_: Exception) {
                    }
                    if (editNum != 0L) {
                        if (UserSessionManager.isLoggedIn()) {
                            viewModel.editBudgetRemote(editNum)
                        } else {
                            AuthLoginHelper.startLogin(
                                requireActivity(),
                                { hideLoading() },
                                { showLoginDialog(it, true) }
                            )
                        }
                    }
                }
                hideKeyboard() // 收起键盘
                // The keyboard is hidden and the action consumed on every handled code, even when
                // no request was sent.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // a recreated view does not stack duplicate observers.
        viewModel.ongoingPlansLiveData.observe(viewLifecycleOwner) {
            onOngoingPlansChanged(it)
        }
        viewModel.completedPlansLiveData.observe(viewLifecycleOwner) {
            onDonePlansChanged(it)
        }
        viewModel.budgetLiveData.observe(viewLifecycleOwner) {
            onBudgetChanged(it)
        }
    }

    /**
     * Budget and plan lists load through separate requests, and each result updates the screen on
     * its own as its LiveData emits.
     */
    override fun initData() {
        viewModel.getBudget()
        viewModel.getPlanList()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_plan
    }

    /**
     * The adapters are created before initRecyclerViews, which attaches them to the RecyclerViews
     * and wires their click callbacks.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ongoingAdapter = PlanAdapter()
        doneAdapter = PlanAdapter()
        setupHint()
        initRecyclerViews()
        // The title range runs from day 1 to the month's last day, e.g. ("03", 31) gives
        // 03月1日~03月31日.
        currentMonthAndDays().let {
            mBinding.tvBudgetTitle.text = "当月消费预算（${it.first}月1日~${it.first}月${it.second}日）"
        }
    }

    fun initExtra() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread because the handler touches views; login reloads both data
     * sets, logout wipes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginEvent) {
        if (loginStatusEvent.isLogin) {
            viewModel.getBudget()
            viewModel.getPlanList()
        } else {
            clearData()
        }
    }

    /**
     * Types 1 and 4 reload only the budget, 5 only the plans, 2 both; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        when (event.type) {
            4 -> {
                viewModel.getBudget()
            }
            5 -> {
                viewModel.getPlanList()
            }
            2 -> {
                viewModel.getBudget()
                viewModel.getPlanList()
            }
            1 -> {
                viewModel.getBudget()
            }
        }
    }

    /**
     * Resets the screen without waiting for the view model: it nulls the cached budget, blanks the
     * fields, empties both lists and forces the empty message on.
     */
    private fun clearData() {
        budget = null
        mBinding.ivBudgetQiandai.setImageResource(R.drawable.budget_qiandai_1)
        mBinding.tvBudgetEdit.setText("")
        mBinding.tvBudgetPay.text = "0.00"
        mBinding.tvBudgetBalance.text = "0.00"
        mBinding.tvBudgetDailyBalance.text = "0.00"
        ongoingAdapter?.setList(emptyList())
        doneAdapter?.setList(emptyList())
        mBinding.ivPlanDoingTitle.visibility = View.GONE
        mBinding.rvPlanDoing.visibility = View.GONE
        mBinding.ivPlanDoneTitle.visibility = View.GONE
        mBinding.rvPlanDone.visibility = View.GONE
        mBinding.tvEmpty.visibility = View.VISIBLE
    }

    /**
     * When the item is visible in ItemRegistry and the user setting is off, the reward dialog is
     * shown first; the same action is passed as both the reward and the error callback, so it runs
     * whichever way the ad ends.
     */
    private fun runWithRewardCheck(action: () -> Unit, itemId: Int, vipResource: Int) {
        if (ItemRegistry.isVisible(itemId) && !UserSessionManager.getUserSettings().isHideInRecent()) {
            showRewardVideoDialog(action, action, itemId, vipResource)
        } else {
            action.invoke()
        }
    }

    /**
     * Picks the bag image from the share of the budget still unspent. Example: budget 10000 with
     * 2000 used leaves 0.8, giving icon 4; 4000 used leaves 0.6, giving icon 3; 6000 used leaves
     * 0.4, giving icon 2.
     */
    private fun budgetIconRes(budgetMoney: Long, currentMoney: Long): Int {
        // Checked before the division, so a zero budget with zero spent returns here instead of
        // dividing by zero.
        if (currentMoney >= budgetMoney) return R.drawable.budget_qiandai_1  // 超额使用
        val remainingShare = (budgetMoney - currentMoney).toFloat() / budgetMoney
        if (remainingShare >= 0.75) return R.drawable.budget_qiandai_4
        if (remainingShare >= 0.5) return R.drawable.budget_qiandai_3
        return R.drawable.budget_qiandai_2 // 默认图
    }

    fun currentMonthAndDays(): Pair<String, Int> {
        // java.time needs API 26, so older devices use the threeten backport; both branches return
        // the zero-padded "MM" month and the day count of the current month.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val current = org.threeten.bp.LocalDate.now()
            val month = current.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("MM"))
            val days = current.lengthOfMonth()
            return Pair(month, days)
        } else {
            val date = LocalDate.now()
            val month = date.format(DateTimeFormatter.ofPattern("MM"))
            val days = date.lengthOfMonth()
            return Pair(month, days)
        }
    }

    // 隐藏键盘
    private fun hideKeyboard() {
        // Acts only when the budget field is the input method's active view; otherwise neither
        // focus nor keyboard is touched.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 检查当前是否有输入框获得焦点
        if (imm.isActive(mBinding.tvBudgetEdit)) {
            // 清除焦点
            mBinding.tvBudgetEdit.clearFocus()
            // 隐藏键盘
            imm.hideSoftInputFromWindow(mBinding.tvBudgetEdit.windowToken, 0)
        }
    }

    private fun initRecyclerViews() {
        mBinding.rvPlanDoing.run {
            adapter = ongoingAdapter
            layoutManager = LinearLayoutManager(context)
        }
        mBinding.rvPlanDone.run {
            adapter = doneAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Done plans only support delete; save, edit and delete are wired only on the ongoing
        // adapter.
        doneAdapter?.onDeleteClick = { showDeleteConfirm(it.id) }
        ongoingAdapter?.run {
            onDeleteClick = { showDeleteConfirm(it.id) }
            // Saving money toward a plan goes through the reward check with item id 8 and VIP
            // resource 7 before the amount dialog opens.
            onSaveClick = { target ->
                runWithRewardCheck({
                    showTargetSaveDialog(target)
                }, 8, 7)
            }
            onEditClick = { showPlanSettingDialog(it) }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlanBinding {
        return FragmentPlanBinding.inflate(inflater, container, false)
    }
}
