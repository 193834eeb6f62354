/*
 * Implements a bill-entry keypad view that builds a money expression such as "12.5+3" in a text
 * buffer, shows it, and reports the amount as a Long from parseCents. Every key listener goes
 * through handleKey, which calls one input method; each input method edits showCalcText and then
 * calls refreshDisplay. refreshDisplay redraws the amount, switches the action label between "="
 * and "完成", and caches the left operand's value in result. Pressing a second operator, or the
 * equals key, folds the pending expression through applyPendingOp using BigDecimal arithmetic.
 * Hosts preset the amount with setMoney, read it with getFinalMoney, pick a date through the time
 * property, and receive saves through onSaveClick.
 */
package com.miririo.mod_main.widget.bill

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.format.parseCents
import app.util.ToastUtils
import app.user.session.UserSessionManager
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WidgetAutoBillCalculateBinding
import me.BirthdayPicker
import dialog.LoginNotice
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class AutoBillCalculatorView : FrameLayout {

    /**
     * Expression buffer, shown exactly as typed; when empty the display shows "0.00" instead.
     */
    private val showCalcText = StringBuilder()
    /**
     * Value in cents of the left operand, or of the whole buffer when there is no operator;
     * refreshDisplay recomputes it and getFinalMoney falls back to it.
     */
    private var result: Long = 0L
    /**
     * Buffer length cap. The input checks compare with ==, so they refuse input only when the
     * buffer is exactly this long. applyPendingOp also uses it to decide whether a following
     * operator still fits.
     */
    private val maxLength = 21

    private lateinit var binding: WidgetAutoBillCalculateBinding

    /**
     * Called by the done key only when the buffer holds no operator.
     */
    var onSaveClick: (() -> Unit)? = null
    /**
     * Passed on to the date picker's showInFloat argument.
     */
    private var showInFloat = false
    /**
     * Entry time in epoch milliseconds; each assignment redraws the date label from it.
     */
    var time: Long = Date().time
        set(value) {
            field = value
            val itemTime = value.let {
                Calendar.getInstance().apply {
                    timeInMillis = value
                }
            }
            val nowTime = Calendar.getInstance()
            // Same calendar day as now shows the today label. Otherwise the same year shows month
            // and day only, and any other year adds the year in front. MONTH is zero based, so
            // March (2) is written as "3月".
            if (itemTime.get(Calendar.YEAR) == nowTime.get(Calendar.YEAR) &&
                itemTime.get(Calendar.MONTH) == nowTime.get(Calendar.MONTH) &&
                itemTime.get(Calendar.DAY_OF_MONTH) == nowTime.get(Calendar.DAY_OF_MONTH)
            ) {
                binding.todayText.visibility = VISIBLE
                binding.timeText.visibility = GONE
            } else {
                binding.todayText.visibility = GONE
                binding.timeText.visibility = VISIBLE
                if (itemTime.get(Calendar.YEAR) == nowTime.get(Calendar.YEAR)) {
                    binding.timeText.text =
                        "${(itemTime.get(Calendar.MONTH) + 1)}月${itemTime.get(Calendar.DAY_OF_MONTH)}日"
                } else {
                    binding.timeText.text =
                        "${itemTime.get(Calendar.YEAR)}年${(itemTime.get(Calendar.MONTH) + 1)}月${
                            itemTime.get(
                                Calendar.DAY_OF_MONTH
                            )
                        }日"
                }
            }
        }

    private val addOp = '+'
    private val subOp = '-'
    private val decimalPoint = '.'

    /**
     * Only stored here; it is read when the date picker opens.
     */
    fun setIsShowInFloat(isShowInFloat: Boolean) {
        showInFloat = isShowInFloat
    }

    @SuppressLint("SetTextI18n")
    private fun refreshDisplay() {
        val text = if (showCalcText.isEmpty()) "0.00" else showCalcText.toString()
        binding.moneyText.text = text

        // Uses the display text, so the "0.00" placeholder never counts as an operator.
        val hasEquals = text.contains("+") || text.contains("-")
        setHasEquals(hasEquals)
        result = calculateCurrentValue()
    }

    /**
     * '+' is searched before '-', and only the text before the first one found is parsed. For
     * "12.5+3" this parses "12.5", and the 3 is ignored until the expression is folded.
     */
    private fun calculateCurrentValue(): Long {
        if (showCalcText.isEmpty()) return 0L
        val opt = showCalcText.indexOf(addOp)
        if (opt != -1) {
            val prevMoney = showCalcText.substring(0, opt).parseMoney()
            return prevMoney
        }
        val opt2 = showCalcText.indexOf(subOp)
        if (opt2 != -1) {
            val prevMoney = showCalcText.substring(0, opt2).parseMoney()
            return prevMoney
        }
        val money = showCalcText.toString().parseMoney()
        return money
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Passing this as the root attaches the inflated layout to the view, so bind works on the
        // inflated root.
        binding = WidgetAutoBillCalculateBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.widget_auto_bill_calculate, this)
        )
        // Giving the container a listener makes it clickable, so taps on empty space between keys
        // stop here.
        binding.containerLayout.setOnClickListener(::onIgnoreClick)

        binding.number7Container.setOnClickListener(::onKey7Click)
        binding.number8Container.setOnClickListener(::onKey8Click)
        binding.number9Container.setOnClickListener(::onKey9Click)
        binding.number4Container.setOnClickListener(::onKey4Click)
        binding.number5Container.setOnClickListener(::onKey5Click)
        binding.number6Container.setOnClickListener(::onKey6Click)
        binding.number1Container.setOnClickListener(::onKey1Click)
        binding.number2Container.setOnClickListener(::onKey2Click)
        binding.number3Container.setOnClickListener(::onKey3Click)
        binding.number0Container.setOnClickListener(::onKey0Click)

        binding.numberDotContainer.setOnClickListener(::onDecimalClick)
        binding.addContainer.setOnClickListener(::onAddClick)
        binding.subContainer.setOnClickListener(::onSubClick)
        binding.deleteContainer.setOnClickListener(::onBackspaceClick)
        binding.saveContainer.setOnClickListener(::onEqualsClick)
        // The login tip does not return early, so the picker still opens.
        binding.timeContainer.setOnClickListener {
            if (UserSessionManager.getUserSettings().isLoggedOut()) {
                LoginNotice.showTip(context)
            }
            // timeStamp is null, so the picker is not given the current time value.
            BirthdayPicker(context).show(
                showTime = true,
                timeStamp = null,
                showInFloat = showInFloat
            ).setOnTimeSelectListener { dateString, isToday, timeMillis ->
                time = timeMillis
                // Sets visibility from the picker's isToday flag; the reassignment below runs the
                // setter again.
                if (isToday) {
                    binding.todayText.visibility = VISIBLE
                    binding.timeText.visibility = GONE
                } else {
                    binding.todayText.visibility = GONE
                    binding.timeText.visibility = VISIBLE
                }
                // Running the setter again recomputes both labels from its own calendar
                // comparison, and that result is what stays on screen.
                time = time
            }
        }
        // A long press on delete empties the whole buffer. Returning true consumes the press, so
        // the short-click delete does not also fire.
        binding.deleteContainer.setOnLongClickListener {
            showCalcText.clear()
            refreshDisplay()
            true
        }
    }

    /**
     * Key codes: 0 digit, 1 point, 2 plus, 3 minus, 5 equals, 6 delete; any other code does
     * nothing. The login tip is shown, but the key is still processed.
     */
    private fun handleKey(keyType: Int, digit: String) {
        if (UserSessionManager.getUserSettings().isLoggedOut()) {
            LoginNotice.showTip(context)
        }
        when (keyType) {
            0 -> {
                // 数字键（digit: "0".."9"）
                inputDigit(digit)
            }

            1 -> {
                // 点号键
                inputDecimal()
            }

            2 -> {
                // +
                inputAdd()
            }

            3 -> {
                // -
                inputSub()
            }

            5 -> {
                // =
                evaluateOrSave()
            }

            6 -> {
                // 删除
                deleteLast()
            }
        }
    }

    private fun inputDigit(digit: String) {
        if (showCalcText.length == maxLength) {
            ToastUtils.show(context, 
                context.getString(R.string.calculator_over_limit)
            )
            return
        }
        // 空则直接加数字
        if (showCalcText.isEmpty()) {
            showCalcText.append(digit)
            refreshDisplay()
            return
        }

        // A lone 0 right after an operator is replaced rather than extended, e.g. "5+0" then 7
        // gives "5+7".
        if (isSingleTrailingZero()) {
            showCalcText.replace(showCalcText.length - 1, showCalcText.length, digit)
            refreshDisplay()
            return
        }
        // 已达两位小数则不允许继续添加数字

        if (hasTwoDecimalPlaces()) {
            return
        }
        showCalcText.append(digit)
        refreshDisplay()

    }

    private fun inputDecimal() {
        if (showCalcText.length == maxLength) {
            ToastUtils.show(context, 
                context.getString(R.string.module_main_calculator_over_limit)
            )
            return
        }
        if (showCalcText.isEmpty()) {
            // A leading point becomes "0." so the operand stays parseable.
            showCalcText.append("0" + decimalPoint)
            refreshDisplay()
            return
        }
        // 已有小数点则忽略
        if (hasDecimalPoint()) return
        val last = showCalcText[showCalcText.length - 1]
        if (last == addOp || last == subOp) {
            // "0." adds two characters, so both must fit under the cap.
            if (showCalcText.length + 2 > maxLength) {
                ToastUtils.show(context, 
                    context.getString(R.string.module_main_calculator_over_limit)
                )
                return
            }
            showCalcText.append("0" + decimalPoint)
            refreshDisplay()
            return
        }
        showCalcText.append(decimalPoint)
        refreshDisplay()
    }

    /**
     * Returns true only when the buffer has no operator, which tells the caller to append its own.
     * Otherwise it folds the expression into one number and returns false. When op is non-null it
     * is appended after the result, if room allows.
     */
    private fun applyPendingOp(op: Char?): Boolean {
        var currentOp = ' '
        // Scans backwards for the last operator; ' ' marks that none was found.
        for (i in showCalcText.length - 1 downTo 0) {
            if (showCalcText[i] == subOp || showCalcText[i] == addOp) {
                currentOp = showCalcText[i]
                break
            }
        }
        if (currentOp == ' ') {
            return true
        }

        // A trailing operator leaves an empty right part: "5+" splits to ["5",""], and
        // parseDecimal turns "" into 0.
        val parts = showCalcText.toString().split(currentOp.toString())
        val a: BigDecimal
        val b: BigDecimal
        when (parts.size) {
            0 -> {
                a = BigDecimal(0)
                b = BigDecimal(0)
            }

            1 -> {
                a = parseDecimal(parts[0])
                b = BigDecimal(0) // 默认为 0
            }

            else -> {
                a = parseDecimal(parts[0])
                b = parseDecimal(parts[1]) // 默认为 0
            }
        }

        var formatText = ""
        // Subtraction whose result would be zero or negative empties the buffer, e.g. "3-5" or
        // "3-3"; the display falls back to "0.00".
        if (currentOp == subOp) {
            if (a <= b) {
                showCalcText.clear()
                refreshDisplay()
                return false
            }
            formatText = (a.subtract(b)).toPlainString()
        } else {
            formatText = (a.add(b)).toPlainString()
        }
        // A result over 21 characters only shows a toast and leaves the buffer as it was. A result
        // of 20 or 21 characters replaces the buffer with no operator, since there is no room for
        // one. Shorter results get op appended, e.g. "1.5+2.25" then minus gives "3.75-".
        val actuallyLength = formatText.length
        if (actuallyLength > maxLength) {
            ToastUtils.show(context, 
                context.getString(R.string.module_main_arithmetic_overflow)
            )
        } else if (actuallyLength == maxLength || actuallyLength == maxLength - 1) {
            showCalcText.clear()
            showCalcText.append(formatText)
            refreshDisplay()
        } else {
            showCalcText.clear()
            showCalcText.append(formatText)
            op?.let { showCalcText.append(it) }
            refreshDisplay()
        }
        return false
    }

    /**
     * Same cap check as the digit key. An empty buffer ignores plus, so an expression never starts
     * with an operator.
     */
    private fun inputAdd() {
        if (showCalcText.length == maxLength) {
            ToastUtils.show(context, 
                context.getString(R.string.module_main_calculator_over_limit)
            )
            return
        }
        if (showCalcText.isEmpty()) return
        val last = showCalcText[showCalcText.length - 1]
        if (last == addOp) return
        // 替换减号为加号
        if (last == subOp) {
            showCalcText.replace(showCalcText.length - 1, showCalcText.length, addOp.toString())
            refreshDisplay()
            return
        }
        // With an operator already pending, this folds first, so "2+3" then plus becomes "5+".
        if (applyPendingOp(addOp)) {
            showCalcText.append(addOp)
            refreshDisplay()
        }
    }

    /**
     * Mirrors inputAdd with the two operators swapped.
     */
    private fun inputSub() {
        if (showCalcText.length == maxLength) {
            ToastUtils.show(context, 
                context.getString(R.string.module_main_calculator_over_limit)
            )
            return
        }
        if (showCalcText.isEmpty()) return
        val last = showCalcText[showCalcText.length - 1]
        if (last == subOp) return
        // 替换加号为减号
        if (last == addOp) {
            // Pressing minus right after a plus swaps the operator instead of adding a second one.
            showCalcText.replace(showCalcText.length - 1, showCalcText.length, subOp.toString())
            refreshDisplay()
            return
        }
        if (applyPendingOp(subOp)) {
            showCalcText.append(subOp)
            refreshDisplay()
        }
    }

    private fun evaluateOrSave() {
        // 若无运算符，则视为保存
        if (showCalcText.contains(addOp) || showCalcText.contains(subOp)) {
            // Folds with no trailing operator, e.g. "8-3" becomes "5", and refreshDisplay puts the
            // label back to "完成".
            applyPendingOp(null)
            return
        }
        // Without an operator, the same key acts as save.
        onSaveClick?.invoke()
        return
    }

    private fun deleteLast() {
        if (showCalcText.isEmpty()) return
        // Removes one character, which may be an operator, a point or a digit.
        showCalcText.delete(showCalcText.length - 1, showCalcText.length)
        refreshDisplay()
    }


    /**
     * Looks only at the current operand: it stops at the first operator and answers false there.
     */
    private fun hasDecimalPoint(): Boolean {
        for (i in showCalcText.length - 1 downTo 0) {
            val c = showCalcText[i]
            if (c == decimalPoint) return true
            if (c == addOp || c == subOp) return false
        }
        return false
    }

    /**
     * True only when the text ends in exactly one 0 right after an operator. "5+0" gives true;
     * "5+00", "5+10" and "5+.0" give false. A buffer of just "0" also gives false, because the
     * loop ends without meeting an operator.
     */
    private fun isSingleTrailingZero(): Boolean {
        var hasZero = false
        for (i in showCalcText.length - 1 downTo 0) {
            val c = showCalcText[i]
            if (c == '0') {
                if (hasZero) return false
                hasZero = true
            } else if (c == addOp || c == subOp) {
                return hasZero
            } else {
                return false
            }
        }
        return false
    }

    /**
     * Counts characters back to the point within the current operand. "3.25" gives true and "3.2"
     * gives false. A run of three or more characters before any point, such as "12345", gives
     * false at the third.
     */
    private fun hasTwoDecimalPlaces(): Boolean {
        var digitsAfterDecimal = 0
        for (i in showCalcText.length - 1 downTo 0) {
            val c = showCalcText[i]
            if (c == decimalPoint) return digitsAfterDecimal == 2
            if (c == addOp || c == subOp) return false
            digitsAfterDecimal++
            if (digitsAfterDecimal == 3) return false
        }
        return false
    }

    /**
     * The label shows "=" while an operator is present and "完成" otherwise, matching the two
     * branches of evaluateOrSave.
     */
    private fun setHasEquals(hasEquals: Boolean) {
        if (hasEquals) {
            binding.completeText.text = "="
        } else {
            binding.completeText.text = "完成"
        }
    }

    /**
     * Computes the amount without changing the buffer, so a pending expression is evaluated on the
     * fly.
     */
    fun getFinalMoney(): Long {
        if (showCalcText.isEmpty()) {
            return 0
        }
        val text = showCalcText.toString()
        var optIndex = -1
        var op = 'a'
        // The last operator decides how the text is split.
        for (i in text.length - 1 downTo 0) {
            if (text[i] == addOp) {
                op = addOp
                optIndex = i
                break
            }
            if (text[i] == subOp) {
                op = subOp
                optIndex = i
                break
            }
        }
        if (optIndex != -1) {
            // A trailing operator counts as just the left part, e.g. "12+" gives the value of
            // "12".
            if (optIndex == text.length - 1) {
                return text.substring(0, optIndex).parseMoney()
            } else {
                if (op == 'a') {
                    return result
                } else {
                    // The parts go straight to BigDecimal. For example "10-2.5" gives 7.5, which
                    // is then converted with parseMoney. A subtraction that is zero or negative
                    // gives 0, matching applyPendingOp clearing the buffer.
                    val moneyStrs = showCalcText.toString().split(op.toString())
                    val a = BigDecimal(moneyStrs[0])
                    val b = BigDecimal(moneyStrs[1])
                    return if (op == subOp) {
                        if (a <= b) {
                            0
                        } else {
                            (a.subtract(b)).toPlainString().parseMoney()
                        }
                    } else {
                        (a.add(b)).toPlainString().parseMoney()
                    }
                }
            }
        }
        // Without an operator, this is the value refreshDisplay last cached.
        return result
    }

    fun setMoney(money: String) {
        // result is set here, but refreshDisplay below recomputes it from the new buffer.
        result = money.parseMoney()
        showCalcText.clear()
        // A zero amount is shown as "0.00"; any other string is stored exactly as given.
        if (result == 0L) {
            showCalcText.append("0.00")
        } else {
            showCalcText.append(money)
        }
        refreshDisplay()
    }

    private fun String.parseMoney(): Long {
        return this.parseCents()
    }

    /**
     * Empty, null or unparseable text all become 0, so applyPendingOp never throws on a bad
     * operand.
     */
    private fun parseDecimal(str: String?): BigDecimal {
        if (str.isNullOrEmpty()) return BigDecimal(0)
        return runCatching {
            BigDecimal(str)
        }.getOrDefault(BigDecimal(0))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onIgnoreClick(view: View) {
        // ignore
    }

    /**
     * Each key listener below only maps its key to a handleKey code and digit string.
     */
    private fun onBackspaceClick(view: android.view.View) {
        handleKey(6, "")
    }

    private fun onEqualsClick(view: android.view.View) {
        handleKey(5, "")
    }

    private fun onKey7Click(view: android.view.View) {
        handleKey(0, "7")
    }

    private fun onKey8Click(view: android.view.View) {
        handleKey(0, "8")
    }

    private fun onKey9Click(view: android.view.View) {
        handleKey(0, "9")
    }

    private fun onKey4Click(view: android.view.View) {
        handleKey(0, "4")
    }

    private fun onKey5Click(view: android.view.View) {
        handleKey(0, "5")
    }

    private fun onKey6Click(view: android.view.View) {
        handleKey(0, "6")
    }

    private fun onKey1Click(view: android.view.View) {
        handleKey(0, "1")
    }

    private fun onKey2Click(view: android.view.View) {
        handleKey(0, "2")
    }

    private fun onKey3Click(view: android.view.View) {
        handleKey(0, "3")
    }

    private fun onKey0Click(view: android.view.View) {
        handleKey(0, "0")
    }

    private fun onDecimalClick(view: android.view.View) {
        handleKey(1, decimalPoint.toString())
    }

    private fun onAddClick(view: android.view.View) {
        handleKey(2, addOp.toString())
    }

    private fun onSubClick(view: android.view.View) {
        handleKey(3, subOp.toString())
    }
}
