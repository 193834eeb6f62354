package app.ui.util

import androidx.fragment.app.FragmentActivity

/**
 * Passing ServiceProvider to lazy works because it is a Function0 returning AppSettings.
 */
fun FragmentActivity.initLazyProvider() {
    // The lazy value is created here but never read
    val userSettings by lazy(ServiceProvider)
}
