/*
 * Calls the fragment's showTargetSettingNotifyDialog when invoked, with no other effect.
 */
package com.miririo.mod_main.module.main.home

class ReloadDataAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showTargetSettingNotifyDialog()
    }
}
