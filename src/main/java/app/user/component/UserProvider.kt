/*
 * Declares access to app settings, the user settings store and the current user's info.
 */
package app.user.component

import app.settings.AppSettings
import app.settings.UserSettingsStore
import com.miririo.lib_repository.po.UserPO

interface UserProvider {
    fun getSettings(): AppSettings
    fun getRepository(): UserSettingsStore
    fun getUserInfo(): UserPO
}
