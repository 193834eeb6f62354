/*
 * Nested handlers here reach back into the owning HomeFragment for its viewModel and context. The
 * click listeners debounce through a shared Ref.BooleanRef: each click launches on MainScope,
 * skips if the flag is set, reports a click code, acts, then holds the flag for delayTime. The
 * callbacks forward results from routed screens to the view model.
 */
package com.miririo.mod_main.module.main.home

import ad.dispatch.AdDispatcher
import android.view.View
import androidx.fragment.app.Fragment
import me.AuthLoginHelper
import com.miririo.mod_base.base.app.BaseApplication
import app.items.ItemRegistry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.listener.AdDialogListener
import app.route.RouteNavigator
import app.user.session.UserSessionManager

class HomeFragment : Fragment() {
    private class BillRangeCallback(val fragment: HomeFragment): (Int, Long, Long) -> Unit{
        override fun invoke(type: Int, startTime: Long, endTime: Long) {
            // type arrives first but goes last to loadBillRange, after the two time bounds.
            fragment.viewModel.loadBillRange(fragment.requireContext(), startTime, endTime, type)
        }
    }
    private class BillStatisticsClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delayTime: Long, val fragment: HomeFragment): View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                // Main-scope coroutines run one at a time on the main thread and nothing suspends
                // before the flag is set below, so a second click queued meanwhile sees true and
                // exits.
                if (isSingleClick.element) return@launch
                fragment.viewModel.reportClick(9)
                RouteNavigator.navigate("/home/BillStatisticsActivity", callback = BillRangeCallback(fragment))
                isSingleClick.element = true
                delay(delayTime)
                isSingleClick.element = false
            }
        }
    }
    private class DetailClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delayTime: Long, val fragment: HomeFragment): View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                fragment.viewModel.reportClick(3)
                fragment.callRunWithRewardVideo({
                    fragment.callJumpRouterWithCallBack(ItemRegistry.getPath(ItemRegistry.BILL_DETAIL_FRAGMENT))
                }, 4, 3)
                isSingleClick.element = true
                delay(delayTime)
                isSingleClick.element = false
            }
        }
    }

    private class TargetPlanDateCallback(val fragment: HomeFragment): (Long) -> Unit{
        override fun invoke(date: Long) {
            // Dates arriving while targetPlan is null are dropped and never reach the view model.
            if (fragment.targetPlan != null) {
                fragment.viewModel.updateTargetPlanDate(fragment.requireContext(), date)
            }
        }
    }
}
