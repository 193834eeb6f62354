package dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.accessibility.KeyHolder
import app.util.ToastUtils
import com.miririo.mod_base.widgets.dialog.common.CommonDialog

/**
 * Shows a dialog fragment over the screen that opens it, tagged with the dialog's class name.
 */
object DialogHelper {

    fun show(dialog: DialogFragment, host: FragmentActivity) =
        dialog.show(host.supportFragmentManager, dialog.javaClass.simpleName)

    fun show(dialog: DialogFragment, host: Fragment) =
        dialog.show(host.childFragmentManager, dialog.javaClass.simpleName)

    fun showDialog(dialog: DialogFragment, host: FragmentActivity) = show(dialog, host)

    fun showDialog(dialog: DialogFragment, host: Fragment) = show(dialog, host)

    /** The QQ group number (Mine tab): "复制" puts it on the clipboard, then [onCopied] runs. */
    fun showMineInfo(info: KeyHolder, host: Fragment, onCopied: () -> Unit) {
        val dialog = CommonDialog().setTitleText("加入QQ群").setContent("群号：${info.key}").setPositiveText("复制")
        dialog.setPositiveClickAction {
            val clipboard = host.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("qq_group", info.key))
            ToastUtils.showToast("群号已复制")
            onCopied()
        }
        show(dialog, host)
    }
}
