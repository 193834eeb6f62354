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
    /**
     * Clicks are debounced through a shared flag: the first click acts, then the flag blocks
     * further clicks for delayTime ms. Listeners given the same Ref share one blocking window.
     */
    private fun autoBillClick(thisClick: View, isSingleClick: Ref.BooleanRef, delayTime: Long, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Ignore repeated clicks until the delay has passed
            if (isSingleClick.element) return@launch
            viewModel.reportClick(7)
            RouteNavigator.navigate("/home/AutoBillConfigActivity", callback = {
                viewModel.getBillData()
            })
            // No suspension happens between the check and this set, so on the main thread a second
            // click cannot act before the flag is raised.
            isSingleClick.element = true
            delay(delayTime)
            isSingleClick.element = false
        }
    }

    private class BillRangeCallback(val fragment: HomeFragment): (Int, Long, Long) -> Unit{
        override fun invoke(type: Int, startTime: Long, endTime: Long) {
            // The view model takes the type last, after the range. requireContext() throws if the
            // fragment is no longer attached when the callback runs.
            fragment.viewModel.loadBillRange(fragment.requireContext(), startTime, endTime, type)
        }
    }
    private class BillStatisticsClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delayTime: Long, val fragment: HomeFragment): View.OnClickListener {
        override fun onClick(view: View?) {
            // MainScope runs on the main dispatcher, so the flag check and set in each click run
            // on the main thread.
            MainScope().launch {
                if (isSingleClick.element) return@launch
                fragment.viewModel.reportClick(9)
                RouteNavigator.navigate("/home/BillStatisticsActivity", callback = BillRangeCallback(fragment))
                isSingleClick.element = true
                delay(delayTime)
                isSingleClick.element = false
            }
        }
    }
    private class ReloadClickListener(val isSingleClick: Ref.BooleanRef, val thisClick: View, val delayTime: Long, val fragment: HomeFragment): View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // Users without the privilege watch a reward video first
                if (!UserSessionManager.getUserSettings().isVip()) {
                    fragment.viewModel.reportClick(2)
                    fragment.callRunWithRewardVideo({
                        fragment.viewModel.getBillData()
                    }, 3, 2)
                } else {
                    fragment.callShowLoginDialog(0, true)
                }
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
            // A picked date is dropped while no target plan is loaded.
            if (fragment.targetPlan != null) {
                fragment.viewModel.updateTargetPlanDate(fragment.requireContext(), date)
            }
        }
    }

    /**
     * runRewardTask fires when playback starts, not when the ad closes. runFailedTask fires only
     * on an ad error. adPos picks both the sort order and the ad position.
     */
    private class RunWithRewardVideo(val fragment: HomeFragment, val adPos: Int, val runRewardTask: ()->Unit, val runFailedTask: ()->Unit): () -> Unit{
        override fun invoke() {
            AdDispatcher.showInterstitialAd(fragment.requireActivity(), object: AdDialogListener{
                override fun onAdShow() {
                }

                override fun onError(errorMessage: String) {
                    runFailedTask()
                }

                override fun onAdClicked() {

                }

                override fun onPlayStart() {
                    // The reward is recorded before the task runs.
                    UserSessionManager.getUserSettings().onRewardEarned()
                    runRewardTask()
                }

                override fun onClose() {

                }

            }, BaseApplication.getInstance(), ItemRegistry.getSortOrder(adPos), adPos)
        }
    }

    private class AuthLoginTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.onAuthSuccess(it)
            }, {
                // The failure value is reduced to a flag that is true only for 1.
                fragment.callShowLoginDialog(0, it == 1)
            })
        }
    }

    private class AuthLoginRetryTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.onAuthSuccess(it)
            }, {
                fragment.callShowLoginDialog(0, it == 1)
            })
        }
    }

    private class AuthLoginFallbackTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.onAuthSuccess(it)
            }, {
                fragment.callShowLoginDialog(0, it == 1)
            })
        }
    }

    private class AuthLoginPromptTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            AuthLoginHelper.login(fragment.requireActivity(), {
                fragment.viewModel.onAuthSuccess(it)
            }, {
                fragment.callShowLoginDialog(0, it == 1)
            })
        }
    }

    private class RefreshPageTask(val fragment: HomeFragment): () -> Unit{
        override fun invoke() {
            fragment.refreshPage()
        }
    }
}
