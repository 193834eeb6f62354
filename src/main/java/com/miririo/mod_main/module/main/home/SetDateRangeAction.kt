/*
 * Forwards the from and to date strings unchanged, in that order, to the view model's reuseBill.
 */
package com.miririo.mod_main.module.main.home

class SetDateRangeAction(private val fragment: HomeFragment) : (String, String) -> Unit {
    override fun invoke(fromDate: String, toDate: String) {
        fragment.viewModel.reuseBill(fromDate, toDate)
    }
}
