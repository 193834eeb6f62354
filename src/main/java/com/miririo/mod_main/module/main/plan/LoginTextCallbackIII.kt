/*
 * Forwards each received text to the fragment's view model as its keyword.
 */
package com.miririo.mod_main.module.main.plan

class LoginTextCallbackIII(
    private val fragment: PlanFragment
) : (String) -> Unit {
    override fun invoke(text: String){
        fragment.viewModel.setKeyword(text)
    }
}
