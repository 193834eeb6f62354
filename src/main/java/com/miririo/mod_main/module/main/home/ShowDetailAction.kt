/*
 * Calls the fragment's showSaveMoneyDialog when invoked, with no other effect.
 */
package com.miririo.mod_main.module.main.home

class ShowDetailAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSaveMoneyDialog()
    }
}
