/*
 * Calls the fragment's showTargetDoingDoneDialog when invoked, with no other effect.
 */
package com.miririo.mod_main.module.main.home

class ReloadBillDataAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showTargetDoingDoneDialog()
    }
}
