/*
 * Opens the fragment's login dialog; the flag is true only for index 1.
 */
package com.miririo.mod_main.module.main.home

class PickerIndexCallbackZ(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.showLoginDialog(0, index == 1)
    }
}
