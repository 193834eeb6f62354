package com.miririo.mod_main.module.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill4.AccountTotals
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.FragmentMonthBillListBinding
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of the Home month pager: the month's bills of the current book grouped by day, newest
 * first. The month's income, expense and balance go to the OnBalanceListener (HomeFragment).
 */
class MonthBillListFragment : BaseMvvmFragment<FragmentMonthBillListBinding, MonthBillListViewModel>() {

    interface OnBalanceListener {
        fun onBalanceUpdate(monthKey: String, balance: AccountTotals)
    }

    override fun getLayout() = R.layout.fragment_month_bill_list

    private var monthKey = ""
    private val headAdapter = HomeBillListHeadAdapter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMonthBillListBinding =
        FragmentMonthBillListBinding.inflate(inflater, container, false)

    override fun onRestoreState(savedInstanceState: Bundle?) {
        monthKey = arguments?.getString(KEY_MONTH) ?: ""
        mBinding.rvMonthBillList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvMonthBillList.adapter = headAdapter
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getBillListLiveData().observe(viewLifecycleOwner) {
            headAdapter.setList(it)
            mBinding.flEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mBinding.rvMonthBillList.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.getSummaryLiveData().observe(viewLifecycleOwner) {
            // The pager hangs its pages on the activity, beside HomeFragment.
            val listener = parentFragment as? OnBalanceListener
                ?: activity?.supportFragmentManager?.fragments?.filterIsInstance<OnBalanceListener>()?.firstOrNull()
            listener?.onBalanceUpdate(monthKey, it)
        }
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        if (!UserSessionManager.isLoggedIn()) {
            viewModel.getBillListLiveData().value = emptyList()
            return
        }
        // The preferences' user id holds the current book id.
        viewModel.loadMonthBillData(monthKey, UserSessionManager.getUserPreferences().getCurrentBookId())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(refreshEvent: RefreshEvent) {
        // HomeFragment posts 6 whenever it reloads the book and the month totals.
        if (refreshEvent.type == 6) {
            loadData()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        private const val KEY_MONTH = "monthKey"

        fun newInstance(monthKey: String): MonthBillListFragment {
            return MonthBillListFragment().apply {
                arguments = Bundle().apply { putString(KEY_MONTH, monthKey) }
            }
        }
    }
}
