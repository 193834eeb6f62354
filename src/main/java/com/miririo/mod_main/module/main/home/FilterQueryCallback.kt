/*
 * Hands the received query string to the view model's one-key login.
 */
package com.miririo.mod_main.module.main.home

class FilterQueryCallback(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.viewModel.oneKeyLogin(query)
    }
}
