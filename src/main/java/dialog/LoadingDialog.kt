package dialog

import android.app.Dialog
import android.content.Context
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.databinding.DialogLoadingBinding

/**
 * The loading indicator that base screens show while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    init {
        setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
        setCanceledOnTouchOutside(false)
    }
}
