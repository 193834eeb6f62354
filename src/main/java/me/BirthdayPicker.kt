package me

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.miririo.mod_main.databinding.DialogBirthdayChoiceBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bottom dialog with year, month and day wheels (pickerType 1: year, 2: year and month, 3: the
 * day too) and, with showTime, hour and minute. Confirm hands the chosen time as text in
 * timeFormat (default "yyyy/MM/dd", with " HH:mm" when the time shows), whether it is today,
 * and its milliseconds.
 */
class BirthdayPicker(private val context: Context) {

    private var listener: ((String, Boolean, Long) -> Unit)? = null

    fun setOnTimeSelectListener(listener: (String, Boolean, Long) -> Unit): BirthdayPicker {
        this.listener = listener
        return this
    }

    fun show(
        showTime: Boolean = false,
        timeStamp: Long? = null,
        pickerType: Int = 3,
        defaultTime: String = "",
        timeFormat: String = "",
        cancelable: Boolean = true,
        showInFloat: Boolean = false
    ): BirthdayPicker {
        val format = timeFormat.ifEmpty { if (showTime) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd" }
        val start = Calendar.getInstance()
        // A default text that does not fit the format leaves the picker on the given time or now.
        val parsed = runCatching { SimpleDateFormat(format, Locale.getDefault()).parse(defaultTime) }.getOrNull()
        if (parsed != null) start.time = parsed else if (timeStamp != null) start.timeInMillis = timeStamp

        val binding = DialogBirthdayChoiceBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancelable)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Over another app (from the auto-bill windows) the dialog needs an overlay window.
            if (showInFloat) setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        }
        fun WheelView.numbers(from: Int, to: Int, unit: String, value: Int) {
            adapter = NumberAdapter(from, to, unit)
            currentItem = value - from
        }
        binding.year.numbers(YEAR_FROM, YEAR_TO, "年", start.get(Calendar.YEAR))
        binding.month.numbers(1, 12, "月", start.get(Calendar.MONTH) + 1)
        binding.hour.numbers(0, 23, "时", start.get(Calendar.HOUR_OF_DAY))
        binding.min.numbers(0, 59, "分", start.get(Calendar.MINUTE))
        val chosen = Calendar.getInstance()
        fun setDays(day: Int) {
            chosen.clear()
            chosen.set(YEAR_FROM + binding.year.currentItem, binding.month.currentItem, 1)
            binding.day.numbers(1, chosen.getActualMaximum(Calendar.DAY_OF_MONTH), "日", day)
        }
        setDays(start.get(Calendar.DAY_OF_MONTH))
        val keepDay = OnItemSelectedListener { setDays(binding.day.currentItem + 1) }
        binding.year.setOnItemSelectedListener(keepDay)
        binding.month.setOnItemSelectedListener(keepDay)
        binding.month.visibility = if (pickerType >= 2) View.VISIBLE else View.GONE
        binding.day.visibility = if (pickerType >= 3) View.VISIBLE else View.GONE
        binding.hour.visibility = if (showTime) View.VISIBLE else View.GONE
        binding.min.visibility = if (showTime) View.VISIBLE else View.GONE
        binding.second.visibility = View.GONE

        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            setDays(binding.day.currentItem + 1)
            chosen.set(Calendar.DAY_OF_MONTH, binding.day.currentItem + 1)
            if (showTime) chosen.set(Calendar.HOUR_OF_DAY, binding.hour.currentItem)
            if (showTime) chosen.set(Calendar.MINUTE, binding.min.currentItem)
            val today = Calendar.getInstance()
            val isToday = today.get(Calendar.YEAR) == chosen.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == chosen.get(Calendar.DAY_OF_YEAR)
            dialog.dismiss()
            listener?.invoke(SimpleDateFormat(format, Locale.getDefault()).format(chosen.time), isToday, chosen.timeInMillis)
        }
        dialog.show()
        return this
    }

    private class NumberAdapter(private val from: Int, private val to: Int, private val unit: String) : WheelAdapter<String> {
        override fun getItemsCount() = to - from + 1
        override fun getItem(index: Int) = "${from + index}$unit"
        override fun indexOf(o: String) = (o.removeSuffix(unit).toIntOrNull() ?: from) - from
    }

    companion object {
        private const val YEAR_FROM = 1970
        private const val YEAR_TO = 2100
    }
}
