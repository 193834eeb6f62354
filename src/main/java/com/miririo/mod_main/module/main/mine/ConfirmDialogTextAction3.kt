/*
 * Passes the submitted login text straight to the view model's one-key login.
 */
package com.miririo.mod_main.module.main.mine

internal class ConfirmDialogTextAction3(private val fragment: MineFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
       fragment.viewModel.oneKeyLogin(p1)
    }
}
