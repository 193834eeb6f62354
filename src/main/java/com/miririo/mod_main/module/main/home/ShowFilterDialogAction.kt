/*
 * Function object that starts login on the fragment's activity; success goes to
 * viewModel.oneKeyLogin, failure shows the login dialog with 0 and mode == 1.
 */
package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

internal class ShowFilterDialogAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(
            fragment.requireActivity(),
            onSuccess = { result -> fragment.viewModel.oneKeyLogin(result) },
            onFailure = { mode -> HomeFragment.callShowLoginDialog(fragment, 0, mode == 1) },
        )
    }
}
