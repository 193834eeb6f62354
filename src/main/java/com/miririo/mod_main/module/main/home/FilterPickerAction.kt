/*
 * Starts login on the fragment's activity, giving it a query callback and an index callback that
 * both act on the same fragment.
 */
package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

class FilterPickerAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(fragment.requireActivity(), FilterQueryCallback(fragment), FilterIndexCallback(fragment))
    }
}
