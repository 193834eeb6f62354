package app.config2

import app.category3.BuildConfig

/**
 * The global debug switch: when on, errors show their raw class and message and the native
 * bridge runs its warm-up steps.
 */
object AppConfig {
    val isEnabled: Boolean = BuildConfig.DEBUG
}
