/*
 * Launches login from the fragment's activity with callbacks that send submitted text to the view
 * model and redraw the dialog.
 */
package com.miririo.mod_main.module.main.mine

import me.AuthLoginHelper

internal class ConfirmDialogAction3(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached to an activity.
        AuthLoginHelper.startLogin(
            activity = fragment.requireActivity(),
            onSubmit = ConfirmDialogTextAction3(fragment),
            onToggleVisibility = ConfirmDialogToggleAction3(fragment),
        )
    }
}
