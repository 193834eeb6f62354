/*
 * Debounces clicks on the plan screen. Each click launches a main-thread coroutine that returns
 * early if the shared flag is set, runs the fragment's login check, and then holds the flag for
 * the given delay. The BooleanRef is passed in, so listeners that share one ref block each other's
 * clicks.
 */
package com.miririo.mod_main.module.main.plan

import android.view.View
import me.AuthLoginHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.user.session.UserSessionManager

class SingleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delay: Long,
    private val fragment: PlanFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch{
            // ignore further clicks until the delay has passed
            if (isSingleClick.element) return@launch

            // The action shows the login prompt when the user is signed out. When signed in, it
            // starts the login flow with the same keyword and navigation handlers as
            // LoginDialogAction.
            PlanFragment.checkLoginAndRun(
                fragment,
                {
                    if (!UserSessionManager.getUserSettings().isLoggedIn()) {
                        PlanFragment.showLoginPrompt(fragment, null)
                    } else {
                        AuthLoginHelper.startLogin(
                            fragment.requireActivity(),
                            onLoginText = { text -> fragment.viewModel.setKeyword(text) },
                            onLoginType = { type -> PlanFragment.navigateToLogin(fragment, 0, isNeedShowBack = type == 1) }
                        )
                    }
                },
                7,
                6
            )
            // The flag is set only after checkLoginAndRun returns. With a delay of 500, a click
            // 200 ms later is ignored, and one 600 ms later runs.
            isSingleClick.element = true
            delay(delay)
            // Clearing the flag lets the next click through.
            isSingleClick.element = false
        }
    }
}
