/*
 * Previews an imported bill file before it is committed to the ledger. The launch extras supply
 * the import log id and file details, and initData asks the view model for statistics. The
 * observed result is cached in statistics and shown as income and expense counts and amounts.
 * Three list fragments share the same log id, one per tab category, inside a ViewPager2 linked to
 * a MagicIndicator tab bar. The import button checks the cached statistics, disables itself and
 * calls importBill; the observers then post a refresh event, return RESULT_OK and close the page.
 */
package com.miririo.mod_main.module.input_bill

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BillImportStatisticsBean
import com.miririo.mod_main.databinding.ActivityInputBillPreviewBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import app.util.DensityUtils
import event.EventBus as AppEventBus
import event.RefreshEvent
import app.util.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 账单导入预览页
 * 加载导入统计 → 确认后调用 importBill 入账
 */
@Route(path = "/home/InputBillPreviewActivity")
class InputBillPreviewActivity : BaseViewMvvmActivity<ActivityInputBillPreviewBinding, InputBillPreviewViewModel>() {

    /**
     * Intent extra keys read in initParams, plus the tab codes 1 to 3 that each preview fragment
     * receives through newInstance.
     */
    companion object {
        // 传递文件描述的 key
        const val KEY_FILE_DESC = "extra_file_desc"
        // 传递文件类型
        const val KEY_FILE_TYPE = "extra_file_type"
        // 传递文件路径
        const val KEY_FILE_PATH = "extra_file_path"
        // 传递文件名称
        const val KEY_FILE_NAME = "extra_file_name"
        // 导入日志 ID
        const val KEY_INPUT_LOG_ID = "extra_input_log_id"

        // Tab 位置：1-收入 2-支出 3-不计收支
        const val TAB_INCOME = 1
        const val TAB_EXPENSE = 2
        const val TAB_UNCOUNTED = 3

    }

    /**
     * These fields keep their defaults (0 or empty) when the intent has no extras or lacks a key;
     * a log id of 0 makes loadStatistics stop with a toast.
     */
    private var fileType: Int = 0
    private var filePath: String = ""
    private var fileName: String = ""
    private var inputLogId: Int = 0

    // Tab 相关
    private val tabTitles = arrayListOf("收入", "支出", "不计收支")
    /**
     * Fragment order matches tabTitles, so index 0 is income, 1 is expense and 2 is uncounted, as
     * the navigator titles rely on.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var pagerHelper: ViewPagerFragmentHelper
    /**
     * Stays null until the statistics observer delivers a value; the import click treats null as
     * still loading.
     */
    private var statistics: BillImportStatisticsBean? = null

    // region initData
    override fun getViewBinding(): ActivityInputBillPreviewBinding =
        ActivityInputBillPreviewBinding.inflate(layoutInflater)

    override fun initParams() {
        // The file description goes straight into the header view, while the other extras are
        // stored for loadStatistics, setupViewPager and the import call.
        intent?.extras?.let { bundle ->
            mBinding.tvFileDesc.text = bundle.getString(KEY_FILE_DESC)
            fileType = bundle.getInt(KEY_FILE_TYPE, 0)
            filePath = bundle.getString(KEY_FILE_PATH, "") ?: ""
            fileName = bundle.getString(KEY_FILE_NAME, "") ?: ""
            inputLogId = bundle.getInt(KEY_INPUT_LOG_ID, 0)
        }
    }

    override fun initData() {
        // 加载导入预览统计
        loadStatistics()
    }

    override fun initListener() {

        mBinding.ivHelp.setOnClickListener { clickView ->
            onQaClicked(clickView)
        }
        val flImport = mBinding.flImport
        // 600ms 内忽略重复点击
        var isSingleClick = false
        flImport.setOnClickListener {
            MainScope().launch {
                // The flag is set only after the checks run. For example, a click at 0 ms sets it,
                // a click at 300 ms returns here, and a click at 700 ms is handled again.
                if (isSingleClick) return@launch
                val bean = statistics
                if (bean == null) {
                    with(ToastUtils) { showToast("统计信息加载中，请稍候") }
                } else {
                    val incomeNum = bean.income_num
                    val payNum = bean.expenses_num
                    // For example, with 0 income and 0 expense entries the sum is 0 and nothing is
                    // submitted; with 3 and 0 the import proceeds.
                    if (incomeNum + payNum == 0) {
                        with(ToastUtils) { showToast("没有可导入的账单") }
                    } else {
                        // 禁用按钮防止重复提交
                        mBinding.flImport.isEnabled = false
                        // The button stays disabled until onImportDone receives a result from
                        // importSuccess.
                        viewModel.importBill(inputLogId)
                    }
                }

                isSingleClick = true
                delay(600)
                isSingleClick = false
            }

        }
    }

    /**
     * Three view model LiveData streams drive the page: statistics fills the summary,
     * importSuccess ends the import, and loading is routed to onImportSucceeded.
     */
    override fun initResponseListener() {
        super.initResponseListener()
        // 观察统计数据加载结果
        viewModel.statistics.observe(this) { result ->
            onStatisticsLoaded(result)
        }
        // 观察导入成功结果
        viewModel.importSuccess.observe(this) { success ->
            onImportDone(success)
        }
        // 观察导入结果
        viewModel.loading.observe(this) {
            onImportSucceeded(it)
        }
    }

    /**
     * Called with each loading value. True posts RefreshEvent(2), sets RESULT_OK and finishes the
     * page; false does nothing.
     */
    private fun onImportSucceeded(success: Boolean) {
        if (success) {
            // 发送刷新事件
            AppEventBus.post(RefreshEvent(2))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Accepts null, which clears the cached statistics; refreshSummary then leaves the views
     * unchanged.
     */
    private fun onStatisticsLoaded(result: BillImportStatisticsBean?) {
        statistics = result
        // 刷新顶部统计摘要
        refreshSummary()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化 ViewPager
        setupViewPager()
        // 设置标题
        setTitle("账单预览")
    }
    // endregion

    /**
     * 加载导入预览统计
     */
    private fun loadStatistics() {
        // A non-positive id means no import record to query, so no statistics request is sent and
        // statistics stays null.
        if (inputLogId <= 0) {
            with(ToastUtils) { showToast("导入记录ID无效") }
            return
        }
        viewModel.getBillImportStatistics(inputLogId)
    }
    /**
     * 初始化 ViewPager（收入/支出/不计收支 3 个 tab）
     */
    private fun setupViewPager() {
        // Clearing first keeps the list at exactly three fragments if this method runs again.
        fragments.clear()
        // 3 个 tab 对应 3 个 Fragment
        fragments.add(InputBillPreviewListFragment.newInstance(TAB_INCOME, inputLogId))
        fragments.add(InputBillPreviewListFragment.newInstance(TAB_EXPENSE, inputLogId))
        fragments.add(InputBillPreviewListFragment.newInstance(TAB_UNCOUNTED, inputLogId))

        pagerHelper = ViewPagerFragmentHelper(
            activity = this,
            viewPager2 = mBinding.viewPager,
            fragmentList = fragments
        ).initTab { }
        // Swiping is disabled, so pages change only through the tab title click handler.
        pagerHelper.setUserInputEnabled(false)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Height, width and corner radius all derive from one dimension; a radius of half
                // the height fully rounds the ends.
                val h = context!!.resources.getDimension(R.dimen.dimen_34dp)
                indicator.lineHeight = h
                indicator.roundRadius = h / 2
                indicator.lineWidth = h
                indicator.setColors(resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                return indicator
            }

            // The index comes from the navigator, which asks for getCount() titles, so it stays
            // within the three entries of tabTitles.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.textColor =
                    resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21)
                simplePagerTitleView.clipColor =
                    resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa)
                // The 13 dp size is converted to pixels before it is passed to the title view.
                simplePagerTitleView.setTextSize(DensityUtils.dpToPx(13f))
                simplePagerTitleView.setOnClickListener {
                    // 点击标题时切换 ViewPager 页面
                    mBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            // The tab count follows tabTitles, which must stay the same length as fragments for
            // titles and pages to line up.
            override fun getCount(): Int {
                return tabTitles.size
            }
        }
        // 绑定到 MagicIndicator
        mBinding.magicIndicator.navigator = commonNavigator

        // 设置 ViewPager 预加载页数
        mBinding.viewPager.offscreenPageLimit = fragments.size

        // 绑定 ViewPager2 联动
        ViewPager2Helper.linkViewPager2(mBinding.magicIndicator, mBinding.viewPager)
    }
    /**
     * 显示常见问题弹窗
     */
    private fun showQaDialog() {
        // Each click shows a new dialog instance under the same fragment manager tag.
        val dialog = InputQaDialog()
        dialog.show(supportFragmentManager, "InputQaDialog")
    }

    /**
     * ? 按钮点击回调
     */
    private fun onQaClicked(view: View) {
        showQaDialog()
    }

    /**
     * 导入完成后的回调
     */
    private fun onImportDone(success: Boolean) {
        // The button is re-enabled before the success check, so after a failed import the user can
        // press it again.
        mBinding.flImport.isEnabled = true
        if (success) {
            // 发送刷新事件
            AppEventBus.post(RefreshEvent(2))
            // 返回 result OK 给上一页
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    /**
     * 刷新顶部统计摘要（收入/支出金额和笔数）
     */
    private fun refreshSummary() {
        // Returns without touching the views while statistics is null.
        val bean = statistics ?: return
        val incomeNum = bean.income_num
        val incomeMoney = bean.income_money
        val payNum = bean.expenses_num
        val payMoney = bean.expenses_money
        mBinding.tvIncomeCount.setText("共收入${incomeNum}笔")
        mBinding.tvPayCount.setText("共支出${payNum}笔")
        mBinding.tvIncomeAmount.setText(formatAmount(incomeMoney, false))
        mBinding.tvPayAmount.setText(formatAmount(payMoney, true))
    }
    /**
     * 格式化金额显示（分→元）
     */
    private fun formatAmount(amountCent: Long, isPay: Boolean): String {
        // The amount is in cents, and the absolute value drops the sign. For example, -12345 gives
        // 123 yuan and 45 fen, shown as "￥123.45", and 5 gives "￥0.05".
        val yuan = Math.abs(amountCent)
        val yuanPart = yuan / 100
        val fenPart = yuan % 100
        return "￥%d.%02d".format(yuanPart, fenPart)
    }

}
