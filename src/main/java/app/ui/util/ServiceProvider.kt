/*
 * A zero-argument function object that fetches the user settings from UserSessionManager each time
 * it is invoked, so it can be passed to lazy.
 */
package app.ui.util

import app.settings.AppSettings
import app.user.session.UserSessionManager

object ServiceProvider : Function0<AppSettings> {
    override fun invoke(): AppSettings {
        return UserSessionManager.getUserSettings()
    }
}
