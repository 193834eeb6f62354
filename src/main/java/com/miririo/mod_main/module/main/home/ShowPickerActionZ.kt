/*
 * Starts login from the fragment's activity with the Z picker text and index callbacks.
 */
package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

class ShowPickerActionZ(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(
            fragment.requireActivity()
            , PickerTextCallbackZ(fragment)
            , PickerIndexCallbackZ(fragment)
        )
    }
}
