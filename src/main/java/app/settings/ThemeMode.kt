/*
 * Lists the two theme modes, each with a stored integer, a string resource for its name and a
 * color resource, transparent in both. fromValue maps a stored integer back to its mode and
 * returns null for anything but 0 or 1.
 */
package app.settings

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.miririo.lib_repository.R

/**
 * 主题模式 枚举
 */
enum class ThemeMode(
    val value: Int,
    @StringRes val nameRes: Int,
    @ColorRes val colorRes: Int
) {
    DEFAULT(
        value = 0,
        nameRes = R.string.module_setting_theme_default,
        colorRes = android.R.color.transparent
    ),

    DEEPDARK(
        value = 1,
        nameRes = R.string.module_setting_theme_deep_dark,
        colorRes = android.R.color.transparent
    );

    companion object {
        fun fromValue(value: Int): ThemeMode? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
