/*
 * Navigates to login with type 0, setting isNeedShowBack only when the received type is 1.
 */
package com.miririo.mod_main.module.main.plan

class LoginTypeCallbackI(
    private val fragment: PlanFragment
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        PlanFragment.navigateToLogin(fragment, 0, isNeedShowBack = type == 1)
    }
}
