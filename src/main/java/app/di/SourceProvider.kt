package app.di

import app.user.component.CategoryStore
import app.user.component.SettingsStore
import app.user.component.UserProvider

/**
 * Per-user store accessors; RepositoryManager.clearAll clears the repository of the user
 * provider.
 */
interface SourceProvider {
    fun getCategoryStore(): CategoryStore
    fun getSettingsStore(): SettingsStore
    fun getUserProvider(): UserProvider
}
