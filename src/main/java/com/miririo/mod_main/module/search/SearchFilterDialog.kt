/*
 * Shows a bottom-anchored dialog where the user picks search filters: a date range, a bill type, a
 * category, a book and an account. Click handlers in initListener change the private fields and
 * then call updateDateViews or updateTypeViews, or write the chosen name into a label, so the
 * fields hold the state and the views mirror it. Custom dates come from a picker, are rewritten
 * from slashes to dashes, and are checked against each other with isDateRangeInvalid before they
 * are stored. Confirm runs validateInputs, packs the fields into FilterParams, fires the state
 * listener and then the selection listener, and dismisses the dialog.
 */
package com.miririo.mod_main.module.search

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.bean.AccountItemBean
import com.miririo.mod_main.bean.BookItemBean
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.databinding.DialogSearchFilterBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.BirthdayPicker
import app.util.ToastUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 搜索筛选弹窗
 */
class SearchFilterDialog : DialogFragment() {
    
    companion object {
        /**
         * Passes no arguments, so every filter starts at its default and the host supplies
         * callbacks through the two setters after creating the dialog.
         */
        fun newInstance(): SearchFilterDialog {
            return SearchFilterDialog()
        }
    }
    
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws if it is read
     * outside that window, for example by a child-dialog or picker callback that fires after the
     * view is gone.
     */
    private var binding: DialogSearchFilterBinding? = null
    private val requireBinding: DialogSearchFilterBinding
        get() = binding!!
    
    // 筛选条件数据
    private var dateType = 0          // 0-不限，1-本周，2-本月，3-自定义
    /**
     * billType uses the same 0/1/2 codes as FilterParams.billType, and updateTypeViews selects
     * exactly one of the three type views from it.
     */
    private var billType = 0           // 0-不限，1-支出，2-收入
    private var category: CategoryListBean? = null  // 选中的分类
    private var book: BookItemBean? = null                // 选中的账本
    private var account: AccountItemBean? = null          // 选中的账户
    /**
     * An empty string means no date has been chosen yet; the confirm handler turns empty strings
     * into null in FilterParams, and the picker callbacks store them as dash-separated text.
     */
    private var startTime: String = ""       // 自定义开始时间
    private var endTime: String = ""         // 自定义结束时间
    
    // 筛选结果回调
    private var onFilterSelectedListener: ((FilterParams) -> Unit)? = null
    
    
    // 筛选状态变化回调
    private var onFilterStateListener: ((Boolean) -> Unit)? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog window exists, so that it takes
        // effect when the window is created.
        setStyle(STYLE_NORMAL, com.lanrotro.basicmodule.R.style.DialogStyle)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSearchFilterBinding.inflate(inflater, container, false)
        return requireBinding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        binding = null
    }
    
    /**
     * Window settings are applied in onStart because the dialog window is available by then; if
     * dialog or its window is null, nothing is changed.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // 设置弹窗位置为底部
                window.setGravity(Gravity.BOTTOM)
                // The window stretches to the full screen width and wraps its content height, so
                // together with bottom gravity the dialog sits as a full-width panel at the
                // bottom.
                window.setWindowAnimations(com.lanrotro.basicmodule.R.style.DialogBottomAnim)
                // 设置弹窗宽度为屏幕宽度
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Listeners are attached first, and then both selector groups are painted from the current
        // fields so that the initial highlighted state matches dateType 0 and billType 0.
        initListener()
        // 初始化日期选择状态
        updateDateViews()
        
        // 初始化类型选择状态
        updateTypeViews()
    }
    
    /**
     * Every handler uses the same debounce. A local flag is captured by its listener, and the
     * handler launches on MainScope, which runs on the main thread. It returns early while the
     * flag is set, performs its action, sets the flag, waits 600 ms and clears it, so repeat taps
     * within 600 ms of the last accepted one are ignored.
     */
    private fun initListener() {
        // 不限
        var isDateUnlimitedFastClick = false
        // The preset date choices (unlimited, week and month) clear startTime and endTime, so
        // switching away from a custom range forgets the chosen dates.
        requireBinding.dateUnlimitedText.setOnClickListener {
            MainScope().launch {
                if (isDateUnlimitedFastClick) return@launch
                dateType = 0
                startTime = ""
                endTime = ""
                updateDateViews()
                
                isDateUnlimitedFastClick = true
                delay(600)
                isDateUnlimitedFastClick = false
            }
        }
        
        // 本周
        var isDateWeekFastClick = false
        requireBinding.dateWeekText.setOnClickListener {
            MainScope().launch {
                if (isDateWeekFastClick) return@launch
                dateType = 1
                startTime = ""
                endTime = ""
                updateDateViews()
                
                isDateWeekFastClick = true
                delay(600)
                isDateWeekFastClick = false
            }
        }
        
        // 本月
        var isDateMonthFastClick = false
        requireBinding.dateMonthText.setOnClickListener {
            MainScope().launch {
                if (isDateMonthFastClick) return@launch
                dateType = 2
                startTime = ""
                endTime = ""
                updateDateViews()

                isDateMonthFastClick = true
                delay(600)
                isDateMonthFastClick = false

            }
        }
        
        // 自定义时间布局
        var isDiyTimeLayoutFastClick = false
        // Unlike the presets, this only switches dateType to 3 and keeps any dates already chosen,
        // so confirm can still fail validation if either date is missing.
        requireBinding.diyTimeLayout.setOnClickListener {
            MainScope().launch {
                if (isDiyTimeLayoutFastClick) return@launch
                dateType = 3
                updateDateViews()
                
                isDiyTimeLayoutFastClick = true
                delay(600)
                isDiyTimeLayoutFastClick = false
            }
        }
        
        // 开始时间
        var isStartTimeLayoutFastClick = false
        // This marks the custom range as active before the picker opens, so the custom row is
        // highlighted even if the user closes the picker without choosing a date.
        requireBinding.startTimeLayout.setOnClickListener {
            MainScope().launch {
                if (isStartTimeLayoutFastClick) return@launch
                dateType = 3
                updateDateViews()
                showStartDatePicker()
                    

                isStartTimeLayoutFastClick = true
                delay(600)
                isStartTimeLayoutFastClick = false
            }
        }
        
        // 结束时间
        var isEndTimeLayoutFastClick = false
        requireBinding.endTimeLayout.setOnClickListener {
            MainScope().launch {
                if (isEndTimeLayoutFastClick) return@launch
                dateType = 3
                updateDateViews()
                showEndDatePicker()

                isEndTimeLayoutFastClick = true
                delay(600)
                isEndTimeLayoutFastClick = false
            }
        }
        
        // 不限
        var isTypeUnlimitedTextFastClick = false
        // billType is changed only by these three handlers and by resetFilters; the date handlers
        // never touch it.
        requireBinding.typeUnlimitedText.setOnClickListener {
            MainScope().launch {
                if (isTypeUnlimitedTextFastClick) return@launch
                billType = 0
                updateTypeViews()

                isTypeUnlimitedTextFastClick = true
                delay(600)
                isTypeUnlimitedTextFastClick = false
            }
        }
        
        // 支出
        var isTypePayTextFastClick = false
        requireBinding.typePayText.setOnClickListener {
            MainScope().launch {
                if (isTypePayTextFastClick) return@launch
                billType = 1
                updateTypeViews()

                isTypePayTextFastClick = true
                delay(600)
                isTypePayTextFastClick = false
            }
        }
        
        // 收入
        var isTypeIncomeTextFastClick = false
        requireBinding.typeIncomeText.setOnClickListener {
            MainScope().launch {
                if (isTypeIncomeTextFastClick) return@launch
                billType = 2
                updateTypeViews()

                isTypeIncomeTextFastClick = true
                delay(600)
                isTypeIncomeTextFastClick = false
            }
        }
        
        // 分类选择
        var isCategoryLayoutFastClick = false
        // The chosen category arrives later through the child dialog's listener, so this handler
        // only opens that dialog.
        requireBinding.categoryLayout.setOnClickListener {
            MainScope().launch {
                if (isCategoryLayoutFastClick) return@launch
                showCategoryChoice()

                isCategoryLayoutFastClick = true
                delay(600)
                isCategoryLayoutFastClick = false
            }
        }
        
        // 账本选择
        var isBookLayoutFastClick = false
        requireBinding.bookLayout.setOnClickListener {
            MainScope().launch {
                if (isBookLayoutFastClick) return@launch
                showBookChoice()

                isBookLayoutFastClick = true
                delay(600)
                isBookLayoutFastClick = false
            }
        }
        
        // 账户选择
        var isAccountLayoutFastClick = false
        requireBinding.accountLayout.setOnClickListener {
            MainScope().launch {
                if (isAccountLayoutFastClick) return@launch
                showAccountChoice()

                isAccountLayoutFastClick = true
                delay(600)
                isAccountLayoutFastClick = false
            }
        }
        
        // 重置
        var isResetTextFastClick = false
        // The state listener is told false directly rather than through hasActiveFilter, because
        // every field has just been reset to its inactive value.
        requireBinding.resetText.setOnClickListener {
            MainScope().launch {
                if (isResetTextFastClick) return@launch
                resetFilters()
                // 通知筛选状态变为无激活状态
                onFilterStateListener?.invoke(false)

                isResetTextFastClick = true
                delay(600)
                isResetTextFastClick = false
            }
        }
        
        // 确认
        var isConfirmTextFastClick = false
        // The debounce flag is set even when validation fails, so a second tap within 600 ms after
        // an error toast is also ignored.
        requireBinding.confirmText.setOnClickListener {
            MainScope().launch {
                if (isConfirmTextFastClick) return@launch
                // Example: with dateType 3, a start date set and no end date, validateInputs shows
                // the end-date toast and returns false, and the dialog stays open.
                if (validateInputs()) {
                    val filterParams = FilterParams(
                        dateType = dateType,
                        billType = billType,
                        category = category,
                        book = book,
                        account = account,
                        startTime = if (startTime.isNotEmpty()) startTime else null,
                        endTime = if (endTime.isNotEmpty()) endTime else null
                    )
                    
                    // 通知筛选状态变化
                    onFilterStateListener?.invoke(hasActiveFilter())
                    // 回调筛选参数
                    onFilterSelectedListener?.invoke(filterParams)
                    // Both listeners have already been invoked with the current field values
                    // before the dialog is dismissed.
                    dismiss()
                }

                isConfirmTextFastClick = true
                delay(600)
                isConfirmTextFastClick = false
            }
        }
    }
    
    /**
     * The child dialog is shown on childFragmentManager, and its listener writes both the field
     * and the label; a null selection clears the field and shows 不限制.
     */
    private fun showCategoryChoice() {
        val categoryDialog = CategoryChoiceDialog.newInstance()
        categoryDialog.setListener { selectedCategory ->
            category = selectedCategory
            // This label shows 不限制 for a null selection, while resetFilters sets the same label to
            // 点击单选.
            requireBinding.categorySelectedText.text = selectedCategory?.name ?: "不限制"
        }
        categoryDialog.show(childFragmentManager, "CategoryChoiceDialog")
    }
    
    private fun showBookChoice() {
        val bookDialog = BookChoiceDialog.createInstance()
        bookDialog.setOnBookSelectedListener { selectedBook ->
            book = selectedBook
            // The book label follows the same rule as the category label: the selected name, or
            // 不限制 when the selection is null.
            requireBinding.bookSelectedText.text = selectedBook?.name ?: "不限制"
        }
        bookDialog.show(childFragmentManager, "BookChoiceDialog")
    }
    
    /**
     * This follows the same pattern as the category and book choices, but it creates the dialog
     * through a factory named create.
     */
    private fun showAccountChoice() {
        val accountDialog = AccountChoiceDialog.create()
        accountDialog.setListener { selectedAccount ->
            account = selectedAccount
            requireBinding.accountSelectedText.text = selectedAccount?.name ?: "不限制"
        }
        accountDialog.show(childFragmentManager, "AccountChoiceDialog")
    }
    
    
    
    /**
     * The current startTime is passed as the picker's default, so reopening the picker starts from
     * the stored value, which may be empty.
     */
    private fun showStartDatePicker() {
        val startDatePickerView = BirthdayPicker(requireContext())
        startDatePickerView.show(
            pickerType = 3,
            defaultTime = startTime.ifEmpty { "" },
            timeFormat = "yyyy/MM/dd"
        ).setOnTimeSelectListener { time, _, _ ->
            val timeSplit = time.split("/")
            // Text with fewer than three slash-separated parts is ignored, and startTime stays
            // unchanged.
            if (timeSplit.size >= 3) {
                // The slashes are rewritten as dashes, so text in the form yyyy/MM/dd becomes
                // yyyy-MM-dd, which is the pattern isDateRangeInvalid parses.
                val selectedTime = "${timeSplit[0]}-${timeSplit[1]}-${timeSplit[2]}"
                // 校验：开始时间不能晚于结束时间
                if (endTime.isNotEmpty() && isDateRangeInvalid(selectedTime, endTime)) {
                    // A start date later than the stored end date is rejected with a toast, and
                    // startTime keeps its previous value.
                    showToast(getString(com.miririo.mod_main.R.string.range_start_after_end))
                } else {
                    // Setting dateType to 3 here means that choosing a date always switches the
                    // dialog to custom-range mode.
                    startTime = selectedTime
                    dateType = 3
                    updateDateViews()
                }
            }
        }
    }
    
    /**
     * This mirrors showStartDatePicker, but it compares the stored start date against the newly
     * chosen end date.
     */
    private fun showEndDatePicker() {
        val endDatePickerView = BirthdayPicker(requireContext())
        endDatePickerView.show(
            pickerType = 3,
            defaultTime = endTime.ifEmpty { "" },
            timeFormat = "yyyy/MM/dd"
        ).setOnTimeSelectListener { time, _, _ ->
            val timeSplit = time.split("/")
            if (timeSplit.size >= 3) {
                val selectedTime = "${timeSplit[0]}-${timeSplit[1]}-${timeSplit[2]}"
                // 校验：结束时间不能早于开始时间
                if (startTime.isNotEmpty() && isDateRangeInvalid(startTime, selectedTime)) {
                    // An end date earlier than the stored start date is rejected; equal dates pass
                    // because isAfter returns false for the same day.
                    showToast(getString(com.miririo.mod_main.R.string.range_end_before_start))
                } else {
                    endTime = selectedTime
                    dateType = 3
                    updateDateViews()
                }
            }
        }
    }
    
    /**
     * Exactly one of the four date views is marked selected, based on dateType.
     */
    private fun updateDateViews() {
        requireBinding.dateUnlimitedText.isSelected = dateType == 0
        requireBinding.dateWeekText.isSelected = dateType == 1
        requireBinding.dateMonthText.isSelected = dateType == 2
        requireBinding.diyTimeLayout.isSelected = dateType == 3
        
        // 显示/隐藏自定义时间
        if (startTime.isNotEmpty()) {
            // Each date label is shown only when its string is non-empty, so the presets, which
            // clear both strings, hide both labels.
            requireBinding.startDateText.text = startTime
            requireBinding.startDateText.visibility = View.VISIBLE
        } else {
            requireBinding.startDateText.visibility = View.GONE
        }
        
        if (endTime.isNotEmpty()) {
            requireBinding.endDateText.text = endTime
            requireBinding.endDateText.visibility = View.VISIBLE
        } else {
            requireBinding.endDateText.visibility = View.GONE
        }
    }
    
    /**
     * Exactly one of the three type views is marked selected, based on billType.
     */
    private fun updateTypeViews() {
        requireBinding.typeUnlimitedText.isSelected = billType == 0
        requireBinding.typePayText.isSelected = billType == 1
        requireBinding.typeIncomeText.isSelected = billType == 2
    }
    
    /**
     * This puts every field back to the same values it had at creation, then repaints both
     * selector groups.
     */
    private fun resetFilters() {
        dateType = 0
        billType = 0
        category = null
        book = null
        account = null
        startTime = ""
        endTime = ""
        updateDateViews()
        updateTypeViews()
        // After a reset the three choice labels show 点击单选 rather than the 不限制 text that the choice
        // callbacks use for a null selection.
        requireBinding.categorySelectedText.text = "点击单选"
        requireBinding.bookSelectedText.text = "点击单选"
        requireBinding.accountSelectedText.text = "点击单选"
    }
    
    /**
     * 校验输入是否合法：自定义日期范围需包含起止时间
     */
    private fun validateInputs(): Boolean {
        // Only the custom range needs checking; dateType values 0, 1 and 2 always pass.
        if (dateType == 3) {
            // The combined check comes first, so a single toast names both missing dates instead
            // of only the start date.
            if (startTime.isEmpty() && endTime.isEmpty()) {
                showToast("请选择开始时间和结束时间")
                return false
            }
            if (startTime.isEmpty()) {
                showToast("请选择开始时间")
                return false
            }
            if (endTime.isEmpty()) {
                showToast("请选择结束时间")
                return false
            }
        }
        return true
    }
    
    /**
     * 判断时间范围是否非法：start > end 视为非法
     */
    @SuppressLint("NewApi")
    private fun isDateRangeInvalid(start: String, end: String): Boolean {
        // An empty side means there is nothing to compare, so the range counts as valid.
        if (start.isEmpty() || end.isEmpty()) return false
        // On API 26 and later, java.time is used; on older versions the org.threeten.bp classes
        // with the same API are used instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val s = LocalDate.parse(start, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val e = LocalDate.parse(end, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            // isAfter is strict, so a start date equal to the end date gives false and the range
            // is accepted.
            s.isAfter(e)
        } else {
            val s = org.threeten.bp.LocalDate.parse(start, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val e = org.threeten.bp.LocalDate.parse(end, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            s.isAfter(e)
        }
    }
    
    
    /**
     * 判断是否有激活的筛选条件
     */
    private fun hasActiveFilter(): Boolean {
        // The date strings are not checked here, so a custom range counts as active through
        // dateType 3 alone. Example: with only a book chosen, this returns true.
        return dateType != 0 || 
               billType != 0 || 
               category != null || 
               book != null || 
               account != null
    }
    
    /**
     * 设置筛选结果回调
     */
    fun setOnFilterSelectedListener(listener: (FilterParams) -> Unit) {
        // Only one listener is kept, so a later call replaces an earlier one; if none is set,
        // confirm still dismisses the dialog.
        this.onFilterSelectedListener = listener
    }
    
    /**
     * 设置筛选状态变化回调
     */
    fun setOnFilterStateListener(listener: (Boolean) -> Unit) {
        // Receives true or false on confirm, using hasActiveFilter, and always false on reset.
        this.onFilterStateListener = listener
    }
    
    /**
     * 筛选参数数据类
     */
    data class FilterParams(
        val dateType: Int,            // 0-不限，1-本周，2-本月，3-自定义
        val billType: Int,            // 0-不限，1-支出，2-收入
        val category: CategoryListBean?,        // 选中的分类
        val book: BookItemBean?,              // 选中的账本
        val account: AccountItemBean?,        // 选中的账户
        val startTime: String?,        // 自定义开始时间
        val endTime: String?          // 自定义结束时间
    )
    
    /**
     * All user messages from validation and from the date-range checks go through this single
     * helper.
     */
    private fun showToast(message: String) {
        ToastUtils.showToast(message)
    }
    
}
