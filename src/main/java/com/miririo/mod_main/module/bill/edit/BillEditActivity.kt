/*
 * Records a new bill or edits an existing one: a pager holds a pay tab and an income tab, each a
 * BillPayFragment where a category is picked, and a calculator view below collects amount, remark,
 * time, book and capital account. initParams reads the launch extras that choose the mode,
 * setupFragments builds the pager and tab indicator when state is restored, and bindBillItem runs
 * 500 ms after the response listeners are set to fill the calculator and load the book. Saving
 * reads the visible tab's category and sends an add or an edit through the view model. The success
 * signal posts a refresh event, refreshes TargetCache and closes the screen. The book and capital
 * dialogs set the book and accountId fields that the save sends.
 */
package com.miririo.mod_main.module.bill.edit

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.bean.AccountIconBean
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountIconParentItem
import com.miririo.mod_main.bean.BookItemBean
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.databinding.ActivityBillEditBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import com.miririo.mod_main.module.book.BookManagerDialog
import com.miririo.mod_main.module.dialog.CapitalChoiceDialog
import com.miririo.mod_main.module.dialog.CapitalIconChoiceDialog
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import event.EventBus as AppEventBus
import event.BookChangeEvent
import event.RefreshEvent
import cache.TargetCache
import dialog.DialogHelper
import app.util.ToastUtils
import app.util.DensityUtils
import app.format.parseCents
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overlay2.ActionTypes
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

@Route(path = "/home/BillEditActivity")
class BillEditActivity : BaseViewMvvmActivity<ActivityBillEditBinding, BillEditViewModel>() {

    /**
     * Expense tab at pager index 0, created with type 2, which is also the submit type used when
     * this tab is visible.
     */
    private var payFragment: BillPayFragment? = null
    /**
     * Income tab at pager index 1, created with type 1, matching submit type 1 on save.
     */
    private var incomeFragment: BillPayFragment? = null
    /**
     * Visible pager index (0 pay, 1 income). It is updated by the page callback and by
     * bindBillItem, and it decides both the fragment whose category is saved and the submit type.
     */
    private var currentTab = 0
    private lateinit var helper: ViewPagerFragmentHelper
    /**
     * Tab opened for an existing bill; becomes 1 only when the bill's type is 1, otherwise stays
     * on the pay tab.
     */
    private var initialTab = 0
    /**
     * Bill being edited. It is read from the extras only when editType is "change_category"; null
     * makes save add a new bill instead of editing.
     */
    private var billItem: HomeBillListBean? = null
    /**
     * Category of the edited bill, pushed to both fragments; stays 0 for a new bill.
     */
    private var categoryId: Long = 0
    /**
     * Capital account picked in the capital dialog; 0 means none and is sent as is with every add
     * or edit.
     */
    private var accountId: Long = 0
    /**
     * Book last delivered by the view model; save sends its ledgerId, or 0 while it is still null.
     */
    var book: BookItemBean? = null
    /**
     * Filled in the same order as tabTitles (pay, then income), because the navigator reads the
     * count from this list and the titles by the same index.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    /**
     * Taken from the "editType" extra, default "add". "add" refreshes accounts on resume and
     * focuses the remark field; "change_category" makes initParams load billItem.
     */
    private var editType: String = "add"
    /**
     * The amount the target card's one-time deposit hands over, already formatted in yuan.
     */
    private var storageMoney: String? = null
    /**
     * ACTION_TYPE_OPEN sends the user to the main screen instead of keeping the editor open.
     */
    private var actionType = ActionTypes.ACTION_TYPE_RECORD
    /**
     * Whether the bill counts toward the balance; starts true, is toggled by the calculator and is
     * overwritten from isStatistics when editing.
     */
    private var inputTotal: Boolean = true
    /**
     * Cached icon groups for new accounts; while empty, the capital dialog's add entry fetches
     * them before it can show the chooser.
     */
    var accountIcons = ArrayList<AccountIconParentItem>()

    override fun initResponseListener() {
        super.initResponseListener()
        // Keeps the book so a later save uses its ledgerId, and shows the default name when no
        // book arrives.
        viewModel.bookItemLiveData.observe(this) { bookItem ->
            this.book = bookItem
            mBinding.calculatorView.setBookName(bookItem?.name ?: "主账本")
        }

        // Always replaces the cached icons but opens the icon chooser only when the result's
        // needShow is true.
        viewModel.accountNetLiveData.observe(this) { result ->
            accountIcons = result.accountIconList
            result.needShow.takeIf { it }?.run {
                showCapitalIconChoice()
            }
        }

        // On a successful add or edit, other screens are told to refresh before this one closes.
        viewModel.successSignal.observe(this) {
            AppEventBus.post(RefreshEvent(1))
            TargetCache.refresh(this@BillEditActivity)
            exitWithAnimation()
        }

        // 绑定账单数据
        mBinding.root.postDelayed({ bindBillItem() }, 500)
    }

    /**
     * Only add mode reloads the account list, and it does so on every resume; edit mode skips it.
     */
    override fun onResume2() {
        if (editType == "add") {
            viewModel.runRefreshAccountList()
        }
    }

    override fun initViewListener() {
        registerBackCallback()
        // Opens the category editor; the BooleanRef and 1000 ms window drop repeated taps.
        mBinding.categoryEditText.setOnClickListener(
            SingleClickListener(Ref.BooleanRef(), mBinding.categoryEditText, 1000)
        )
        // Closes the screen with the same 1000 ms guard against double taps.
        mBinding.backText.setOnClickListener(
            ActivityClickListener(Ref.BooleanRef(), mBinding.backText, 1000, this)
        )
        mBinding.calculatorView.onBookClick = {
            showBookManager()
        }
        mBinding.calculatorView.onCapitalClick = {
            showCapitalChoice()
        }
        mBinding.calculatorView.onInputTotalClick = { check ->
            inputTotal = check
        }
        mBinding.calculatorView.onSaveClick = {
            val money = mBinding.calculatorView.getFinalMoney()
            val remark = mBinding.calculatorView.getRemark()
            val time = mBinding.calculatorView.time / 1000

            val submitType: Int
            val selectedCategoryId = if (currentTab == 1) {
                // Income tab: submit type 1 with the income fragment's category, or 0 when it has
                // none.
                submitType = 1
                incomeFragment?.getSelectedCategoryId() ?: 0L
            } else {
                // Pay tab, or any other index: submit type 2 with the pay fragment's category.
                submitType = 2
                payFragment?.getSelectedCategoryId() ?: 0L
            }

            when {
                // Checks run in order, so a zero amount is reported before a missing category, and
                // no request is sent until both pass.
                money == 0L -> {
                    ToastUtils.show(this, getString(R.string.toast_input_money))
                }

                selectedCategoryId == 0L -> {
                    ToastUtils.show(this, getString(R.string.toast_select_category))
                }

                // No bill passed in, so this is a new bill; a null book sends ledger 0.
                billItem == null -> {
                    viewModel.addBillRemote(
                        submitType,
                        selectedCategoryId,
                        remark,
                        money,
                        time,
                        book?.ledgerId ?: 0L,
                        accountId,
                        inputTotal
                    )
                }

                else -> {
                    // Editing keeps the id of the bill passed in and replaces all of its other
                    // fields.
                    val billId = billItem!!.billId
                    viewModel.editBillRemote(
                        billId,
                        submitType,
                        selectedCategoryId,
                        remark,
                        money,
                        time,
                        book?.ledgerId ?: 0L,
                        accountId,
                        inputTotal
                    )
                }
            }
        }
    }

    override fun getViewBinding(): ActivityBillEditBinding {
        return ActivityBillEditBinding.inflate(layoutInflater)
    }

    /**
     * Titles are added pay first and income second so they line up with the fragment order built
     * in setupFragments.
     */
    override fun initParams() {
        tabTitles.add(getString(R.string.pay))
        tabTitles.add(getString(R.string.income))
        // Without extras, the defaults stay: add mode, no stored amount and the record action.
        intent?.extras?.let {
            editType = it.getString("editType", "add")
            storageMoney = it.getString("storageMoney")
            actionType = it.getInt(ActionTypes.EXTRA_ACTION_TYPE, ActionTypes.ACTION_TYPE_RECORD)
        }
        // The notification's body opens the app; only its "记一笔" action stays in the editor.
        if (actionType == ActionTypes.ACTION_TYPE_OPEN) {
            RouteNavigator.navigate("/home/MainActivity")
            finish()
        }
        // 编辑账单
        if (editType == "change_category") {
            // API 33 and later use the typed getSerializable; older versions cast and get null
            // when the value is not a HomeBillListBean.
            intent?.extras?.let {
                billItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "billItem",
                        HomeBillListBean::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("billItem") as? HomeBillListBean
                }
            }
        }
    }

    private fun registerBackCallback() {
        // The system back action uses the same slide-down exit as the back text, instead of the
        // default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitWithAnimation()
            }
        })
    }

    /**
     * Both fragments are built with the current categoryId and editType. Choosing or adding a
     * category on either tab shows the calculator, and switching tabs hides it again until a
     * category is chosen there.
     */
    private fun setupFragments() {
        // 创建两个Fragment
        payFragment = BillPayFragment.newInstance(categoryId, 2, editType)
        incomeFragment = BillPayFragment.newInstance(categoryId, 1, editType)

        // 添加Fragment到ViewPager
        fragments.add(payFragment!!)
        fragments.add(incomeFragment!!)

        payFragment?.onAddCallback = {
            mBinding.calculatorView.visibility = View.VISIBLE
        }

        incomeFragment?.onAddCallback = {
            mBinding.calculatorView.visibility = View.VISIBLE
        }

        // 监听Fragment里面类型的切换
        payFragment?.onCategoryChanged = { id, _ ->
            payFragment?.setCategoryId(id)
            mBinding.calculatorView.visibility = View.VISIBLE
        }

        incomeFragment?.onCategoryChanged = { id, _ ->
            incomeFragment?.setCategoryId(id)
            mBinding.calculatorView.visibility = View.VISIBLE
        }

        // 使用 ViewPagerFragmentHelper 初始化 ViewPager2
        helper = mBinding.viewPager.let {
            // The page callback records the new index in currentTab and resets the scroll of the
            // fragment now shown.
            ViewPagerFragmentHelper(
                activity = this@BillEditActivity,
                viewPager2 = it,
                fragmentList = fragments
            ).initTab { position ->
                currentTab = position
                mBinding.calculatorView.visibility = View.GONE
                if (currentTab == 0) {
                    payFragment?.resetScrollState()
                } else {
                    incomeFragment?.resetScrollState()
                }
            }
        }

        // Swiping between the pay and income tabs stays enabled alongside title taps.
        helper.setUserInputEnabled(true)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles across the whole width of the indicator.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator? {
                val lpi = LinePagerIndicator(context)
                // The indicator is a pill 34dp high with its corner radius set to half of that, so
                // its ends are fully round; its width is 115dp.
                val dimension = context!!.resources.getDimension(R.dimen.dimen_34dp)
                lpi.lineHeight = dimension
                lpi.roundRadius = dimension / 2
                lpi.lineWidth = context.resources.getDimension(R.dimen.dimen_115dp)
                lpi.setColors(
                    getResources().getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21)
                )
                return lpi
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                // A ClipPagerTitleView draws its text in clipColor where the indicator covers it
                // and in textColor elsewhere.
                val cpt = ClipPagerTitleView(context)
                cpt.text = tabTitles[index]
                cpt.textColor = getResources().getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21)
                cpt.clipColor = getResources().getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa)
                cpt.textSize = DensityUtils.dpToPx(this@BillEditActivity, 13f).toFloat()
                // Tapping a title moves the pager; the bind below keeps the indicator in step when
                // the user swipes instead.
                cpt.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return cpt
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator

        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }


    override fun onRestoreState(savedInstanceState: Bundle?) {
        setupFragments()
    }

    /**
     * A stored amount from extras is parsed to cents and shown first. A new bill then just loads
     * the current book. An existing bill picks its tab from the type and gives its category to
     * both fragments, fills amount, remark, time and balance flag, and loads its own book.
     */
    private fun bindBillItem() {
        storageMoney?.let {
            mBinding.calculatorView.visibility = View.VISIBLE
            mBinding.calculatorView.setMoneyFromCent(it.parseCents())
        }
        // The return comes after the stored amount is applied, so a new bill still shows that
        // amount.
        if (billItem == null) {
            // A new bill goes to the current book.
            viewModel.getCurrentSelectBook()
            return
        }
        categoryId = billItem!!.cateId
        // Only type 1 (income) opens tab 1; every other type opens the pay tab.
        if (billItem!!.type == 1) {
            initialTab = 1
        }
        mBinding.viewPager.setCurrentItem(initialTab)
        currentTab = initialTab
        incomeFragment?.setCategoryId(categoryId)
        payFragment?.setCategoryId(categoryId)
        mBinding.calculatorView.visibility = View.VISIBLE
        mBinding.calculatorView.setMoneyFromCent(billItem!!.money)
        mBinding.calculatorView.setRemark(billItem!!.title)
        // billTime is in seconds while the calculator holds milliseconds, e.g. 90 becomes 90000;
        // save divides by 1000 again.
        mBinding.calculatorView.time = billItem!!.billTime * 1000
        // Only isStatistics == 1 counts the bill toward the balance.
        mBinding.calculatorView.setIncludeInBalance(billItem!!.isStatistics == 1)
        if (editType == "add") {
            mBinding.calculatorView.focusRemark()
        }
        // Loads the bill's own ledger so that saving keeps the bill in its book.
        viewModel.getCurrentSelectBook(billItem!!.ledgerId)
    }

    private fun exitWithAnimation() {
        finish()
        // No enter animation (0) and the exit_to_bottom slide for this screen.
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }

    /**
     * Item id -1 is the add-account entry, 0 clears the account and shows no icon, and any other
     * id selects that account and its icon.
     */
    private fun showCapitalChoice() {
        val capitalChoiceDialog = CapitalChoiceDialog()
        capitalChoiceDialog.setSelectedAccountId(accountId)
        capitalChoiceDialog.onItemClick = onItemClick@{ item ->
            when (item.id) {
                -1L -> {
                    // Users below level 5 who already have 6 or more accounts get a toast and the
                    // VIP center instead; e.g. level 3 with 5 accounts goes on, with 6 it is
                    // stopped.
                    if (UserSessionManager.getCurrentUser().level < 5) {
                        if (capitalChoiceDialog.accountCount >= 6) {
                            ToastUtils.show(this, "V5会员不限制添加账户个数，快去升级吧~")
                            RouteNavigator.navigate("/vip/VipCenterActivity")
                            return@onItemClick
                        }
                    }
                    // 拉取资产图标
                    if (accountIcons.isNullOrEmpty()) {
                        // Fetch with true; the icon observer then opens the chooser once the icons
                        // arrive.
                        viewModel.getAccountIcon(true)
                        return@onItemClick
                    }
                    // 显示资产图标选择弹窗
                    showCapitalIconChoice()

                }

                0L -> {
                    accountId = 0L
                    mBinding.calculatorView.setAccountIcon("")
                }

                else -> {
                    accountId = item.id
                    mBinding.calculatorView.setAccountIcon(item.image_url)
                }
            }
        }
        // A changed item in the dialog deletes that capital account by id.
        capitalChoiceDialog.onItemChange = { item ->
            viewModel.deleteCapital(item.id)
        }
        DialogHelper.show(capitalChoiceDialog, this@BillEditActivity)
    }

    private fun showBookManager() {
        val bookManagerDialog = BookManagerDialog.newInstance()
        bookManagerDialog.listener = object : BookManagerDialog.BookManagerListener {
            // Shows the new book's name at once, reloads it so save uses its ledgerId, and tells
            // other screens the book changed.
            override fun onBookSelect(bookId: Long, bookName: String) {
                mBinding.calculatorView.setBookName(bookName)
                viewModel.getCurrentSelectBook(bookId)
                AppEventBus.post(BookChangeEvent())
                bookManagerDialog.dismissAllowingStateLoss()
            }

            // Toggling a book's check state only announces a book change; it does not change this
            // screen's book.
            override fun onBookCheckChange(bookId: Long, isCheck: Boolean) {
                AppEventBus.post(BookChangeEvent())
            }

            // A tap outside the dialog list opens the full book manager screen.
            override fun onClickOutside() {
                RouteNavigator.navigate("/home/BookManagerActivity")
            }
        }
        DialogHelper.show(bookManagerDialog, this)
    }

    private fun showCapitalIconChoice() {
        // The chooser uses the cached icon groups, and a chosen icon goes to CapitalEditNavigator.
        val capitalChoice = CapitalIconChoiceDialog()
        capitalChoice.parentItems = accountIcons
        capitalChoice.onIconSelected = CapitalEditNavigator
        DialogHelper.show(capitalChoice, this@BillEditActivity)
    }

    companion object

    /**
     * Debounced click that opens the category editor. Each click launches on the main dispatcher,
     * so the flag is checked and set before any later click runs; clicks within delayMillis return
     * early.
     */
    internal class SingleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                RouteNavigator.navigate("/home/CategoryEditActivity")
                isSingleClick.element = true // 开始防抖
                delay(delayMillis)
                isSingleClick.element = false // 结束防抖
            }
        }
    }

    private fun exitScreen() {
        exitWithAnimation()
    }

    /**
     * Same debounce as SingleClickListener, but it closes the given activity instead of
     * navigating.
     */
    internal class ActivityClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: BillEditActivity
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                activity.exitScreen()
                isSingleClick.element = true // 开始防抖
                delay(delayMillis)
                isSingleClick.element = false // 结束防抖
            }
        }
    }


    /**
     * Icon selection handler: passes the icon bean as a Serializable and the group title to the
     * capital edit screen.
     */
    object CapitalEditNavigator : (String, AccountIconBean) -> Unit {
        override fun invoke(title: String, item: AccountIconBean) {
            val bundle = Bundle()
            bundle.putSerializable("accountIconBean", item)
            bundle.putString("accountTypeStr", title)
            RouteNavigator.navigate("/home/CapitalEditActivity", bundle)
        }
    }
}
