/*
 * Binds a user id to the app settings, that user's record and a per-user settings repository, and
 * creates each storage object lazily on first request. getUserInfo reads through the given
 * UserManager on every call, so changes stored there show at once.
 */
package app.storage2

import android.content.Context
import app.settings.AppSettings
import app.settings.UserSettingsStore
import app.user.component.UserManager
import app.user.component.UserProvider
import com.miririo.lib_repository.po.UserPO

class ShareUserContext(
    val context: Context,
    val userId: Long,
    private val shareUser: UserManager
) : UserProvider {

    val settingsStore: SettingsStorage by lazy { SettingsStorage(context) }

    val userRepoImpl: UserSettingsRepository by lazy { UserSettingsRepository(context, userId) }

    override fun getSettings(): AppSettings = settingsStore
    override fun getUserInfo(): UserPO = shareUser.getUser(userId)

    override fun getRepository(): UserSettingsStore = userRepoImpl

    companion object {

    }
}
