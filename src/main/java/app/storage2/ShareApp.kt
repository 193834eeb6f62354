/*
 * Provides one lazily created ShareAppApi instance.
 */
package app.storage2

import app.user.component.ShareAppApi

class ShareApp : ShareAppApi {
    private val appKey: String = "share_app"

    companion object {
        val instance: ShareAppApi by lazy { ShareApp() }
    }
}
