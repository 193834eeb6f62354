package theme

import app.settings.ThemeColor
import app.ui.util.getLightThemeRes
import com.miririo.mod_base.base.app.BaseApplication

/** The theme the screens are drawn in. */
object ScreenUtils {
    /** Only the default theme colour exists (ThemeColor). */
    fun getThemeColor(): Int = ThemeColor.DEFAULT.value

    /** The screens' theme style: the light theme (getLightThemeRes). */
    fun getThemeStyle(): Int = BaseApplication.getInstance().getLightThemeRes()
}
