/*
 * Reopens the login dialog at state 0, with showPassword true only when p1 equals 1.
 */
package com.miririo.mod_main.module.main.mine

internal class ToggleVisibilityAction3(private val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        MineFragment.showLoginDialogStatic(fragment, state = 0,
            showPassword = p1 == 1
        )
    }
}
