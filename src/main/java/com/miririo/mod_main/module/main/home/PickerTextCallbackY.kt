/*
 * Sends the received text unchanged into the view model's oneKeyLogin.
 */
package com.miririo.mod_main.module.main.home

class PickerTextCallbackY(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel.oneKeyLogin(it)
    }
}
