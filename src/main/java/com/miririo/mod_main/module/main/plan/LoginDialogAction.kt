/*
 * When invoked, starts login from the fragment's activity, sending returned text to the view
 * model's keyword and a returned type to navigateToLogin.
 */
package com.miririo.mod_main.module.main.plan

import me.AuthLoginHelper

class LoginDialogAction(private val fragment: PlanFragment) : () -> Unit {

    override fun invoke(){
        // isNeedShowBack is true only when the type is 1.
        AuthLoginHelper.startLogin(
            fragment.requireActivity(),
            onLoginText = { text -> fragment.viewModel.setKeyword(text) },
            onLoginType = { type -> PlanFragment.navigateToLogin(fragment, 0, isNeedShowBack = type == 1) }
        )
    }

}
