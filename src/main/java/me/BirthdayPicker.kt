package me

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.contrarywind.view.WheelView
import com.miririo.mod_main.databinding.DialogBirthdayChoiceBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bottom wheel picker for a year (pickerType 1), a month (2), a day (3), or a day and a time of day
 * (0 with enabledTime). The listener gets the picked time as text in timeFormat, whether it is
 * today, and its timestamp in milliseconds.
 */
class BirthdayPicker(private val context: Context) {

    var onTimeSelectListener: ((String, Boolean, Long) -> Unit)? = null

    fun setOnTimeSelectListener(listener: (String, Boolean, Long) -> Unit): BirthdayPicker {
        onTimeSelectListener = listener
        return this
    }

    fun show(
        enabledTime: Boolean,
        editText: View? = null,
        pickerType: Int = 0,
        defaultTime: String = "",
        timeFormat: String = "",
        cancelable: Boolean = true,
        isShowInFloat: Boolean = false
    ): BirthdayPicker {
        editText?.let {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
        val withTime = enabledTime && pickerType == 0
        val pattern = timeFormat.ifEmpty {
            when (pickerType) {
                1 -> "yyyy"
                2 -> "yyyy/MM"
                else -> if (withTime) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd"
            }
        }
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val start = Calendar.getInstance()
        runCatching { format.parse(defaultTime) }.getOrNull()?.let { start.time = it }

        val binding = DialogBirthdayChoiceBinding.inflate(LayoutInflater.from(context))
        val thisYear = Calendar.getInstance()[Calendar.YEAR]
        val firstYear = minOf(thisYear - 30, start[Calendar.YEAR])
        fun WheelView.fill(from: Int, to: Int, unit: String, current: Int) {
            setData((from..to).map { "$it$unit" })
            currentPosition = current - from
        }
        binding.year.fill(firstYear, thisYear + 1, "年", start[Calendar.YEAR])
        binding.month.fill(1, 12, "月", start[Calendar.MONTH] + 1)
        binding.day.fill(1, 31, "日", start[Calendar.DAY_OF_MONTH])
        binding.hour.fill(0, 23, "时", start[Calendar.HOUR_OF_DAY])
        binding.min.fill(0, 59, "分", start[Calendar.MINUTE])
        binding.month.visibility = if (pickerType == 1) View.GONE else View.VISIBLE
        binding.day.visibility = if (pickerType == 1 || pickerType == 2) View.GONE else View.VISIBLE
        binding.timepicker.visibility = if (withTime) View.VISIBLE else View.GONE
        binding.second.visibility = View.GONE

        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancelable)
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Shown over other apps when the editor sits in the floating window.
            if (isShowInFloat && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            }
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            val picked = Calendar.getInstance()
            picked.clear()
            picked.set(firstYear + binding.year.currentPosition, binding.month.currentPosition, 1)
            // A day past the month's end (31 in April) becomes its last day.
            picked.set(Calendar.DAY_OF_MONTH, minOf(binding.day.currentPosition + 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
            if (withTime) {
                picked.set(Calendar.HOUR_OF_DAY, binding.hour.currentPosition)
                picked.set(Calendar.MINUTE, binding.min.currentPosition)
            }
            val today = Calendar.getInstance()
            val isToday = today[Calendar.YEAR] == picked[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == picked[Calendar.DAY_OF_YEAR]
            onTimeSelectListener?.invoke(format.format(picked.time), isToday, picked.timeInMillis)
            dialog.dismiss()
        }
        dialog.show()
        return this
    }
}
