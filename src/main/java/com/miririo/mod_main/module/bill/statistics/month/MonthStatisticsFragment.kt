/*
 * Shows a year's bill figures month by month: three totals at the top and a list with one row per
 * month, starting with the current year. Each onResume2, and each year chosen in the picker, calls
 * getMonthlySummary(year) on the view model. The answers arrive through the yearSummary and
 * monthSummary LiveData observed in initResponseListener. Both observers write the same three
 * total fields, so whichever arrives last is shown. Tapping a month row opens the detail screen
 * with that month's key and the year.
 */
package com.miririo.mod_main.module.bill.statistics.month

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.YearSummaryBean
import com.miririo.mod_main.databinding.FragmentMonthStatisticsBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.RouteNavigator
import me.BirthdayPicker
import app.format.formatCents
import we.MonthSummaryItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MonthStatisticsFragment :
    BaseMvvmFragment<FragmentMonthStatisticsBinding, MonthStatisticsViewModel>() {
    /**
     * 适配器
     */
    private var adapter: MonthSummaryAdapter? = null

    /**
     * 当前年份
     */
    private var year = ""


    /**
     * 监听结果
     */
    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.yearSummary.observe(viewLifecycleOwner) { data ->
            val year = "${this.year}年"
            var currentYearData: YearSummaryBean? = null
            // return@forEach only skips to the next element, so the scan visits every entry and
            // the last match wins.
            data.yearList.forEach { yearSummaryBean ->
                if (yearSummaryBean.year == year) {
                    currentYearData = yearSummaryBean
                    return@forEach
                }
            }

            // The match only decides whether totals are shown; the figures come from the top-level
            // fields of data, and with no match all three fields show "0".
            if (currentYearData != null) {
                mBinding.tvBalance.text = data.balance.formatCents(false)
                mBinding.tvPay.text = data.expenses.formatCents(false)
                mBinding.tvIncome.text = data.income.formatCents(false)
            } else {
                mBinding.tvBalance.text = "0"
                mBinding.tvPay.text = "0"
                mBinding.tvIncome.text = "0"
            }
        }

        viewModel.monthSummary.observe(viewLifecycleOwner) { data ->
            val monthList = data.monthList
            var summaryList = arrayListOf<MonthSummaryItem>()
            monthList.forEach { monthStatisticsBean ->
                summaryList.add(
                    element = MonthSummaryItem(
                        monthTitle = monthStatisticsBean.monthly,
                        income = monthStatisticsBean.income,
                        expenses = monthStatisticsBean.expenses,
                        balance = monthStatisticsBean.balance,
                        yearMonth = "$year-${monthStatisticsBean.monthly.replace("月", "").padStart(2, '0')}"
                    )
                )
            }

            // Overwrites whatever the yearSummary observer wrote into the same fields.
            mBinding.tvBalance.text = data.balance.formatCents(false)
            mBinding.tvPay.text = data.expenses.formatCents(false)
            mBinding.tvIncome.text = data.income.formatCents(false)

            adapter?.setList(summaryList)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_month_statistics
    }

    override fun onRestoreState(bundle: Bundle?) {
        // Created before initRecyclerView, which attaches it to the list and registers the row
        // click; both are skipped while adapter is null.
        adapter = MonthSummaryAdapter()

        initCurrentYear()
        initRecyclerView()
        mBinding.tvYear.text = "${year}年"
    }


    override fun initData() {

    }

    fun initCurrentYear() {
        val date = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("yyyy", Locale.getDefault())
        year = format.format(date)
    }


    fun initRecyclerView() {
        mBinding.rvList.apply {
            adapter = this@MonthStatisticsFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter?.setOnItemClickListener { _, _, position ->
            val summaryItem = adapter?.getItem(position)
            val bundle = Bundle().apply {
                putString("yearMonth", summaryItem?.yearMonth)
                putString("year", year)
            }
            RouteNavigator.navigate("/home/BillStatisticsDetailActivity", bundle)
        }
    }


    override fun onResume2() {
        // Runs on every resume, so the figures refresh when the user comes back from the detail
        // screen.
        loadData()
    }

    override fun initListener() {
        //防止双击跳转
        var isSingleClick = false
        mBinding.tvYear.setOnClickListener(
            View.OnClickListener setOnClickListener@{
                // Same tap guard as the back button: a second tap within 600 ms is ignored, so
                // only one picker opens.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    val birthdayPicker = BirthdayPicker(requireContext())
                    birthdayPicker.show(
                        false,
                        null,
                        1,
                        year,
                        "yyyy"
                    ).setOnTimeSelectListener { time, _, _ ->
                        year = time
                        mBinding.tvYear.text = "${year}年"
                        loadData()
                    }
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }

            }
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadData() {
        viewModel.getMonthlySummary(year)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMonthStatisticsBinding {
        return FragmentMonthStatisticsBinding.inflate(inflater, container, false)
    }
}
