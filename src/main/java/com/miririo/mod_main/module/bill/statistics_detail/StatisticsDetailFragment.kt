/*
 * Shows bill statistics for one month, one year or a custom date range, chosen by the type
 * argument (0, 1 or 2). The period is held in currentTime, currentDay, startDate, endDate and
 * daysInRange. initDates seeds these from today; the arrow buttons, pickers and range fields
 * change them, and each change is followed by updateDateTitle and then loadData, which asks the
 * view model for that period. The view model's LiveData comes back through the observers in
 * initResponseListener. They fill the totals, the daily or monthly averages, the proportional
 * bars, the bar chart, the day list, and the pie chart with its category list. EventBus login,
 * refresh and book-change events reload the screen or clear it.
 */
package com.miririo.mod_main.module.bill.statistics_detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill4.BillCategoryVO
import app.route.RouteNavigator
import app.ui.base.BaseView
import app.user.session.UserSessionManager
import app.util.DensityUtils
import app.format.formatCents
import me.BirthdayPicker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.bean.BillCategoryBean
import com.miririo.mod_main.databinding.FragmentStatisticsDetailBinding
import event.BookChangeEvent
import event.LoginEvent
import event.RefreshEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref

class StatisticsDetailFragment : BaseMvvmFragment<FragmentStatisticsDetailBinding, StatisticsDetailTabViewModel>() {

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and onCreate, which reads them
         * back.
         */
        const val ARG_TYPE = "type"
        const val ARG_TIME = "time"

        /**
         * Builds the fragment with its mode and starting period. An empty time is replaced in
         * initDates by the current month (modes 0 and 2) or the current year (mode 1).
         */
        @JvmStatic
        fun newInstance(type: Int, time: String): StatisticsDetailFragment {
            return StatisticsDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putString(ARG_TIME, time)
                }
            }
        }
    }

    /**
     * Statistics mode from arguments: 0 is a month, 1 a year, 2 a custom start/end range. Any
     * other value matches no when-branch in this class except the else in getDayCount.
     */
    private var type = 0
    /**
     * Selected period, as 'yyyy-MM' in month mode and 'yyyy' in year mode. In range mode it is
     * only set to the current month and passed along on category clicks.
     */
    private var currentTime = ""
    private var previousTime = ""
    /**
     * Inclusive bounds of the custom range as 'yyyy-MM-dd'. Only mode 2 fills them, and
     * computeDaysInRange and isStartAfterEnd parse them back with that same pattern.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * In month mode, today's day of the month; getDayCount divides by it when the shown month is
     * the current one. Year mode reuses the field as described in initDates.
     */
    private var currentDay = 0

    private var daySummaryAdapter: StatisticsDetailDaySummaryAdapter? = null
    private var categoryAdapter: StatisticsDetailCategoryAdapter? = null

    /**
     * Pie tab currently shown: 0 for income categories, 1 for expense categories. It is kept so
     * that a new detail response renders the side the user picked.
     */
    private var incomeExpenseTab = 0
    /**
     * Inclusive number of days from startDate to endDate; it is the divisor for the range
     * averages.
     */
    private var daysInRange = 0

    /**
     * Mirrors barChartView.drawType and is flipped between 0 and 1 by ChartTypeClickListener,
     * which reads it to decide the next value.
     */
    private var chartDrawType = 0

    /**
     * Last detail response, cached so that switching pie tabs redraws from memory without a new
     * request. clearData sets it back to null.
     */
    private var categoryBean: BillCategoryBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, type stays 0 and time stays empty, which initDates turns into the
        // current month.
        arguments?.let {
            type = it.getInt(ARG_TYPE, 0)
            currentTime = it.getString(ARG_TIME, "")
        }
    }

    override fun initData() {
        // initDates only fills currentTime when it is empty, so running it again keeps a passed or
        // picked period. currentDay, and in range mode startDate, endDate and daysInRange, are
        // recomputed from today.
        initDates()
        updateDateTitle()
        // loadData has to run after the dates are set, because it reads currentTime or startDate
        // and endDate.
        loadData()
        setupPieChart()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both adapters must exist before setupCategoryList and setupDayList attach them to their
        // RecyclerViews.
        categoryAdapter = StatisticsDetailCategoryAdapter()
        daySummaryAdapter = StatisticsDetailDaySummaryAdapter().apply { setType(type) }
        initDates()
        // updateLabels chooses titles by type, so type must already have been read in onCreate.
        updateLabels()
        setupCategoryList()
        setupDayList()
    }

    override fun lazyLoadData() {}

    override fun initListener() {
        // Opens the bill list for the tapped category with the current period. Range bounds are
        // added only in mode 2, and billType comes from the item itself.
        categoryAdapter?.setOnItemClickListener { _, _, position ->
            val item = categoryAdapter?.getItem(position) ?: return@setOnItemClickListener
            val bundle = Bundle().apply {
                putLong("categoryId", item.categoryId.toLong())
                putString("categoryName", item.categoryName)
                putInt("type", type)
                putString("time", currentTime)
                if (type == 2) {
                    putString("startDate", startDate)
                    putString("endDate", endDate)
                }
                putInt("billType", item.type)
            }
            RouteNavigator.navigate("/home/CategoryBillActivity", bundle)
        }

        // Stepping is defined only for month and year; in range mode the arrows do nothing. Each
        // step moves the period first, then refreshes the title, then requests data for the new
        // period.
        mBinding.ivDateNext.setOnClickListener {
            if (type != 2) {
                moveToNext()
                updateDateTitle()
                loadData()
            }
        }

        mBinding.ivDatePrevious.setOnClickListener {
            if (type != 2) {
                moveToPrevious()
                updateDateTitle()
                loadData()
            }
        }

        // The bar chart tab only changes how the existing data is shown; it makes no new request.
        mBinding.chartTab.onTabClick = { pos -> mBinding.barChartView.showType = pos }

        val llDate = mBinding.llDate
        // Each clickable view gets its own BooleanRef, so the 600 ms lock of one listener never
        // blocks the others.
        llDate.setOnClickListener(DateRowClickListener(Ref.BooleanRef(), llDate, 600, this))

        // The start and end fields get listeners only in range mode, where updateDateTitle makes
        // them visible.
        if (type == 2) {
            val tvStart = mBinding.tvDiyStartDate
            tvStart.setOnClickListener(StartDateClickListener(Ref.BooleanRef(), tvStart, 600, this))
            val tvEnd = mBinding.tvDiyEndDate
            tvEnd.setOnClickListener(EndDateClickListener(Ref.BooleanRef(), tvEnd, 600, this))
        }

        val ivLine = mBinding.ivChartLine
        ivLine.setOnClickListener(ChartTypeClickListener(Ref.BooleanRef(), ivLine, 600, this))

        // Switching the pie tab redraws from categoryBean. Before the first response, or after
        // logout, categoryBean is null and only the remembered tab changes.
        mBinding.picChartTab.onTabClick = { pos ->
            when (pos) {
                0 -> {
                    incomeExpenseTab = 0
                    categoryBean?.let {
                        updatePie(it.incomeList)
                        categoryAdapter?.setList(it.incomeList)
                    }
                }
                1 -> {
                    incomeExpenseTab = 1
                    categoryBean?.let {
                        updatePie(it.expenseList)
                        categoryAdapter?.setList(it.expenseList)
                    }
                }
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()

        // The observers are tied to viewLifecycleOwner, so updates stop once the fragment's view
        // is destroyed.
        viewModel.dailyListLiveData.observe(viewLifecycleOwner) {
            daySummaryAdapter?.setList(it)
        }

        viewModel.summaryLiveData.observe(viewLifecycleOwner) {
            mBinding.tvCurrentMonthBalance.text = it.balance.formatCents()
            mBinding.tvIncome.text = it.income.formatCents()
            mBinding.tvPay.text = it.pay.formatCents()
            // Averages divide by getDayCount, which is days in a month or range and months in year
            // mode. For example, income 10000 over 30 days gives 333.33, and toInt truncates it to
            // 333 before formatCents. A count of 0 shows '0.00' instead of dividing.
            val dayCount = getDayCount()
            mBinding.tvDailyIncome.text = if (dayCount > 0f) (it.income.toFloat() / dayCount).toInt().formatCents() else "0.00"
            mBinding.tvDailyPay.text = if (dayCount > 0f) (it.pay.toFloat() / dayCount).toInt().formatCents() else "0.00"
            updateBarWidths(it.income, it.pay)
        }

        viewModel.balanceLiveData.observe(viewLifecycleOwner) {
            // A previous-period balance exists only for month and year; range mode hides these
            // views in updateLabels.
            if (type != 2) {
                mBinding.tvLastMonthBalance.text = it.balance.formatCents()
            }
        }

        viewModel.barChartLiveData.observe(viewLifecycleOwner) {
            mBinding.barChartView.data = it
        }

        // The response is stored even when it is null, then the side matching incomeExpenseTab is
        // rendered. A null detail leaves the current pie and list as they were.
        viewModel.detailLiveData.observe(viewLifecycleOwner) { detail ->
            categoryBean = detail
            when (incomeExpenseTab) {
                0 -> {
                    detail?.let {
                        updatePie(it.incomeList)
                        categoryAdapter?.setList(it.incomeList)
                    }
                }
                1 -> {
                    detail?.let {
                        updatePie(it.expenseList)
                        categoryAdapter?.setList(it.expenseList)
                    }
                }
            }
        }
    }

    /**
     * Configures the pie: percentage values, a white hole with a slightly larger translucent ring,
     * center text, touch rotation and highlight on tap.
     */
    private fun setupPieChart() {
        mBinding.picChart.setUsePercentValues(true)
        mBinding.picChart.description.isEnabled = false
        mBinding.picChart.setExtraOffsets(5f, 10f, 5f, 5f)
        mBinding.picChart.dragDecelerationFrictionCoef = 0.95f
        mBinding.picChart.setExtraOffsets(20f, 0f, 20f, 0f)
        mBinding.picChart.isDrawHoleEnabled = true
        mBinding.picChart.holeColor = Color.WHITE
        mBinding.picChart.setTransparentCircleColor(Color.WHITE)
        mBinding.picChart.setTransparentCircleAlpha(110)
        mBinding.picChart.holeRadius = 58f
        mBinding.picChart.transparentCircleRadius = 61f
        mBinding.picChart.setDrawCenterText(true)
        mBinding.picChart.rotationAngle = 0f
        mBinding.picChart.isRotationEnabled = true
        mBinding.picChart.isHighlightPerTapEnabled = true
        mBinding.picChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {}
            override fun onNothingSelected() {}
        })
    }

    /**
     * Seeds the period from today's date. Today is formatted and split on '-', so dates holds
     * year, month and, for 'yyyy-MM-dd', day strings.
     */
    private fun initDates() {
        when (type) {
            0 -> {
                val currentDate = java.util.Date(System.currentTimeMillis())
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.format(currentDate)
                val dates = date.split("-")
                if (currentTime == "") {
                    // An empty time from the arguments defaults to the current month.
                    currentTime = dates[0] + "-" + dates[1]
                }
                currentDay = dates[2].toInt()
                val timeDates = currentTime.split("-")
                // java.time exists only from API 26, so below that the ThreeTenBP backport
                // computes the same value. The two branches must stay identical in logic.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    previousTime = org.threeten.bp.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                } else {
                    previousTime = java.time.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                }
            }
            1 -> {
                val currentDate = java.util.Date(System.currentTimeMillis())
                val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                val date = sdf.format(currentDate)
                val dates = date.split("-")
                if (currentTime == "") {
                    // An empty time defaults to the current year.
                    currentTime = dates[0]
                }
                // In year mode the "yyyy-MM" pattern means this holds the current month number
                // (1–12), not a day. It is passed as the month argument of LocalDate.of below and,
                // for the current year, used as the divisor for monthly averages.
                currentDay = dates[1].toInt()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    previousTime = org.threeten.bp.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy"))
                } else {
                    previousTime = java.time.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy"))
                }
            }
            2 -> {
                val currentDate = java.util.Date(System.currentTimeMillis())
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.format(currentDate)
                val dates = date.split("-")
                if (currentTime == "") {
                    currentTime = dates[0] + "-" + dates[1]
                }
                // Range mode always starts as the month ending today: the end is today, the start
                // is the same day one month earlier, and daysInRange counts both ends. If the
                // previous month has 30 days, DAYS.between gives 30 and daysInRange becomes 31.
                endDate = dates[0] + "-" + dates[1] + "-" + dates[2]
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    val endDateTime = org.threeten.bp.LocalDate.of(dates[0].toInt(), dates[1].toInt(), dates[2].toInt())
                    val startDateTime = endDateTime.minusMonths(1)
                    startDate = startDateTime.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    daysInRange = (org.threeten.bp.temporal.ChronoUnit.DAYS.between(startDateTime, endDateTime) + 1).toInt()
                } else {
                    val endDateTime = java.time.LocalDate.of(dates[0].toInt(), dates[1].toInt(), dates[2].toInt())
                    val startDateTime = endDateTime.minusMonths(1)
                    startDate = startDateTime.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    daysInRange = (java.time.temporal.ChronoUnit.DAYS.between(startDateTime, endDateTime) + 1).toInt()
                }
            }
        }
    }

    private fun loadData() {
        // Nothing is requested while logged out; the logout event clears the screen through
        // clearData instead.
        if (UserSessionManager.getUserSettings().isLoggedOut()) return
        when (type) {
            // Month and year modes send currentTime as is ('yyyy-MM' or 'yyyy'); range mode sends
            // both 'yyyy-MM-dd' bounds.
            0 -> viewModel.getMonthDetailFromRemote(currentTime)
            1 -> viewModel.getYearDetailFromRemote(currentTime)
            2 -> viewModel.getCustomDetailFromRemote(startDate, endDate)
        }
    }

    /**
     * Sets titles per mode. Range mode has no previous period, so its previous-balance title and
     * value are hidden instead of relabelled.
     */
    private fun updateLabels() {
        when (type) {
            0 -> {
                mBinding.tvBalanceMonthTitle.text = getString(com.miririo.mod_main.R.string.current_month_balance)
                mBinding.tvBalanceLastMonthTitle.text = getString(com.miririo.mod_main.R.string.last_month_balance)
                mBinding.viewIncomeProgressTitle.text = getString(com.miririo.mod_main.R.string.current_month_income)
                mBinding.viewPayProgressTitle.text = getString(com.miririo.mod_main.R.string.current_month_pay)
                mBinding.tvDailyIncomeTitle.text = getString(com.miririo.mod_main.R.string.income_daily)
                mBinding.tvDailyPayTitle.text = getString(com.miririo.mod_main.R.string.pay_daily)
                mBinding.tvReports.text = getString(com.miririo.mod_main.R.string.day_reports)
            }
            1 -> {
                mBinding.tvBalanceMonthTitle.text = getString(com.miririo.mod_main.R.string.current_year_balance)
                mBinding.tvBalanceLastMonthTitle.text = getString(com.miririo.mod_main.R.string.last_year_balance)
                mBinding.viewIncomeProgressTitle.text = getString(com.miririo.mod_main.R.string.current_year_income)
                mBinding.viewPayProgressTitle.text = getString(com.miririo.mod_main.R.string.current_year_pay)
                mBinding.tvDailyIncomeTitle.text = getString(com.miririo.mod_main.R.string.income_monthly)
                mBinding.tvDailyPayTitle.text = getString(com.miririo.mod_main.R.string.pay_monthly)
                mBinding.tvReports.text = getString(com.miririo.mod_main.R.string.month_reports)
            }
            2 -> {
                mBinding.tvBalanceMonthTitle.text = getString(com.miririo.mod_main.R.string.range_balance)
                mBinding.tvBalanceLastMonthTitle.visibility = View.GONE
                mBinding.tvLastMonthBalance.visibility = View.GONE
                mBinding.viewIncomeProgressTitle.text = getString(com.miririo.mod_main.R.string.range_income)
                mBinding.viewPayProgressTitle.text = getString(com.miririo.mod_main.R.string.range_pay)
                mBinding.tvDailyIncomeTitle.text = getString(com.miririo.mod_main.R.string.income_daily)
                mBinding.tvDailyPayTitle.text = getString(com.miririo.mod_main.R.string.pay_daily)
                mBinding.tvReports.text = getString(com.miririo.mod_main.R.string.day_reports)
            }
        }
    }

    private fun setupDayList() {
        val rvDayList = mBinding.rvDayList
        rvDayList.adapter = daySummaryAdapter
        rvDayList.layoutManager = LinearLayoutManager(rvDayList.context)
    }

    private fun setupCategoryList() {
        val rvCategoryList = mBinding.rvCategoryList
        rvCategoryList.adapter = categoryAdapter
        rvCategoryList.layoutManager = LinearLayoutManager(rvCategoryList.context)
    }

    /**
     * The month title is built from the two 'yyyy-MM' parts with year and month characters
     * appended. Range mode replaces the single date row with the two editable bounds.
     */
    private fun updateDateTitle() {
        when (type) {
            0 -> {
                val dates = currentTime.split("-")
                mBinding.tvDate.text = dates[0] + "年" + dates[1] + "月"
                mBinding.llDate.visibility = View.VISIBLE
                mBinding.llDiyData.visibility = View.GONE
            }
            1 -> {
                mBinding.tvDate.text = currentTime + "年"
                mBinding.llDate.visibility = View.VISIBLE
                mBinding.llDiyData.visibility = View.GONE
            }
            2 -> {
                mBinding.llDate.visibility = View.GONE
                mBinding.llDiyData.visibility = View.VISIBLE
                mBinding.tvDiyStartDate.text = startDate
                mBinding.tvDiyEndDate.text = endDate
            }
        }
    }

    /**
     * Returns the divisor for the averages. In month mode the current month counts only days so
     * far (currentDay), and any other month counts its full length from GregorianCalendar, whose
     * month is 0-based, hence the -1; a February in a leap year gives 29. In year mode the current
     * year counts months so far through currentDay, and any other year counts 12. In range mode it
     * is daysInRange, or 0 when that is not positive, which makes the callers show '0.00'.
     */
    private fun getDayCount(): Float {
        return when (type) {
            0 -> {
                val today = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(java.util.Date(System.currentTimeMillis()))
                val dates = currentTime.split("-")
                if (currentTime == today) currentDay.toFloat()
                else java.util.GregorianCalendar(dates[0].toInt(), dates[1].toInt() - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH).toFloat()
            }
            1 -> {
                val thisYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(java.util.Date(System.currentTimeMillis()))
                if (currentTime == thisYear) currentDay.toFloat() else 12f
            }
            2 -> { if (daysInRange <= 0) 0f else daysInRange.toFloat() }
            else -> currentDay.toFloat()
        }
    }

    @SuppressLint("NewApi")
    private fun moveToNext() {
        // Both branches below overwrite previousTime, so for any other type this assignment is the
        // only change made.
        previousTime = currentTime
        when (type) {
            0 -> {
                // Month step: take the first day of the shown month, add one month so that
                // December rolls over to January of the next year, and format back to 'yyyy-MM'.
                val dates = currentTime.split("-")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    currentTime = org.threeten.bp.LocalDate.of(dates[0].toInt(), dates[1].toInt(), 1).plusMonths(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                    val timeDates = currentTime.split("-")
                    previousTime = org.threeten.bp.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                } else {
                    currentTime = java.time.LocalDate.of(dates[0].toInt(), dates[1].toInt(), 1).plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                    val timeDates = currentTime.split("-")
                    previousTime = java.time.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                }
            }
            1 -> {
                // Year step: a date is built from the year with currentDay as the month only so
                // that a year can be added. Day 1 keeps the date valid for every month.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    currentTime = org.threeten.bp.LocalDate.of(currentTime.toInt(), currentDay, 1).plusYears(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy"))
                    previousTime = org.threeten.bp.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy"))
                } else {
                    currentTime = java.time.LocalDate.of(currentTime.toInt(), currentDay, 1).plusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy"))
                    previousTime = java.time.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy"))
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private fun moveToPrevious() {
        // Mirrors moveToNext: January steps back to December of the previous year. Types other
        // than 0 and 1 leave the state unchanged.
        when (type) {
            0 -> {
                val dates = currentTime.split("-")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    val previousDate = org.threeten.bp.LocalDate.of(dates[0].toInt(), dates[1].toInt(), 1).minusMonths(1)
                    currentTime = previousDate.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                    val timeDates = currentTime.split("-")
                    previousTime = org.threeten.bp.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                } else {
                    val previousDate = java.time.LocalDate.of(dates[0].toInt(), dates[1].toInt(), 1).minusMonths(1)
                    currentTime = previousDate.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                    val timeDates = currentTime.split("-")
                    previousTime = java.time.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                }
            }
            1 -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    currentTime = org.threeten.bp.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy"))
                    previousTime = org.threeten.bp.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy"))
                } else {
                    currentTime = java.time.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy"))
                    previousTime = java.time.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy"))
                }
            }
        }
    }

    /**
     * Sizes the income and pay bars against 160dp. The larger amount grows linearly through
     * perWidth up to 1000000 and is capped at full width beyond that; the smaller amount is drawn
     * as a fraction of it. At 3x density the maximum is 480px and perWidth is 0.00048, so income
     * 500000 and pay 250000 give 240px and 120px. Equal amounts take the else branch.
     */
    private fun updateBarWidths(income: Long, pay: Long) {
        var layoutParams: ViewGroup.LayoutParams
        val maxLpWidth = DensityUtils.dipToPx(160f).toFloat()
        val perWidth = maxLpWidth / 1000000f
        if (income > pay) {
            var incomeLpWidth = maxLpWidth
            if (income <= 1000000L) incomeLpWidth = perWidth * income.toFloat()
            val payLpWidth = (pay.toFloat() / income.toFloat()) * incomeLpWidth
            // The changed layout params are set back on the view so that the new width causes a
            // layout pass.
            layoutParams = mBinding.viewIncomeProgress.layoutParams
            layoutParams.width = incomeLpWidth.toInt()
            mBinding.viewIncomeProgress.layoutParams = layoutParams
            layoutParams = mBinding.viewPayProgress.layoutParams
            layoutParams.width = payLpWidth.toInt()
            mBinding.viewPayProgress.layoutParams = layoutParams
        } else {
            var payLpWidth = maxLpWidth
            if (pay <= 1000000L) payLpWidth = perWidth * pay.toFloat()
            // When both amounts are 0, payLpWidth is 0 and 0f/0f is NaN. NaN times 0 stays NaN,
            // and toInt turns it into 0, so both bars get zero width.
            val incomeLpWidth = (income.toFloat() / pay.toFloat()) * payLpWidth
            layoutParams = mBinding.viewIncomeProgress.layoutParams
            layoutParams.width = incomeLpWidth.toInt()
            mBinding.viewIncomeProgress.layoutParams = layoutParams
            layoutParams = mBinding.viewPayProgress.layoutParams
            layoutParams.width = payLpWidth.toInt()
            mBinding.viewPayProgress.layoutParams = layoutParams
        }
    }

    /**
     * Rebuilds the pie from one side's categories. The center total is read from the first item
     * only: expendAllMoney when its type is 2, otherwise incomeAllMoney. An empty list shows
     * '0.00' and produces an empty data set.
     */
    private fun updatePie(categoryVos: List<BillCategoryVO>) {
        val entries = ArrayList<PieEntry>()
        var centerText = "0.00"
        if (categoryVos.isNotEmpty()) {
            if (categoryVos[0].type == 2) {
                centerText = categoryVos[0].expendAllMoney.formatCents()
            } else {
                centerText = categoryVos[0].incomeAllMoney.formatCents()
            }
        }
        mBinding.picChart.setCenterText("总计\n$centerText")
        val colors = ArrayList<Int>()
        for (vo in categoryVos) {
            // Each slice's value is the category's totalMoney, which the chart turns into a
            // percentage because setUsePercentValues is on. vo.color is resolved as a color
            // resource id.
            entries.add(PieEntry(vo.totalMoney.toFloat(), vo.categoryName, null))
            colors.add(ContextCompat.getColor(requireContext(), vo.color))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawValues(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f
        dataSet.colors = colors
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.2f
        dataSet.valueLinePart2Length = 0.4f
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        val pieData = PieData(dataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.BLACK)
        mBinding.picChart.data = pieData
        // Clears any earlier highlight so that a selected index does not carry over to the new
        // data; invalidate then redraws.
        mBinding.picChart.highlightValues(null)
        mBinding.picChart.invalidate()
    }

    @SuppressLint("NewApi")
    private fun showPeriodPicker() {
        BirthdayPicker(requireContext()).show(
            false,
            pickerType = if (type == 1) 1 else 2
        ).setOnTimeSelectListener { time, _, _ ->
            val dates = time.split("/")
            when (type) {
                0 -> {
                    currentTime = dates[0] + "-" + dates[1]
                    val timeDates = currentTime.split("-")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        previousTime = org.threeten.bp.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                    } else {
                        previousTime = java.time.LocalDate.of(timeDates[0].toInt(), timeDates[1].toInt(), 1).minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"))
                    }
                }
                1 -> {
                    currentTime = dates[0]
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        previousTime = org.threeten.bp.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy"))
                    } else {
                        previousTime = java.time.LocalDate.of(currentTime.toInt(), currentDay, 1).minusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy"))
                    }
                }
            }
            updateDateTitle()
            loadData()
        }
    }

    @SuppressLint("NewApi")
    private fun showStartDatePicker() {
        val datePicker = BirthdayPicker(requireContext())
        val format = "yyyy/MM/dd"
        val initialDate = if (startDate.isNotEmpty()) startDate else ""
        datePicker.show(false, pickerType = 3, defaultTime = initialDate, timeFormat = format)
            .setOnTimeSelectListener { time, _, _ ->
                val dates = time.split("/")
                if (dates.size >= 3) {
                    val selectedStartDate = dates[0] + "-" + dates[1] + "-" + dates[2]
                    if (isStartAfterEnd(selectedStartDate, endDate)) {
                        BaseView.showToast(this, getString(com.miririo.mod_main.R.string.range_start_after_end))
                    } else {
                        startDate = selectedStartDate
                        computeDaysInRange()
                        updateDateTitle()
                        loadData()
                    }
                }
            }
    }

    @SuppressLint("NewApi")
    private fun showEndDatePicker() {
        val datePicker = BirthdayPicker(requireContext())
        val format = "yyyy/MM/dd"
        val initialDate = if (endDate.isNotEmpty()) endDate else ""
        datePicker.show(false, pickerType = 3, defaultTime = initialDate, timeFormat = format)
            .setOnTimeSelectListener { time, _, _ ->
                val dates = time.split("/")
                if (dates.size >= 3) {
                    val selectedEndDate = dates[0] + "-" + dates[1] + "-" + dates[2]
                    if (isStartAfterEnd(startDate, selectedEndDate)) {
                        BaseView.showToast(this, getString(com.miririo.mod_main.R.string.range_end_before_start))
                    } else {
                        endDate = selectedEndDate
                        computeDaysInRange()
                        updateDateTitle()
                        loadData()
                    }
                }
            }
    }

    @SuppressLint("NewApi")
    private fun computeDaysInRange() {
        if (startDate.isEmpty() || endDate.isEmpty()) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val s = org.threeten.bp.LocalDate.parse(startDate, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val e = org.threeten.bp.LocalDate.parse(endDate, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            daysInRange = (org.threeten.bp.temporal.ChronoUnit.DAYS.between(s, e) + 1).toInt()
        } else {
            val s = java.time.LocalDate.parse(startDate, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val e = java.time.LocalDate.parse(endDate, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            daysInRange = (java.time.temporal.ChronoUnit.DAYS.between(s, e) + 1).toInt()
        }
    }

    /**
     * Compares calendar days after parsing 'yyyy-MM-dd'. An empty bound counts as not after, so
     * the check passes.
     */
    private fun isStartAfterEnd(start: String, end: String): Boolean {
        if (start.isEmpty() || end.isEmpty()) return false
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val s = org.threeten.bp.LocalDate.parse(start, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val e = org.threeten.bp.LocalDate.parse(end, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            s.isAfter(e)
        } else {
            val s = java.time.LocalDate.parse(start, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val e = java.time.LocalDate.parse(end, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            s.isAfter(e)
        }
    }

    /**
     * Resets every figure to zero on logout; range mode skips the previous-period balance, which
     * is hidden there. Setting categoryBean to null keeps later pie tab switches from showing the
     * old data.
     */
    private fun clearData() {
        mBinding.tvCurrentMonthBalance.text = "0.00"
        mBinding.tvIncome.text = "0.00"
        mBinding.tvPay.text = "0.00"
        mBinding.tvDailyIncome.text = "0.00"
        mBinding.tvDailyPay.text = "0.00"
        if (type != 2) {
            mBinding.tvLastMonthBalance.text = "0.00"
        }
        mBinding.viewIncomeProgress.layoutParams.width = 0
        mBinding.viewPayProgress.layoutParams.width = 0
        categoryAdapter?.setList(emptyList())
        categoryBean = null
        daySummaryAdapter?.setList(emptyList())
        mBinding.picChart.clear()
        mBinding.picChart.setCenterText("总计\n0.00")
        mBinding.barChartView.data = emptyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginEvent: LoginEvent) {
        // Login reloads for the new session. Logout clears the screen, since loadData would return
        // without making a request.
        if (loginEvent.isLogin) loadData() else clearData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(refreshEvent: RefreshEvent) {
        // Refresh types 1 and 2 both reload; any other type is ignored.
        when (refreshEvent.type) {
            1 -> loadData()
            2 -> loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBookChangeEvent(bookChangeEvent: BookChangeEvent) {
        // A change of book reloads the period currently shown.
        loadData()
    }

    override fun useEventBus(): Boolean = true

    override fun getLayout(): Int {
        return com.miririo.mod_main.R.layout.fragment_statistics_detail
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStatisticsDetailBinding {
        return FragmentStatisticsDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Debounced click: the first click shows the picker and sets the flag for delay ms, and clicks
     * during that time return early. Each click starts a coroutine in a new MainScope on the main
     * thread, so the check and the set run one after another there.
     */
    private class DateRowClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delay: Long, val fragment: StatisticsDetailFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {

                if (isSingleClick.element) {
                    return@launch
                } //当小于600ms时不执行
                fragment.showPeriodPicker()
                //进行标识变量的更改，为第一次进入
                isSingleClick.element = true
                //延后600ms 后进行标识变量更改（为可点击状态）
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }

    /**
     * Same debounce as DateRowClickListener, opening the range start picker.
     */
    private class StartDateClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delay: Long, val fragment: StatisticsDetailFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {

                if (isSingleClick.element) {
                    return@launch
                }
                fragment.showStartDatePicker()
                isSingleClick.element = true
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }

    /**
     * Same debounce, opening the range end picker.
     */
    private class EndDateClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delay: Long, val fragment: StatisticsDetailFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {

                if (isSingleClick.element) {
                    return@launch
                }
                fragment.showEndDatePicker()
                isSingleClick.element = true
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }

    /**
     * Flips the bar chart between drawType 0 and 1, with the same 600 ms debounce. The icon shows
     * the bar drawable while drawType is 1 and the line drawable while it is 0.
     */
    private class ChartTypeClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delay: Long, val fragment: StatisticsDetailFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {

                if (isSingleClick.element) {
                    return@launch
                }
                if (fragment.chartDrawType == 0) {
                    fragment.mBinding.barChartView.drawType = 1
                    fragment.chartDrawType = 1
                    fragment.mBinding.ivChartLine.setImageResource(com.miririo.mod_main.R.drawable.bill_statistics_detail_bar)
                } else {
                    fragment.mBinding.barChartView.drawType = 0
                    fragment.chartDrawType = 0
                    fragment.mBinding.ivChartLine.setImageResource(com.miririo.mod_main.R.drawable.bill_statistics_detail_line)
                }
                isSingleClick.element = true
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }
}
