/*
 * Lists the dark mode choices, each pairing a stored integer with a string resource for its label.
 * fromValue maps a stored integer back to its option, or returns null for an unknown one.
 */
package app.settings

import androidx.annotation.StringRes
import com.miririo.lib_repository.R

enum class DarkModeOption(
    val value: Int,
    @StringRes val nameRes: Int
) {
    FOLLOW_SYSTEM(
        value = 0,
        nameRes = R.string.setting_theme_system
    ),

    LIGHT(
        value = 1,
        nameRes = R.string.setting_theme_light
    ),

    DARK(
        value = 2,
        nameRes = R.string.setting_theme_dark
    );

    companion object {
        fun fromValue(value: Int): DarkModeOption? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
