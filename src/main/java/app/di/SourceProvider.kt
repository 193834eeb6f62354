package app.di

import app.user.component.CategoryStore
import app.user.component.SettingsStore
import app.user.component.UserProvider

/**
 * Per-user store accessors; RepositoryManager.clearAll clears the repository of the tertiary
 * source.
 */
interface SourceProvider {
    fun getPrimarySource(): CategoryStore
    fun getSecondarySource(): SettingsStore
    fun getTertiarySource(): UserProvider
}
