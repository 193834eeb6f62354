package com.miririo.mod_main.module.main.home

/**
 * Passes the received query string to the view model's one-key login.
 */
class SortQueryCallback(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.viewModel.oneKeyLogin(query)
    }
}
