/*
 * Shows the current book's yearly totals and a list of per-year rows. Each resume asks the view
 * model to fetch; the observed result fills the three totals and replaces the list. onRestoreState
 * sets up the list, and tapping a row opens the statistics detail for that year.
 */
package com.miririo.mod_main.module.bill.statistics.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BillYearStatisticsBean
import com.miririo.mod_main.databinding.FragmentYearStatisticsBinding
import app.format.formatCents
import app.route.RouteNavigator

class YearStatisticsFragment :
    BaseMvvmFragment<FragmentYearStatisticsBinding, YearStatisticsViewModel>() {

    private val summaryAdapter = YearSummaryAdapter()

    override fun getLayout(): Int {
        return R.layout.fragment_year_statistics
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentYearStatisticsBinding {
        return FragmentYearStatisticsBinding.inflate(
            inflater, container, false
        )
    }

    override fun onStart2() {

    }

    override fun initViewListener() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Observed with the view lifecycle so the result only reaches live views.
        viewModel.statisticsData.observe(viewLifecycleOwner) {
            bindStatistics(it)
        }
    }

    private fun bindStatistics(result: BillYearStatisticsBean) {
        // Totals are in cents and shown with formatCents, like the list rows.
        mBinding.tvBalance.text = result.balance.formatCents(false)
        mBinding.tvPay.text = result.expenses.formatCents(false)
        mBinding.tvIncome.text = result.income.formatCents(false)
        // setList replaces all rows with this result's years.
        summaryAdapter.setList(result.yearList)
    }

    /*** 加载统计数据 */
    private fun loadYearStatistics() {
        viewModel.fetchYearStatistics()
    }

    /**
     * The data is fetched again on every resume, so it reflects bills or a book switch made on
     * other screens.
     */
    override fun onResume2() {
        loadYearStatistics()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.rvList.apply {
            adapter = summaryAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // The row's year label loses its "年" character; the detail screen gets that year and a
        // yearMonth of the year with "-01", its first month.
        summaryAdapter.setOnItemClickListener { quickadapter, view, position ->
            val item = summaryAdapter.getItem(position)
            val bundle = Bundle()
            val year = item.year.replace("年", "", false)
            bundle.putString("yearMonth", "$year-01")
            bundle.putString("year", year)
            RouteNavigator.navigate("/home/BillStatisticsDetailActivity", bundle)
        }
    }
}
