/*
 * Shows the window_save_success layout as a bottom dialog that closes itself about one second
 * after its view is bound, with no tap needed.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WindowSaveSuccessBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SaveSuccessWindow(context: Context, onDismiss: DialogInterface.OnDismissListener) : BottomPickerDialog(context, R.layout.window_save_success, onDismiss) {
    lateinit var binding: WindowSaveSuccessBinding

    override fun bindView(view: View) {
        binding = WindowSaveSuccessBinding.bind(view)
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            // Passes false to dismissDialog, unlike the button listeners in SameBillWindow, which
            // call the no-argument form.
            dismissDialog(false)
        }
    }

    override fun getDimAmount()= 0f
}
