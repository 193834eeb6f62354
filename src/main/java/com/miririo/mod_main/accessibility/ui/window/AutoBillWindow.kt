/*
 * Shows a bottom dialog that pre-fills a bill from a TransactionRecord and submits it to the
 * server. bindView builds the binding, a two-page expense/income category pager fed from
 * CategoryListCache, and debounced tap handlers; applyAnalysisResult then copies the amount, time,
 * remark and matched categories into the views and into analysisResult. analysisResult,
 * expenseCategoryId and incomeCategoryId are the shared state: the pickers and the calculator
 * write to them, and the save handler reads them together with the current page. A successful save
 * posts the bill, stores a remark-to-category match, lowers the free count and posts a refresh
 * event before dismissing.
 */
package com.miririo.mod_main.accessibility.ui.window

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.accessibility.TransactionRecord
import app.category.CategoryMatcher
import app.category3.ApiService as CategoryRepositoryProvider
import app.dialog2.BillCalculateDialog
import app.dialog2.BottomPickerDialog
import app.dialog2.SaveSuccessWindow
import api.ApiClient
import app.format.formatCents
import app.format.parseCents
import app.ledger.EntityFactory
import app.user.session.UserSessionManager
import app.util.DensityUtils
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.bean.FloatCategoryListBean
import com.miririo.mod_main.databinding.WindowAutoBillMenuBinding
import com.miririo.mod_main.service.helper.FloatCategoryAdapter
import event.EventBus
import ralvonix.ToastHelper
import http.user.UserRequestParams
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import me.BirthdayPicker
import event.RefreshEvent

/**
 * Page index and bill type are two encodings of the same choice: page 0 means type 2 (expense) and
 * page 1 means type 1 (income), and every handler below converts between them.
 */
class AutoBillWindow(mContext: Context,onDismiss: DialogInterface.OnDismissListener) : BottomPickerDialog(mContext, R.layout.window_auto_bill_menu,onDismiss) {

    /**
     * Null until bindView runs, so the ?. calls in applyAnalysisResult and updateDateTime do
     * nothing if they are called earlier.
     */
    private var mBinding : WindowAutoBillMenuBinding?=null
    var categoryAdapter: FloatCategoryAdapter? = null
    private val catRepo get() = CategoryRepositoryProvider.instance.categoryDao
    private val billRepo by lazy { ApiClient.getInstance() }
    /**
     * Zero means no category is chosen, and the save handler refuses to submit while the id for
     * the visible page is still zero.
     */
    var expenseCategoryId: Long = 0L
    var incomeCategoryId: Long = 0L
    /**
     * Holds the record passed to applyAnalysisResult; the time picker and the calculator write
     * into it, and save reads money and dateTime from it, so those edits reach the request only
     * while it is non-null.
     */
    var analysisResult: TransactionRecord? = null

    override fun getDimAmount(): Float {
        return 0.1F
    }

    /**
     * Must run before applyAnalysisResult, because it creates the adapter and binding that the
     * category matching and view updates depend on.
     */
    override fun bindView(view: View) {
        mBinding = WindowAutoBillMenuBinding.bind(view)
        categoryAdapter = FloatCategoryAdapter()
        // The page callback passes the page position straight to updateThemeForType, so swiping or
        // tapping a tab recolours the card.
        initPager(mBinding!!.viewPager, mBinding!!.magicIndicator, categoryAdapter!!){position->
            updateThemeForType(position)
        }
        // The callback fires only when both cached lists exist; otherwise the adapter keeps no
        // pages and setupCategoryPickers later skips its reordering.
        loadCategoryList {
            categoryAdapter?.setList(it)
        }
        // The adapter reports a type with each pick; 2 stores the expense id and any other value
        // stores the income id, so each page keeps its own choice.
        categoryAdapter?.categoryChangeListener = { pos, id, type ->
            if(type==2){
                expenseCategoryId = id
            }else{
                incomeCategoryId = id
            }
        }
        mBinding?.ivCancel?.let { cancelIcon ->
            // Taps arriving within the delay after a handled tap are ignored
            var isSingleClick = false
            cancelIcon.setOnClickListener {
                // Each tap launches a main-thread coroutine; the flag captured by this closure
                // drops a second tap for 600 ms after one is handled.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    dismissDialog(true)
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }
        mBinding?.ivSave?.let { saveIcon ->
            var isSingleClick = false
            saveIcon.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    val moneyStr = analysisResult?.money
                    val money = moneyStr?.parseCents()
                    val desc = mBinding?.etRemark?.text.toString().trim()
                    val time = analysisResult?.dateTime
                    // The page decides both the type and which stored category id is used, e.g. on
                    // page 1 the type is 1 and incomeCategoryId is sent.
                    val type = if (mBinding?.viewPager?.currentItem == 0) 2 else 1
                    val categoryId = if (mBinding?.viewPager?.currentItem==0) expenseCategoryId else incomeCategoryId

                    // Checks run in order: a zero amount, then a missing category, then a member
                    // level below 4; the request is sent only when all three pass.
                    if (money != 0L) {
                        if(categoryId==0L){
                            ToastHelper.showSuccessToast(context!!,"请选择分类")
                        } else if(!isVipLevelEnough()){
                            ToastHelper.showSuccessToast(context!!,"自动记账只有V4及以上会员可用，快去升级吧~")
                        } else {
                            // The ledger id comes from the current book in the user preferences,
                            // and the account id is sent as an empty string.
                            val bookId = UserSessionManager.getUserPreferences().getCurrentBookId()
                            addBillRemote(type,categoryId,desc,money!!,time!!, bookId,"")
                        }
                    } else {
                        ToastHelper.showSuccessToast(context!!,"金额不能为0")
                    }
                    // The flag is set even when a check fails and a toast is shown, so failed
                    // attempts are rate-limited as well.
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }

        mBinding?.tvMoney?.let { moneyText ->
            var isSingleClick = false
            moneyText.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    // Both the amount and its hint open the calculator seeded with the shown
                    // amount and the current clock time, not the record's time.
                    showPickerDialog(mBinding?.tvMoney?.text.toString(),System.currentTimeMillis())
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }

        mBinding?.tvMoneyHint?.let { moneyHintText ->
            var isSingleClick = false
            moneyHintText.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    showPickerDialog(mBinding?.tvMoney?.text.toString(),System.currentTimeMillis())
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }

        mBinding?.tvTime?.let { timeText ->
            var isSingleClick = false
            timeText.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    // In the selection callback the picked timestamp goes into analysisResult, and
                    // updateDateTime then redraws the label in its own month/day format.
                    BirthdayPicker(context).show(true,null,cancelable = true).let {
                        it.setOnTimeSelectListener { str, _, timestmp ->
                            analysisResult?.dateTime = timestmp
                            mBinding?.tvTime?.text = str
                            Calendar.getInstance().timeInMillis = timestmp
                            updateDateTime(timestmp)
                        }
                    }
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }
    }

    /**
     * The list is built in page order, expense first and income second, so index 0 and index 1
     * match the tab titles in initPager; each page starts with no category selected.
     */
    private fun loadCategoryList(method: (List<FloatCategoryListBean>?) -> Unit) {
        val expenseList = CategoryListCache.get(2) // 2 = 支出
        val incomeList = CategoryListCache.get(1) // 1 = 收入

        if (expenseList != null && incomeList != null) {
            val list = mutableListOf<FloatCategoryListBean>()
            list.add(FloatCategoryListBean().apply {
                this.categoryType = 2 // 支出
                this.list = expenseList
                selectCategoryId = 0L
            })
            list.add(FloatCategoryListBean().apply {
                this.categoryType = 1 // 收入
                this.list = incomeList
                selectCategoryId = 0L
            })
            method.invoke(list)
        }
    }

    /**
     * CategoryMatcher resolves the record into one expense id and one income id; each callback
     * stores its id and, if that page exists, moves the match to the front and marks it selected.
     */
    private fun setupCategoryPickers(data: TransactionRecord) {
        // 使用分类匹配器转换交易记录为分类ID
        CategoryMatcher.obtain(data).resolveCategoryIds({ id, name->
            expenseCategoryId = id
            // 将选中的分类移动到列表第一个位置
            val page = if ((categoryAdapter?.itemCount ?: 0) > 0) categoryAdapter?.getItem(0) else null
            // notifyItemChanged redraws only the expense page so it shows the reordered list and
            // the selection.
            if (page != null) {
                val newList = moveSelectedToFront(id,page.list)
                page.list = newList
                page.selectCategoryId = expenseCategoryId
                categoryAdapter?.notifyItemChanged(0)
            }
        },{ id, name->
            incomeCategoryId = id
            // 将选中的分类移动到列表第一个位置
            val page = if ((categoryAdapter?.itemCount ?: 0) > 1) categoryAdapter?.getItem(1) else null
            // The income page exists only when the adapter has at least two items, which
            // loadCategoryList gives when both caches are filled.
            if (page != null) {
                val newList = moveSelectedToFront(id,page.list)
                page.list = newList
                page.selectCategoryId = incomeCategoryId
                categoryAdapter?.notifyItemChanged(1)
            }
        })
    }

    /**
     * The tab titles are hard-coded in the same order as the pages, so a title index is also a
     * ViewPager2 position.
     */
    private fun initPager(viewPager: ViewPager2, magicIndicator: MagicIndicator, fragmentListAdapter: FloatCategoryAdapter, callback: (position: Int)->Unit) {
        val data= arrayListOf("支出","收入")

        viewPager.adapter = fragmentListAdapter
        // A limit of 2 keeps both category pages built, so a selection on one page is not rebuilt
        // away when the user swipes to the other.
        viewPager.offscreenPageLimit = 2
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return data.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val simplePagerTitleView = ClipPagerTitleView(context)
                    simplePagerTitleView.setText(data[index])
                    simplePagerTitleView.setTextColor(context!!.resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                    simplePagerTitleView.setClipColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa))
                    simplePagerTitleView.setTextSize(DensityUtils.dpToPx(13.0f))
                    // Tapping a title changes the page, which in turn reaches onPageSelected below
                    // and so the theme callback.
                    simplePagerTitleView.setOnClickListener { viewPager.currentItem = index }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    val lineHeight = context!!.resources.getDimension(R.dimen.dimen_34dp)
                    indicator.lineHeight = lineHeight
                    // Half the line height as the corner radius gives the indicator fully rounded
                    // ends.
                    indicator.roundRadius = lineHeight / 2
                    indicator.lineWidth = context.resources.getDimension(R.dimen.dimen_115dp)
                    indicator.setColors(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                    return indicator
                }
            }
        magicIndicator.setNavigator(commonNavigator)
        // ViewPager2 does not drive MagicIndicator by itself, so every scroll event is passed on
        // by hand to keep the tab highlight in step.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                callback(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Records which category the user chose for a remark and type, so later records with the same
     * remark can be matched.
     */
    private fun inputRemarkMatch(remark: String, category: String, allocationType: Int) {
        val entity = EntityFactory.createCategoryMatch(remark, category, allocationType)
        launch(
            action = {
                val po = storage.findCategoryMatch(remark,allocationType)
                if(po!=null){
                    // Copying the id of an existing match onto the new entity means the save
                    // carries that record's id instead of leaving a fresh entity.
                    entity.id = po.id
                }
                storage.saveCategoryMatch(entity)
            },
            fail = {}
        )
    }

    /**
     * Always returns a new list. An id that is not found (-1) or is already first (0) gives an
     * unchanged copy; e.g. ids [5,7,9] with 9 selected become [9,5,7].
     */
    fun moveSelectedToFront(selectId: Long,list: ArrayList<CategoryListBean>): ArrayList<CategoryListBean> {
        val index = list.indexOfFirst { it.id == selectId }
        if (index <= 0) return ArrayList<CategoryListBean>(list)
        val mutable = ArrayList<CategoryListBean>(list)
        val item = mutable.removeAt(index)
        mutable.add(0, item)
        return mutable
    }

    /**
     * An income record (type 1) switches to page 1 and recolours the card; any other type leaves
     * the current page as it is, which is page 0 on a newly bound dialog.
     */
    fun applyAnalysisResult(result: TransactionRecord) {
        val isIncome = result.type == 1
        analysisResult = result
        mBinding?.tvMoney?.text = result.money
        updateDateTime(result.dateTime)
        mBinding?.etRemark?.setText(result.remark)
        setupCategoryPickers(result)
        if(isIncome){
            mBinding?.viewPager?.currentItem = 1
            updateThemeForType(1)
        }
    }

    /**
     * The parameter is a page position, not a bill type: 0 gives the expense colour and icons, and
     * any other value gives the income ones.
     */
    private fun updateThemeForType(type: Int) {
        if (type == 0) {
            mBinding?.cvItem?.setCardBackgroundColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorAuxiliary))
            mBinding?.ivLogo?.setImageResource(R.drawable.window_auto_bill_pay_logo)
            mBinding?.ivCancel?.setImageResource(R.drawable.window_auto_bill_pay_cancel)
            mBinding?.ivSave?.setImageResource(R.drawable.window_auto_bill_pay_save)
        } else {
            mBinding?.cvItem?.setCardBackgroundColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorIncomeIconSelect))
            mBinding?.ivLogo?.setImageResource(R.drawable.window_auto_bill_income_logo)
            mBinding?.ivCancel?.setImageResource(R.drawable.window_auto_bill_income_cancel)
            mBinding?.ivSave?.setImageResource(R.drawable.window_auto_bill_income_save)
        }
    }

    /**
     * Writes the timestamp into analysisResult as well as the label, so the time saved later
     * matches what the label shows.
     */
    fun updateDateTime(timestamp: Long) {
        analysisResult?.dateTime = timestamp
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // The year is shown only when it differs from the current year; Calendar.MONTH counts from
        // zero, hence the +1, so month index 2 and day 5 render as 3月5日.
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            mBinding?.tvTime?.text = "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日"
        } else {
            mBinding?.tvTime?.text = "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日"
        }
    }

    /**
     * The calculator's listeners write back both the label and analysisResult, so an edited time
     * or amount is what a later save sends.
     */
    private fun showPickerDialog(money: String, dateTime: Long) {
        BillCalculateDialog(context) { }.let {
            it.setTimeListener {
                updateDateTime(it)
            }
            it.setMoneyListener { cents ->
                val moneyStr = cents.formatCents()
                mBinding?.tvMoney?.text = moneyStr
                analysisResult?.money = moneyStr
            }
            // bindBill seeds the calculator with the shown amount and the given time before the
            // window appears.
            it.bindBill(money, dateTime)
            it.showWindow()
        }
    }

    /**
     * bookId is the current book (the preferences' getUserId), sent as ledger_id.
     */
    private fun addBillRemote(type: Int,cateId: Long, desc: String, money: Long, time: Long, bookId: Long, accountId: String) {

        // The steps after addBill run only once it has returned, so the match, the free-count
        // decrement, the refresh event and the success window follow a completed request.
        launch(
            action = {
                val requestParams = HashMap<String, Any>()
                requestParams["title"] = desc
                requestParams["money"] = money
                requestParams["bill_time"] = time / 1000
                requestParams["cate_id"] = cateId
                requestParams["type"] = type
                requestParams["ledger_id"] = bookId
                requestParams["account_id"] = accountId
                requestParams["is_statistics"] = 1

                billRepo.addBill(
                    UserRequestParams.addUserParams(requestParams)
                )
                inputRemarkMatch(desc, cateId.toString(), type)
                val lastCount = UserSessionManager.getUserSettings().getFreeNum()
                UserSessionManager.getUserSettings().setFreeNum(lastCount - 1)
                EventBus.post(RefreshEvent(1))
                dismissDialog(true)
                SaveSuccessWindow(context) { }.let {
                    // The dialog is dismissed first, so the success window is shown after the bill
                    // window has closed.
                    it.showWindow(false)
                }
            },
            fail = { e->
                ToastHelper.showSuccessToast(context!!, "记账失败，请稍后重试")
            }
        )
    }

    /**
     * Members at level 4 and above pass; level 3 gets the upgrade toast.
     */
    private fun isVipLevelEnough(): Boolean {
        return UserSessionManager.getCurrentUser().level>=4
    }

    private fun getLocalRes(categoryId: String,onResult:(res: String)-> Unit) {
        launch(
            action = {
                val po = session.getCategoryById(categoryId)

                if(po==null){
                    return@launch
                }

                val localRes = po.localRes
                if (localRes != null) {
                    onResult(localRes)
                }
            },
            fail = {}
        )
    }
}
