/*
 * A keypad view for entering a bill amount as a short add or subtract expression, with remark,
 * date, book and account controls around it. Key taps go through onKeyPressed to the append,
 * delete and confirm methods. These edit the shared calcText buffer and then call refreshDisplay,
 * which redraws the amount, switches the save key label and caches the first operand in
 * calculatedMoney. Typing a second operator first evaluates the pending one through
 * applyPendingOperation, so the key handlers keep at most one operator in the buffer. Hosts get
 * events through the public callback properties and read results with getFinalMoney and getRemark.
 */
package com.miririo.mod_main.widget.bill

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.format.formatCents
import app.format.parseCents
import app.ui.util.showKeyboard
import app.util.ToastUtils
import app.user.session.UserSessionManager
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WidgetBillEditCalculatorBinding
import me.BirthdayPicker
import dialog.LoginNotice
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import image.ImageLoader

class BillEditCalculatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflating with this view as the root attaches the layout's children to it, and the binding
     * is bound to the returned root.
     */
    private val binding: WidgetBillEditCalculatorBinding = WidgetBillEditCalculatorBinding.bind(LayoutInflater.from(context)
        .inflate(R.layout.widget_bill_edit_calculator, this))
    /**
     * Read once at construction, so a later login does not change it; onKeyPressed uses it to
     * decide whether to show the login tip.
     */
    private var loginRequired = UserSessionManager.getUserSettings().isLoggedOut()
    private var showInFloat = false
    /**
     * The expression being typed, such as "12.5+3"; when empty, the display shows "0.00".
     */
    private val calcText: StringBuilder = StringBuilder()
    /**
     * Upper bound on calcText's length; each append method shows a toast and refuses input once
     * the length reaches it.
     */
    private val maxLength = 21
    private val addOperator = '+'
    private val subtractOperator = '-'
    private val decimalPoint = '.'
    private var includeInBalance = true
    var onSaveClick: (() -> Unit)? = null
    var onCapitalClick: (() -> Unit)? = null
    var onBookClick: (() -> Unit)? = null
    /**
     * Receives the new state after each toggle of the balance label.
     */
    var onInputTotalClick: ((Boolean) -> Unit)? = null
    /**
     * Cents of the first operand, recomputed by every refreshDisplay; getFinalMoney returns it
     * when the buffer holds no operator.
     */
    private var calculatedMoney = 0L

    init {
        // An empty listener still makes the layout clickable, so taps on its gaps are consumed
        // here instead of reaching views behind it.
        binding.contentLayout.setOnClickListener { _ -> }
        // repeated clicks within 600 ms are ignored
        var lastBookClickTime = 0L
        binding.bookText.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastBookClickTime > 600L) {
                lastBookClickTime = now
                onBookClick?.invoke()
            }
        }
        // Each button has its own timestamp captured by its closure, so throttling one button
        // never blocks the others.
        var lastInputTotalClickTime = 0L
        binding.inputTotalText.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastInputTotalClickTime > 600L) {
                lastInputTotalClickTime = now
                // Flips the state, updates the label, and only then reports the new value to the
                // host.
                includeInBalance = !includeInBalance
                setIncludeInBalance(includeInBalance)
                onInputTotalClick?.invoke(includeInBalance)
            }
        }
        var lastCapitalClickTime = 0L
        binding.capitalImage.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCapitalClickTime > 600L) {
                lastCapitalClickTime = now
                onCapitalClick?.invoke()
            }
        }
        // The first argument is the key code that onKeyPressed switches on: 0 digit, 1 dot, 2
        // plus, 3 minus, 5 save, 6 delete.
        binding.digit7Text.setOnClickListener {
            onKeyPressed(0, "7")
        }
        binding.digit8Text.setOnClickListener {
            onKeyPressed(0, "8")
        }
        binding.digit9Text.setOnClickListener {
            onKeyPressed(0, "9")
        }
        binding.digit4Text.setOnClickListener {
            onKeyPressed(0, "4")
        }
        binding.digit5Text.setOnClickListener {
            onKeyPressed(0, "5")
        }
        binding.digit6Text.setOnClickListener {
            onKeyPressed(0, "6")
        }
        binding.digit1Text.setOnClickListener {
            onKeyPressed(0, "1")
        }
        binding.digit2Text.setOnClickListener {
            onKeyPressed(0, "2")
        }
        binding.digit3Text.setOnClickListener {
            onKeyPressed(0, "3")
        }
        binding.digit0Text.setOnClickListener {
            onKeyPressed(0, "0")
        }
        binding.dotText.setOnClickListener {
            onKeyPressed(1, "${decimalPoint}")
        }
        binding.addContainer.setOnClickListener {
            onKeyPressed(2, "${addOperator}")
        }
        binding.subContainer.setOnClickListener {
            onKeyPressed(3, "${subtractOperator}")
        }
        binding.deleteContainer.setOnClickListener {
            onKeyPressed(6, "")
        }
        binding.saveCardView.setOnClickListener {
            onKeyPressed(5, "")
        }
        binding.moneyText.setOnClickListener {
            binding.remarkEditText.showKeyboard()
        }
        // The login tip is shown, and the picker then opens either way.
        binding.timeContainer.setOnClickListener {
            if (UserSessionManager.getUserSettings().isLoggedOut()) {
                LoginNotice.showTip(context)
            }
            // The picker is seeded with the current time; a selection goes through the time
            // setter, which refreshes the date labels.
            BirthdayPicker(context).show(true, time).setOnTimeSelectListener { _, _, selectedTime ->
                time = selectedTime
            }
        }
        // Returning true consumes the long press, so the ordinary click that deletes one character
        // does not also run.
        binding.deleteContainer.setOnLongClickListener {
            calcText.clear();
            refreshDisplay();
            true
        }
        binding.moneyContainer.setOnClickListener {
            binding.remarkEditText.showKeyboard()
        }
    }

    /**
     * The safe cast means nothing happens when the input service is unavailable.
     */
    private fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            binding.remarkEditText, InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * Null, empty or unparsable text becomes zero, so the missing right operand of "5-", split
     * into "5" and "", counts as 0.
     */
    private fun parseDecimal(str: String?): BigDecimal {
        return if (str.isNullOrEmpty()) {
            BigDecimal(0)
        } else {
            try {
                val decimal = BigDecimal(str);
                decimal
            } catch (_: Throwable) {
                BigDecimal(0)
            }
        }
    }

    fun deleteLastChar() {
        if (calcText.isEmpty()) return
        calcText.delete(calcText.length - 1, calcText.length)
        refreshDisplay()
    }

    /**
     * While the buffer holds an operator, the key evaluates it in place, passing null so no
     * operator is appended, and does not save. For example, "10+2.5" becomes "12.5" and only the
     * next press fires onSaveClick.
     */
    fun confirmOrCalculate() {
        if (calcText.contains(addOperator) || calcText.contains(subtractOperator)) {
            applyPendingOperation(null)
        } else {
            onSaveClick?.invoke()
        }
    }

    /**
     * Returns the cents of the text before the first '+', or else before the first '-', or else of
     * the whole text. For example, "12.5+3" gives parseMoney("12.5"), "8-" gives "8" and "7.2"
     * uses all of it.
     */
    fun parseFirstOperand(): Long {
        if (calcText.isEmpty()) return 0L;
        var money = "0";
        var index = calcText.indexOf(addOperator);
        if (index != -1) {
            money = calcText.substring(0, index);
            return parseMoney(money)
        };
        index = calcText.indexOf(subtractOperator);
        if (index != -1) {
            money = calcText.substring(0, index);
            return parseMoney(money)
        };
        money = calcText.toString();
        return parseMoney(money)
    }

    fun hideBook() {
        binding.bookText.visibility = View.GONE
    }

    fun focusRemark() {
        binding.remarkEditText.requestFocus()
        // Posted so showSoftInput runs after the focus request has been handled on the UI thread.
        binding.remarkEditText.post { showKeyboard() }
    }

    fun hideCapital() {
        binding.capitalImage.visibility = View.GONE
    }

    /**
     * An empty buffer is ignored, so an expression never starts with a sign, and a trailing '+' is
     * swapped for '-'. applyPendingOperation returns true only when there is no operator yet, in
     * which case '-' is appended here. Otherwise it has already written the result followed by
     * '-'.
     */
    fun appendSubtractOperator() {
        if (calcText.length == maxLength) {
            val hint = context.getString(R.string.module_main_calculator_over_limit);
            ToastUtils.show(context, hint);
            return
        };
        if (calcText.isEmpty()) {
            return
        };
        var tailChar = calcText[calcText.length - 1];
        if (tailChar == subtractOperator) return;
        if (tailChar == addOperator) {
            calcText.replace(calcText.length - 1, calcText.length, "-");
            refreshDisplay()
        } else if (applyPendingOperation(subtractOperator)) {
            calcText.append(subtractOperator);
            refreshDisplay()
        }
    }

    /**
     * Finds the last operator. "12.5-" yields the cents of 12.5, "10-2.5" yields 7.5, "3-5" yields
     * 0, and text without an operator falls back to calculatedMoney.
     */
    fun getFinalMoney(): Long {
        if (calcText.isEmpty()) return 0L;
        val expr = calcText.toString();
        var operatorIndex = -1;
        var operatorChar = 'a';
        var i = expr.length - 1;
        while (i >= 0) {
            operatorChar = expr[i];
            if (operatorChar == '+' || operatorChar == '-') {
                operatorIndex = i;
                break
            };
            --i
        };
        if (operatorIndex != -1) {
            if (operatorIndex == expr.length - 1) {
                val money = expr.substring(0, operatorIndex);
                return parseMoney(money)
            };
            if (operatorChar != 'a') {
                val operands = calcText.toString().split(operatorChar.toString());
                val left = BigDecimal(operands[0]);
                val right = BigDecimal(operands[1]);
                return if (operatorChar == subtractOperator) {
                    // A difference that is zero or negative yields 0, in line with
                    // applyPendingOperation, which clears the buffer in that case.
                    if (left <= right) {
                        0L
                    } else {
                        val result = left.subtract(right);
                        parseMoney(result.toPlainString())
                    }
                } else {
                    val result = left.add(right);
                    parseMoney(result.toPlainString())
                }
            }
        };
        return calculatedMoney
    }

    fun getRemark(): String {
        return binding.remarkEditText.text?.toString() ?: ""
    }

    /**
     * True when the current number has exactly two characters after its dot, so "3.25" blocks
     * further digits. "3.2" gives false, and so does "5+3", where the scan stops at the operator.
     */
    private fun hasTwoDecimals(): Boolean {
        var dotCount = 0;
        var i = calcText.length - 1;
        while (i >= 0) {
            val current = calcText[i];
            if (current == decimalPoint) return (dotCount == 2);
            if (current == addOperator || current == subtractOperator) return false;
            ++dotCount;
            if (dotCount == 3) {
                return false
            };
            --i
        };
        return false;
    }

    /**
     * True only when the buffer ends with an operator followed by a single '0', as in "5+0".
     * appendDigit then replaces that zero, so pressing 7 gives "5+7" rather than "5+07". "10" and
     * "5+00" return false.
     */
    private fun isLastNumberZero(): Boolean {
        var hasDigit = false;
        var i = calcText.length - 1;
        while (i >= 0) {
            val current = calcText[i];
            if (current == '0') {
                if (hasDigit) {
                    return false
                };
                hasDigit = true
            } else {
                if (!hasDigit) {
                    return false
                };
                return current == addOperator || current == subtractOperator
            };
            --i
        };
        return false;
    }

    /**
     * When loginRequired is set, the tip is shown and the key is still handled; codes outside the
     * branches are ignored.
     */
    fun onKeyPressed(key: Int, input: String) {
        if (loginRequired) {
            LoginNotice.showTip(context)
        }
        when (key) {
            6 -> {
                deleteLastChar()
            }

            5 -> {
                confirmOrCalculate()
            }

            1 -> {
                appendDecimalPoint()
            }

            2 -> {
                appendAddOperator()
            }

            3 -> {
                appendSubtractOperator()
            }

            0 -> {
                appendDigit(input)
            }
        }
    }

    /**
     * Every conversion of an amount string to cents in this view goes through this wrapper around
     * parseCents.
     */
    fun parseMoney(money: String): Long {
        return money.parseCents()
    }

    /**
     * Returns true only when the buffer has no operator, which tells the caller to append its own.
     * Otherwise it evaluates the expression, writes the result and returns false. For example,
     * "12.5+3" with '+' becomes "15.5+".
     */
    fun applyPendingOperation(endOp: Char?): Boolean {
        var operator = ' ';
        var i = calcText.length - 1;
        while (i >= 0) {
            if (calcText[i] == subtractOperator || calcText[i] == addOperator) {
                operator = calcText[i];
                break
            };
            --i
        };
        if (operator == ' ') return true;
        // Splitting on the only operator gives at most two parts; a trailing operator leaves an
        // empty second part.
        val operands = calcText.toString().split(operator.toString());
        val left: BigDecimal;
        val right: BigDecimal;
        if (operands.size != 0) {
            if (operands.size != 1) {
                left = parseDecimal(operands[0]);
                right = parseDecimal(operands[1])
            } else {
                left = parseDecimal(operands[0]);
                right = BigDecimal(0)
            }
        } else {
            left = BigDecimal(0);
            right = BigDecimal(0)
        };
        val resultStr: String;
        if (operator == subtractOperator) {
            // A non-positive difference clears the buffer: "5-8" becomes empty, shows "0.00", and
            // the caller's operator is dropped as well.
            if (left <= right) {
                calcText.clear();
                refreshDisplay();
                return false
            };
            val result = left.subtract(right);
            resultStr = result.toPlainString()
        } else {
            val result = left.add(right);
            resultStr = result.toPlainString()
        };
        val len = resultStr.length;
        // A result longer than the limit shows a toast and leaves the buffer unchanged.
        if (len > maxLength) {
            val hint = context.getString(R.string.module_main_arithmetic_overflow);
            ToastUtils.show(context, hint)
        } else if (len == maxLength || len == maxLength - 1) {
            calcText.clear();
            calcText.append(resultStr);
            refreshDisplay()
        } else {
            calcText.clear();
            calcText.append(resultStr);
            endOp?.let {
                calcText.append(it)
            };
            refreshDisplay()
        };
        return false;
    }

    /**
     * Scans back only to the nearest operator, so "1.5+2" gives false and the second operand can
     * take its own dot.
     */
    private fun hasDecimalPoint(): Boolean {
        var i = calcText.length - 1;
        while (i >= 0) {
            val current = calcText[i];
            if (current == decimalPoint) return true;
            if (current == addOperator || current == subtractOperator) return false;
            --i
        };
        return false;
    }

    /**
     * An empty buffer gets "0.", and after an operator "5+" becomes "5+0.", which needs two free
     * characters. A number that already has a dot ignores the key.
     */
    fun appendDecimalPoint() {
        if (calcText.length == maxLength) {
            val hint = context.getString(R.string.module_main_calculator_over_limit);
            ToastUtils.show(context, hint);
            return
        };
        if (calcText.isEmpty()) {
            calcText.append("0.");
            refreshDisplay()
        } else if (hasDecimalPoint().not()) {
            val tailChar = calcText[calcText.length - 1];
            if (tailChar == addOperator || tailChar == subtractOperator) {
                if (calcText.length + 2 > maxLength) {
                    val hint = context.getString(R.string.module_main_calculator_over_limit);
                    ToastUtils.show(context, hint)
                } else {
                    calcText.append("0.");
                    refreshDisplay()
                }
            } else {
                calcText.append(".");
                refreshDisplay()
            }
        }
    }

    /**
     * Hosts can call this to set the initial state without firing onInputTotalClick; only the
     * click handler reports changes.
     */
    fun setIncludeInBalance(include: Boolean) {
        includeInBalance = include;
        if (include) {
            binding.inputTotalText.setText("计入收支")
        } else {
            binding.inputTotalText.setText("不计入收支")
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshDisplay() {
        var displayText = "0.00"
        if (calcText.length != 0) {
            displayText = calcText.toString()
        }
        binding.moneyText.setText(displayText)
        val hasPlus = displayText.contains("+")
        val hasMinus = displayText.contains("-")
        setHasEquals(hasMinus || hasPlus)
        calculatedMoney = parseFirstOperand()
    }

    /**
     * An empty icon string shows the bundled no-account drawable; anything else is passed to
     * ImageLoader.
     */
    fun setAccountIcon(icon: String) {
        if (icon.isEmpty()) {
            binding.capitalImage.setImageResource(R.drawable.bill_edit_no_capital)
        } else {
            ImageLoader.load(binding.capitalImage, icon, 0, 0)
        }
    }

    /**
     * The save key shows "=" while an operator is present, since a press then evaluates rather
     * than saves.
     */
    fun setHasEquals(has: Boolean) {
        if (has) binding.saveText.text = "=" else binding.saveText.text = "完成"
    }

    /**
     * Passing false only records the flag; views already hidden are not shown again.
     */
    fun setIsShowInFloat(isShowInFloat: Boolean) {
        showInFloat = isShowInFloat
        if (isShowInFloat) {
            hideCapital()
            hideBook()
        }
    }

    fun setBookName(bookName: String) {
        binding.bookText.text = bookName
    }

    /**
     * "3.25" ignores further digits, "5+0" has its zero replaced, and an empty buffer takes the
     * digit directly.
     */
    fun appendDigit(key: String) {
        if (calcText.length == maxLength) {
            val hint = context.getString(R.string.calculator_over_limit);
            ToastUtils.show(context, hint);
            return
        };
        if (calcText.isEmpty()) {
            calcText.append(key);
            refreshDisplay()
        } else {
            if (isLastNumberZero()) {
                calcText.replace(calcText.length - 1, calcText.length, key)
            } else if (hasTwoDecimals()) {
                return
            } else {
                calcText.append(key)
            };
            refreshDisplay()
        }
    }

    /**
     * Mirrors appendSubtractOperator: "8-" becomes "8+", and "8-3" is evaluated to "5+".
     */
    fun appendAddOperator() {
        if (calcText.length == maxLength) {
            val hint = context.getString(R.string.module_main_calculator_over_limit);
            ToastUtils.show(context, hint);
            return
        };
        if (calcText.isEmpty()) {
            return
        };
        var tailChar = calcText[calcText.length - 1];
        if (tailChar == addOperator) return;
        if (tailChar == subtractOperator) {
            calcText.replace(calcText.length - 1, calcText.length, "+");
            refreshDisplay()
        } else if (applyPendingOperation(addOperator)) {
            calcText.append(addOperator);
            refreshDisplay()
        }
    }

    /**
     * Replaces the whole expression with the formatted amount, and refreshDisplay then recomputes
     * calculatedMoney from it.
     */
    fun setMoneyFromCent(money: Long) {
        val result = money.formatCents(false)
        calcText.clear()
        calcText.append(result)
        refreshDisplay()
    }

    fun setRemark(remark: String?) {
        binding.remarkEditText.setText(remark ?: "")
        // 设置光标在最后
        binding.remarkEditText.setSelection(binding.remarkEditText.text?.length ?: 0)
    }

    /**
     * The initializer sets the backing field without running the setter, so the date labels keep
     * their layout state until time is first assigned.
     */
    var time: Long = Date().time
        set(value) {
            field = value
            val instance = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = Calendar.getInstance()
            instance.timeInMillis = value
            // A value on the current calendar day shows the today label; any other day shows the
            // date as yyyy-MM-dd in the default locale.
            if (today[Calendar.YEAR] == instance[Calendar.YEAR] && today[Calendar.MONTH] == instance[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] == instance[Calendar.DAY_OF_MONTH]) {
                binding.todayText.visibility = View.VISIBLE
                binding.timeText.visibility = View.GONE
            } else {
                binding.todayText.visibility = View.GONE
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text = sdf.format(Date(value))
            }
        }
}
