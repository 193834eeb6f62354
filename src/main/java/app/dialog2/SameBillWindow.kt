/*
 * Shows a bottom dialog from the window_same_bill layout with continue and cancel buttons. Both
 * buttons dismiss the dialog, and only continue also runs the onContinue callback set by the
 * caller. Each button has its own listener with its own flag, so a repeat tap on that button
 * within 600 ms is ignored.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WindowSameBillBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SameBillWindow(context: Context, onDismiss: DialogInterface.OnDismissListener) : BottomPickerDialog(context, R.layout.window_same_bill, onDismiss) {
    lateinit var mBinding: WindowSameBillBinding
    /**
     * The caller assigns this before the user taps continue; if it stays null, continue only
     * dismisses the dialog.
     */
    var onContinue: (() -> Unit)? = null
    override fun bindView(view: View) {
        mBinding = WindowSameBillBinding.bind(view)
        // Each listener gets a fresh BooleanRef, so the two buttons are guarded separately and a
        // tap on cancel never blocks continue.
        mBinding.tvContinue.setOnClickListener(ContinueClickListener(isSingleClick = Ref.BooleanRef(),view =  mBinding.tvContinue,delayMillis =  600,window = this))
        mBinding.tvCancel.setOnClickListener(CancelClickListener(isSingleClick =  Ref.BooleanRef(),view =  mBinding.tvCancel,delayMillis =  600,window = this))
    }

    override fun getDimAmount()= 0f
    class ContinueClickListener(private val isSingleClick :Ref.BooleanRef, private val view: View, private val delayMillis: Long,private val window: SameBillWindow) : View.OnClickListener{
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                window.dismissDialog()
                window.onContinue?.invoke()
                // The check and this set run on the main thread with no suspension between them,
                // so a second tap's coroutine, which runs after this one, sees true and returns.
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
    class CancelClickListener(private val isSingleClick :Ref.BooleanRef, private val view: View, private val delayMillis: Long,private val window: SameBillWindow) : View.OnClickListener{
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                window.dismissDialog()
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
