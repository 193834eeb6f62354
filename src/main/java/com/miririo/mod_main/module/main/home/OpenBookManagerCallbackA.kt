/*
 * Starts login from the fragment's activity, handing over the book manager text and index
 * callbacks that receive its results.
 */
package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

class OpenBookManagerCallbackA(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(
            fragment.requireActivity()
            , BookManagerTextCallback(fragment)
            , BookManagerIndexCallback(fragment)
        )
    }
}
