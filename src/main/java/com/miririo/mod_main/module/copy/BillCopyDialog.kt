/*
 * Shows a full-screen dialog for choosing a from and a to date, starting at yesterday and today,
 * and hands both back through callback on confirm. getToday and getYesterday supply the starting
 * values. onViewCreated turns them into zero-padded "yyyy-MM-dd" strings held in fromDate and
 * toDate, fills the labels and wires the clicks. Each date tile opens a BirthdayPicker whose
 * selection overwrites the matching string. classifyDate then decides whether the tile shows a
 * "今天"/"昨天" label or the year and month/day.
 */
package com.miririo.mod_main.module.copy

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogBillCopyBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.BirthdayPicker
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

class BillCopyDialog: DialogFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var mBinding: DialogBillCopyBinding

    /**
     * Both hold "yyyy-MM-dd" strings. They are filled in onViewCreated, replaced by picker
     * selections and passed unchanged to callback.
     */
    private var fromDate = ""
    private var toDate = ""

    /**
     * Called only from the confirm button, as callback(fromDate, toDate). When null, confirm just
     * dismisses.
     */
    var callback: ((fromDate: String, toDate: String) -> Unit)? = null

    fun getToday(): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，需要加1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return Triple(year, month, day)
    }

    /**
     * DAY_OF_YEAR -1 lets Calendar roll across month and year boundaries, so the first day of a
     * month yields the last day of the previous one.
     */
    fun getYesterday(): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，需要加1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return Triple(year, month, day)
    }

    /**
     * 判断日期是不是当天(1)或者昨天(2)，其他返回0
     */
    fun classifyDate(dateString: String): Int {
        val today: LocalDate
        val yesterday: LocalDate
        val targetDate: LocalDate
        val formatter: DateTimeFormatter

        // java.time.LocalDate needs API 26 (O), so older devices parse with the ThreeTen backport
        // instead. Both branches return the same codes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 使用 ThreeTen Backport
            val thTargetDate = org.threeten.bp.LocalDate.parse(
                dateString,
                org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
            val thToday = org.threeten.bp.LocalDate.now()
            val thYesterday = thToday.minusDays(1)

            return when {
                // == on LocalDate calls equals, so it compares calendar values, not instances.
                thTargetDate == thToday -> 1
                thTargetDate == thYesterday -> 2
                else -> 0
            }
        } else {
            // 使用 Java 8 java.time 包
            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            targetDate = LocalDate.parse(dateString, formatter)
            today = LocalDate.now()
            yesterday = today.minusDays(1)

            return when {
                targetDate == today -> 1
                targetDate == yesterday -> 2
                else -> 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container and not attached; DialogFragment adds the root to its own
        // dialog.
        mBinding = DialogBillCopyBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is non-null once a DialogFragment is started as a shown dialog, which the !!
        // relies on. MATCH_PARENT in both directions makes the window fill the screen.
        val dialogWindow = dialog!!.window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 每个按钮单独防抖，600毫秒内忽略重复点击
        var closeSingleClick = false
        mBinding.ivClose.setOnClickListener {
            MainScope().launch {
                if (closeSingleClick) return@launch

                dismissAllowingStateLoss()
                // The flag is raised only after the action, and cleared 600 ms later, so taps
                // during that window return at the check above.
                closeSingleClick = true
                delay(600)
                closeSingleClick = false
            }
        }

        var confirmSingleClick = false
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (confirmSingleClick) return@launch

                // Sends whatever fromDate and toDate hold now, either the defaults set below or
                // the last picker selections.
                callback?.invoke(fromDate, toDate)
                dismissAllowingStateLoss()
                confirmSingleClick = true
                delay(600)
                confirmSingleClick = false
            }
        }
        val today = getToday()
        // Pads single-digit months and days so the stored string matches "yyyy-MM-dd": month 3
        // becomes "03", month 11 stays "11".
        val m = if (today.second < 10) {
            "0${today.second}"
        } else {
            "${today.second}"
        }

        val d = if (today.third < 10) {
            "0${today.third}"
        } else {
            "${today.third}"
        }
        toDate = "${today.first}-$m-$d"

        val yesterday = getYesterday()
        val month = if (yesterday.second < 10) {
            "0${yesterday.second}"
        } else {
            "${yesterday.second}"
        }

        val day = if (yesterday.third < 10) {
            "0${yesterday.third}"
        } else {
            "${yesterday.third}"
        }
        fromDate = "${yesterday.first}-$month-$day"

        // The labels use the unpadded numbers, e.g. month 3 and day 5 show as "3/5", while
        // fromDate and toDate keep the padded form.
        mBinding.tvToMonthDay.text = "${today.second}/${today.third}"
        mBinding.tvToYear.text = "${today.first}"
        mBinding.tvFromMonthDay.text = "${yesterday.second}/${yesterday.third}"
        mBinding.tvFromYear.text = "${yesterday.first}"

        var fromSingleClick = false
        mBinding.flFromDate.setOnClickListener {
            MainScope().launch {
                if (fromSingleClick) return@launch

                val p = BirthdayPicker(requireContext())
                // The picker opens on the current fromDate with the same pattern classifyDate
                // parses. The selected string becomes the new fromDate before anything else runs.
                p.show(true, null, 3, fromDate, "yyyy-MM-dd")
                    .setOnTimeSelectListener { time, _, _ ->
                        fromDate = time
                        // Codes 1 and 2 hide the year/month-day block and show a single word. Any
                        // other date swaps back to the block and rewrites it from the string.
                        when(classifyDate(time)) {
                            1 -> {
                                mBinding.apply {
                                    llFromDate.visibility = View.GONE
                                    tvYesterday.visibility = View.VISIBLE
                                    tvYesterday.text = "今天"
                                }
                            }
                            2 -> {
                                mBinding.apply {
                                    llFromDate.visibility = View.GONE
                                    tvYesterday.visibility = View.VISIBLE
                                    tvYesterday.text = "昨天"
                                }
                            }
                            else -> {
                                mBinding.apply {
                                    llFromDate.visibility = View.VISIBLE
                                    tvYesterday.visibility = View.GONE
                                }
                                // Expects three dash-separated parts, year, month and day. Fewer
                                // parts make list[1] or list[2] throw. The parts keep their
                                // padding, so this path shows "03/05" where the initial label
                                // showed "3/5".
                                val list = fromDate.split("-")
                                mBinding.tvFromMonthDay.text = "${list[1]}/${list[2]}"
                                mBinding.tvFromYear.text = "${list[0]}"
                            }
                        }


                    }

                fromSingleClick = true
                delay(600)
                fromSingleClick = false
            }
        }

        var toSingleClick = false
        mBinding.flToDate.setOnClickListener {
            MainScope().launch {
                if (toSingleClick) return@launch

                val p = BirthdayPicker(requireContext())
                // Mirrors the from tile, but updates toDate and the llToDate/tvToday views.
                p.show(true, null, 3, toDate, "yyyy-MM-dd")
                    .setOnTimeSelectListener { time, _, _ ->
                        toDate = time
                        when(classifyDate(time)) {
                            1 -> {
                                mBinding.apply {
                                    llToDate.visibility = View.GONE
                                    tvToday.visibility = View.VISIBLE
                                    tvToday.text = "今天"
                                }
                            }
                            2 -> {
                                mBinding.apply {
                                    llToDate.visibility = View.GONE
                                    tvToday.visibility = View.VISIBLE
                                    tvToday.text = "昨天"
                                }
                            }
                            else -> {
                                mBinding.apply {
                                    llToDate.visibility = View.VISIBLE
                                    tvToday.visibility = View.GONE
                                }
                                val list = toDate.split("-")
                                mBinding.tvToMonthDay.text = "${list[1]}/${list[2]}"
                                mBinding.tvToYear.text = "${list[0]}"
                            }
                        }
                    }

                toSingleClick = true
                delay(600)
                toSingleClick = false
            }
        }

    }

    /**
     * Only delegates to the superclass. The listeners here close the dialog with
     * dismissAllowingStateLoss rather than this method.
     */
    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
