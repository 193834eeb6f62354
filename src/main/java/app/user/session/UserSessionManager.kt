/*
 * Reaches the current user's session through RepositoryManager. Each user getter resolves the
 * current user repository's provider again on every call, so results follow whichever user is
 * current at that moment. Login state, logout and saving go straight to RepositoryManager.
 */
package app.user.session

import app.di.RepositoryManager
import app.settings.AppSettings
import app.settings.UserSettingsStore
import app.user.component.UserProvider
import com.miririo.lib_repository.po.UserPO

/** 用户会话管理器 */
object UserSessionManager {

    fun getUserComponent(): UserProvider =
        RepositoryManager.instance.getCurrentUserRepository().getSourceProvider().getUserProvider()

    fun getUserSettings(): AppSettings = getUserComponent().getSettings()

    /** 获取当前用户信息  */
    fun getCurrentUser(): UserPO = getUserComponent().getUserInfo()

    fun isLoggedIn(): Boolean = RepositoryManager.instance.isLoggedIn()

    fun logout() {
        RepositoryManager.instance.clearAll()
    }

    fun saveUser(userPO: UserPO) {
        RepositoryManager.instance.saveUser(userPO)
    }

    fun getUserPreferences(): UserSettingsStore = getUserComponent().getRepository()

    // The property forms that screens read the same members by.
    val instance: UserSessionManager
        @JvmName("instance") get() = this

    @JvmStatic
    fun getInstance(): UserSessionManager = this

    val currentUser: UserPO
        @JvmName("currentUser") get() = getCurrentUser()

    val userSettings: AppSettings
        @JvmName("userSettings") get() = getUserSettings()

    val userPreferences: UserSettingsStore
        @JvmName("userPreferences") get() = getUserPreferences()
}
