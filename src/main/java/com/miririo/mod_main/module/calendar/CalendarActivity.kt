/*
 * Shows a month calendar with day marks, monthly totals and the bill list for one selected day,
 * which is held in the three int fields year, month and day. Each way of moving the date (tapping
 * a day, the arrow buttons, the date picker, or a refresh event) writes those fields and then
 * calls refreshTitle and reloadData. reloadData turns the fields into zero-padded date strings for
 * the view model. The view model's LiveData results are observed in initResponseListener and
 * written into the binding. initData reads the fields, so it relies on initToday having run in
 * onRestoreState first.
 */
package com.miririo.mod_main.module.calendar

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityCalendarBinding
import com.miririo.mod_main.module.main.home.HomeBillListItemAdapter

import app.ui.util.formatDateLabel
import app.format.formatCents

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

import me.BirthdayPicker

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import event.RefreshEvent

/** 日历视图Activity */
@Route(path = "/home/CalendarActivity")
class CalendarActivity : BaseViewMvvmActivity<ActivityCalendarBinding, CalendarViewModel>() {

  /** 现在的年份 */
  private var year: Int = 0
  /** 现在的月份 */
  private var month: Int = 0
  /** 现在的天 */
  private var day: Int = 0

  /** 下一个月 */
  private fun moveToNextMonth() {
    // Both branches do the same arithmetic; below API 26 java.time is missing, so the ThreeTen
    // backport is used. Starting from day 1 means plusMonths never clamps and day always ends as
    // 1, e.g. 2024-12 becomes 2025-01-01.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      val currentMonth = org.threeten.bp.LocalDate.of(year, month, 1)
      val nextMonth = currentMonth.plusMonths(1)
      val text = nextMonth.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
      // The pattern yyyy-MM-dd gives exactly three numeric parts, which are parsed back into the
      // fields.
      val split = text.split("-")
      year = split[0].toInt()
      month = split[1].toInt()
      day = split[2].toInt()
    } else {
      val currentDate = java.time.LocalDate.of(year, month, 1)
      val nextMonth = currentDate.plusMonths(1)
      val text = nextMonth.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
      val split = text.split("-")
      year = split[0].toInt()
      month = split[1].toInt()
      day = split[2].toInt()
    }
  }

  /** 上一个月 */
  private fun moveToPreviousMonth() {
    // Mirror of moveToNextMonth going back one month from day 1, e.g. 2024-01 becomes 2023-12-01.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      val currentMonth = org.threeten.bp.LocalDate.of(year, month, 1)
      val nextMonth = currentMonth.minusMonths(1)
      val text = nextMonth.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
      val split = text.split("-")
      year = split[0].toInt()
      month = split[1].toInt()
      day = split[2].toInt()
    } else {
      val currentDate = LocalDate.of(year, month, 1)
      val nextMonth = currentDate.minusMonths(1)
      val text = nextMonth.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
      val split = text.split("-")
      year = split[0].toInt()
      month = split[1].toInt()
      day = split[2].toInt()
    }
  }

  /** 重新加载页面数据 */
  private fun reloadData() {
    // Month key in yyyy-MM form, e.g. year 2024 and month 3 give "2024-03"; it loads the calendar
    // marks and the monthly totals.
    val billListDate = if (month < 10) "$year-0$month" else "$year-$month"

    viewModel.loadDailyIncomePaySchemes(billListDate, year, month)

    // Day key in yyyy-MM-dd form, e.g. 2024, 3, 7 give "2024-03-07"; it loads the bill list and
    // day totals for the selected day.
    val initDate =
      if (day < 10) {
        if (month < 10) {
          "$year-0$month-0$day"
        } else {
          "$year-$month-0$day"
        }
      } else {
        if (month < 10) {
          "$year-0$month-$day"
        } else {
          "$year-$month-$day"
        }
      }
    viewModel.loadBills(initDate)
  }

  /** 初始化今天的日期 */
  private fun initToday() {
    // The formatted text is in the device's default locale and is split on "-" into year, month
    // and day.
    val todayDate = Date(System.currentTimeMillis())
    val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(todayDate)
    val split = simpleDate.split("-")
    year = split[0].toInt()
    month = split[1].toInt()
    day = split[2].toInt()
  }

  /** 初始化选择日期，刷新标题 @param flag 是否让日历跳到当前日期 */
  private fun refreshTitle(flag: Boolean = true) {
    // Callers that are reacting to the calendar itself pass false, so the view is not scrolled to
    // where it already is.
    if (flag) {
      mBinding.calendarView.scrollToCalendar(year, month, day)
    }
    mBinding.dateText.text = "${year}年${month}月"
  }

  override fun getViewBinding(): ActivityCalendarBinding {
    return ActivityCalendarBinding.inflate(layoutInflater)
  }

  /**
   * Set in onRestoreState; the list observer uses a safe call, so items arriving while it is null
   * are not shown.
   */
  var billAdapter: HomeBillListItemAdapter? = null

  /** 初始化视图和监听 */
  override fun onRestoreState(savedInstanceState: Bundle?) {

    setTitle("日历视图")
    billAdapter = HomeBillListItemAdapter()
    mBinding.calendarView.setOnCalendarSelectListener(
      object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {}
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
          // A selected day, whether tapped or reached by scrolling, becomes the current date; the
          // title is updated without scrolling the calendar again.
          year = calendar?.year ?: 0
          month = calendar?.month ?: 0
          day = calendar?.day ?: 0

          refreshTitle(false)
          reloadData()
        }
      }
    )
    mBinding.calendarView.setOnYearChangeListener(YearChangeListener())
    mBinding.calendarView.setOnMonthChangeListener(
      object : CalendarView.OnMonthChangeListener {
        // A month swipe updates only year and month and reloads only the month-level marks and
        // totals; day keeps its old value and the day list is not reloaded.
        override fun onMonthChange(year: Int, month: Int) {
          this@CalendarActivity.year = year
          this@CalendarActivity.month = month
          refreshTitle(false)
          val billListDate = if (month < 10) "$year-0$month" else "$year-$month"
          viewModel.loadDailyIncomePaySchemes(billListDate, year, month)
        }
      }
    )
    // Sets the fields to today before initData reads them.
    initToday()
    mBinding.list.run {
      adapter = billAdapter
      layoutManager = LinearLayoutManager(context)
// --- 滚动监听 ---
      addOnScrollListener(
        object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
          override fun onScrolled(
            recyclerView: androidx.recyclerview.widget.RecyclerView,
            dx: Int,
            dy: Int
          ) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager =
              recyclerView.layoutManager
                as? androidx.recyclerview.widget.LinearLayoutManager ?: return
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            // Asks the view model for more once the last visible row is within the final three,
            // e.g. with 20 items from row 17 on; this runs on every scroll event while that holds.
            if (totalItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 3) {
              viewModel.refresh()
            }
          }
        }
      )
    }
  }

  /** 初始化数据 */
  override fun initData() {
    // Moves the calendar to the date from initToday, then updates the title and loads month and
    // day data.
    mBinding.calendarView.scrollToCalendar(year, month, day)
    refreshTitle()
    reloadData()
  }

  /** 年份变化回调 */
  class YearChangeListener : CalendarView.OnYearChangeListener {
    override fun onYearChange(year: Int) {}
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshEvent(event: RefreshEvent) {
    // Only refresh events of type 1 reload the data; other types are ignored.
    if (event.type == 1) {
      reloadData()
    }
  }

  /**
   * 是否使用eventBus
   */
  override fun useEventBus(): Boolean {
    return true
  }

  override fun initConfig() {}

  /**
   * 初始化view的各种响应和监听
   *
   * <p>例如view的事件
   */
  override fun initListener() {
    mBinding.nextDateIcon.setOnClickListener { moveToNextMonth()
      refreshTitle()
      reloadData() }
    mBinding.previousDateIcon.setOnClickListener {
      moveToPreviousMonth()
      refreshTitle()
      reloadData()
    }
    // Taps on the date header are throttled to one picker per 600 ms.
    mBinding.dateLayout.setOnClickListener(DebounceClickListener(mBinding.dateLayout, 600, this))
  }

  /** 防抖点击监听（点击按钮弹出日期选择器） */
  class DebounceClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: CalendarActivity
  ) : View.OnClickListener {
    /**
     * Shared by every coroutine this listener launches; they run on the main thread, so the flag
     * changes only around the delay suspension.
     */
    private var isSingleClick = false

    override fun onClick(v: View) {
      // The first click shows the picker and sets the flag. Clicks within delayMillis see the flag
      // and return, and the flag is cleared after the delay.
      MainScope().launch {
        if (isSingleClick) {
          return@launch
        }
        activity.run { showDatePicker() }

        isSingleClick = true
        delay(delayMillis) // 间隔时间
        isSingleClick = false
      }
    }
  }

  /** 展示日期弹窗 */
  private fun showDatePicker() {
    val birthdayPicker = BirthdayPicker(this)
    birthdayPicker
      .show(
        showTime = false,
        pickerType = 2
      )
      .setOnTimeSelectListener { time: String, _: Boolean, _: Long ->
        val split = time.split("/")
        // The picker's result is read as year/month/day split on "/", e.g. "2024/03/07" gives
        // 2024, 3 and 7, since toInt drops the leading zero.
        year = split[0].toInt()
        month = split[1].toInt()
        day = split[2].toInt()
        refreshTitle()
        reloadData()
      }
  }

  /** 订阅数据 */
  override fun initResponseListener() {
    super.initResponseListener()
    // Totals for the month most recently passed to loadDailyIncomePaySchemes.
    viewModel.summaryLiveData.observe(this) { totals ->
      mBinding.monthIncomeText.text = totals.income.formatCents()
      mBinding.monthPayText.text = totals.pay.formatCents()
      mBinding.monthBalanceText.text = totals.balance.formatCents()
    }

    // An empty day shows the empty text in place of the list; the adapter still receives the list
    // either way.
    viewModel.billsLiveData.observe(this) { items ->
      if (items.isEmpty()) {
        mBinding.emptyText.visibility = View.VISIBLE
        mBinding.list.visibility = View.GONE
      } else {
        mBinding.emptyText.visibility = View.GONE
        mBinding.list.visibility = View.VISIBLE
      }
      billAdapter?.setList(items)
    }

    // Day totals for the selected date, shown with formatCents(false) inside coloured HTML spans.
    viewModel.totalsLiveData.observe(this) { totals ->
      mBinding.balanceText.text =
        Html.fromHtml(
          "收入:&nbsp;&nbsp;<font color='#4CBAFF'>${totals.income.formatCents(false)}</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;支出:&nbsp;&nbsp;<font color='#4CBAFF'>${totals.pay.formatCents(false)}</font>&nbsp;&nbsp;&nbsp;&nbsp;结余:&nbsp;&nbsp;<font color='#4CBAFF'>${totals.balance.formatCents(false)}</font>"
        )
      // The label uses the fields as they are when the totals arrive, e.g. month 3 and day 7 give
      // "2024-03-07" for formatDateLabel.
      val m = if (month < 10) "0$month" else month.toString()
      val d = if (day < 10) "0$day" else day.toString()
      val dateText = "$year-$m-$d"
      mBinding.todayDateText.text =
        "${getString(R.string.home_day_time, month.toString(), day.toString())}  ${dateText.formatDateLabel()}"
    }

    // Marks from the month load decorate the calendar's days.
    viewModel.dayMarksLiveData.observe(this) { marks ->
      mBinding.calendarView.setSchemeDate(marks)
    }
  }
}
