/*
 * Navigates to login with the type and back flag fixed at construction, and ignores the int passed
 * to invoke.
 */
package com.miririo.mod_main.module.main.plan

class LoginTypeAndBackAction(
    private val fragment: PlanFragment,
    private val loginType: Int,
    private val isNeedShowBack:Boolean
) : (Int) -> Unit  {

    override fun invoke(type: Int){
        PlanFragment.navigateToLogin(fragment, loginType, isNeedShowBack)
    }

}
