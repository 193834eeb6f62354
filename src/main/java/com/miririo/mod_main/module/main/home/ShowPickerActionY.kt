/*
 * Starts login from the fragment's activity with the Y picker text and index callbacks.
 */
package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

class ShowPickerActionY(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(
            fragment.requireActivity()
            , PickerTextCallbackY(fragment)
            , PickerIndexCallbackY(fragment)
        )
    }
}
