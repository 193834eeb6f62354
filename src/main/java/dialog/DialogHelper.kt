package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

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
}
