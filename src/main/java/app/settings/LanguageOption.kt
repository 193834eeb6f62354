/*
 * Lists the language choices, each with a stored integer, a label string resource and a locale.
 * FOLLOW_SYSTEM carries a null locale. fromValue finds the option by integer and returns null when
 * none matches, so callers handle a null option and a null locale separately.
 */
package app.settings

import androidx.annotation.StringRes
import com.miririo.lib_repository.R

import java.util.Locale

enum class LanguageOption(
    val value: Int,
    @StringRes val nameRes: Int,
    val locale: Locale?
) {
    FOLLOW_SYSTEM(
        value = 0,
        nameRes = R.string.settings_follow_system,
        locale = null
    ),

    SIMPLIFIED_CHINESE(
        value = 1,
        nameRes = R.string.settings_language_simplified_chinese,
        locale = Locale.SIMPLIFIED_CHINESE
    ),

    ENGLISH(
        value = 2,
        nameRes = R.string.settings_language_english,
        locale = Locale.ENGLISH
    );

    companion object {
        fun fromValue(value: Int): LanguageOption? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
