package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WindowAutoBillCalculateBinding

/**
 * Keypad window over other apps for changing a recognised bill's amount and time. Its save key
 * reports the amount in cents, and the time when the user picked another, then closes the window.
 */
class BillCalculateDialog(context: Context, onDismiss: DialogInterface.OnDismissListener) :
    BottomPickerDialog(context, R.layout.window_auto_bill_calculate, onDismiss) {

    private var money = ""
    private var time = 0L
    private var moneyListener: ((Long) -> Unit)? = null
    private var timeListener: ((Long) -> Unit)? = null

    fun setMoneyListener(listener: (Long) -> Unit) {
        moneyListener = listener
    }

    fun setTimeListener(listener: (Long) -> Unit) {
        timeListener = listener
    }

    fun bindBill(money: String, time: Long) {
        this.money = money
        this.time = time
    }

    override fun bindView(view: View) {
        val calculator = WindowAutoBillCalculateBinding.bind(view).calculatorView
        calculator.setIsShowInFloat(true)
        calculator.setMoney(money)
        calculator.time = time
        calculator.onSaveClick = {
            moneyListener?.invoke(calculator.getFinalMoney())
            if (calculator.time != time) timeListener?.invoke(calculator.time)
            dismissDialog()
        }
    }
}
