package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

/**
 * Starts login on the fragment's activity with the sort query and sort index callbacks, both bound
 * to this fragment.
 */
class SortPickerAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        AuthLoginHelper.startLogin(fragment.requireActivity(), SortQueryCallback(fragment), SortIndexCallback(fragment))
    }
}
