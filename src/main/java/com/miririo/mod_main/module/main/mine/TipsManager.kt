package com.miririo.mod_main.module.main.mine

import androidx.fragment.app.Fragment
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import dialog.DialogHelper

/** Short notices on the Mine tab. */
object TipsManager {
    /** Shows [msg] in the common dialog, with the single "我知道了" button when [knowOnly]. */
    fun tipsDlg(knowOnly: Boolean, fragment: Fragment, msg: String) {
        val dialog = CommonDialog().setContent(msg)
        if (knowOnly) dialog.showKnowButton()
        DialogHelper.show(dialog, fragment)
    }
}
