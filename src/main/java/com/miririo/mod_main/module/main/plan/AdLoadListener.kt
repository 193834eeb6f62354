/*
 * Adapts ad dialog callbacks to two lambdas: play start leads to onSuccess, an error leads to
 * onFailure, and other events do nothing.
 */
package com.miririo.mod_main.module.main.plan

import ads.listener.AdDialogListener
import app.user.session.UserSessionManager

class AdLoadListener(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : AdDialogListener {

    override fun onPlayStart() {
        // Applied before onSuccess, so success handlers run after the settings change.
        UserSessionManager.getUserSettings().hideInRecent()
        onSuccess()
    }

    override fun onAdShow() {
    }

    override fun onAdClicked() {
    }

    override fun onError(errorMessage: String) {
        onFailure()
    }

    override fun onClose() {
    }

}
