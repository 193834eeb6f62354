/*
 * Lists nine theme colors keyed by stored integers 0 through 8, each also carrying a style
 * resource id, set to -1 in every entry. fromValue searches the entries in order and returns the
 * matching color, or null when the integer is outside that range.
 */
package app.settings

import androidx.annotation.StyleRes

/**
 * 主题颜色 枚举
 */
enum class ThemeColor(
    val value: Int,
    @StyleRes val themeRes: Int
) {
    DEFAULT(
        value = 0,
        themeRes = -1
    ),
    RED(
        value = 1,
        themeRes = -1
    ),
    ORANGE(
        value = 2,
        themeRes = -1
    ),
    YELLOW(
        value = 3,
        themeRes = -1
    ),
    GREEN(
        value = 4,
        themeRes = -1
    ),

    CYAN(
        value = 5,
        themeRes = -1
    ),

    BLUE(
        value = 6,
        themeRes = -1
    ),

    DARK_BLUE(
        value = 7,
        themeRes = -1
    ),

    PURPLE(
        value = 8,
        themeRes = -1
    );

    companion object {
        fun fromValue(value: Int): ThemeColor? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
