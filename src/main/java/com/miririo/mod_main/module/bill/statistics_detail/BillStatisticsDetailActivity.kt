/*
 * Shows a bill statistics detail screen by hosting a chart fragment in this activity's fragment
 * container. initParams reads the "yearMonth" and "year" extras, and onRestoreState passes them to
 * the fragment. The extras must therefore be read before the fragment is built, or it receives
 * empty strings.
 */
package com.miririo.mod_main.module.bill.statistics_detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityBillStatisticsDetailBinding
import com.miririo.mod_main.module.main.chart.ChartFragment

@Route(path = "/home/BillStatisticsDetailActivity")
class BillStatisticsDetailActivity : BaseViewMvvmActivity<ActivityBillStatisticsDetailBinding, BaseViewModel>() {

    /**
     * Stays empty when the extra is absent, and is handed to the chart fragment as-is.
     */
    private var yearMonth = ""
    private var year = ""

    override fun initParams() {
        intent?.extras?.let {
            yearMonth = it.getString("yearMonth", "")
            year = it.getString("year", "")
        }
    }

    override fun getViewBinding(): ActivityBillStatisticsDetailBinding =
        ActivityBillStatisticsDetailBinding.inflate(layoutInflater)

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the chart that was already added, so adding
        // it again would stack a second copy.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                ChartFragment.newInstance(
                    true,
                    yearMonth,
                    year,
                ),
            )
            .commit()
    }

    override fun onResume2() {}

    override fun initViewListener() {}
}
