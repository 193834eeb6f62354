/*
 * Reloads the current target through the view model, doing nothing while the fragment has no
 * target.
 */
package com.miririo.mod_main.module.main.home

class RefreshBillListAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.target != null) {
            fragment.viewModel.loadCurrentTarget(fragment.requireContext())
        }
    }
}
