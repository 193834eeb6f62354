package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper
import app.user.session.UserSessionManager

class LoginCheckedPickerAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // When logged in, the copy-bill dialog is shown; when logged out, login starts with the V0
        // callbacks.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            fragment.showCopyBillDialog()
        } else {
            AuthLoginHelper.startLogin(
                fragment.requireActivity(),
                PickerTextCallbackV0(fragment),
                PickerIndexCallbackV0(fragment)
            )
        }
    }
}
