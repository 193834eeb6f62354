package com.miririo.mod_main.module.main.home

/**
 * Opens the fragment's login dialog with type 0, passing true only when the picked index is 1.
 */
class SortIndexCallback(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.showLoginDialog(0, index == 1)
    }
}
