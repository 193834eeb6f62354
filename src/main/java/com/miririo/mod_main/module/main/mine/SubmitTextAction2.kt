/*
 * Hands each submitted string unchanged to the view model's one-key login.
 */
package com.miririo.mod_main.module.main.mine

internal class SubmitTextAction2(private val fragment: MineFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.viewModel.oneKeyLogin(p1)
    }
}
