/*
 * Starts login from the fragment's activity with the X picker text and index callbacks.
 */
package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

class OpenPickerAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(
            fragment.requireActivity()
            , PickerTextCallbackX(fragment)
            , PickerIndexCallbackX(fragment)
        )
    }
}
