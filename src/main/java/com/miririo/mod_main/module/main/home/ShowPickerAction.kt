/*
 * Starts login from the fragment's activity with the W picker text and index callbacks.
 */
package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

class ShowPickerAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(
            fragment.requireActivity()
            , PickerTextCallbackW(fragment)
            , PickerIndexCallbackW(fragment)
        )
    }
}
