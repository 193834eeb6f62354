/*
 * Redisplays the login dialog at state 0, showing the password only when p1 is exactly 1.
 */
package com.miririo.mod_main.module.main.mine

internal class ConfirmDialogToggleAction2(private val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
       MineFragment.showLoginDialogStatic(fragment, state = 0,
           showPassword = p1 == 1
       )
    }
}
