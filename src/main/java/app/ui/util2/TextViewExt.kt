/*
 * Extension helpers that change a TextView's text, spans, paint flags, input type, margins and
 * compound drawables, mostly by rebuilding the text or writing view properties in place. The
 * rich-text helpers turn SpannableBuilder items into one SpannableStringBuilder, spanning each
 * item's whole content with its spans. The paint-flag setters overwrite every flag rather than
 * adding one. The margin helpers need MarginLayoutParams to be set first.
 */
package app.ui.util2

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import listener.SimpleTextWatcher

/**
 * Enables this view only while none of the given fields is empty.
 */
fun TextView.bindEnabledByInput(vararg triggers: EditText) {
    // Starts disabled whenever any field is given, even one already filled, and stays so until
    // some field's text changes.
    isEnabled = triggers.isEmpty()
    triggers.forEach { trigger ->
        trigger.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change rechecks every field, so any field still empty disables the view
                // again.
                isEnabled = true
                triggers.forEach {
                    if (it.isInputEmpty()) {
                        isEnabled = false
                    }
                }
            }
        })
    }
}

fun TextView.setBold(isBold: Boolean) {
    paint.isFakeBoldText = isBold
}

fun TextView.highlightKeyword(keyWord: String, @ColorInt keywordColor: Int) {
    if (TextUtils.isEmpty(keyWord)) {
        return
    }
    if (!this.text.contains(keyWord)) {
        return
    }
    val ssb = SpannableStringBuilder(this.text)
    var index = 0
    // indexOf returns -1 once no match remains, which ends the loop; for "abab" with "ab", spans
    // cover 0–2 and 2–4, then index 4 finds nothing.
    while (0 <= this.text.indexOf(keyWord, index) && this.text.indexOf(
            keyWord,
            index
        ) < this.text.length
    ) {
        ssb.setSpan(
            ForegroundColorSpan(keywordColor),
            this.text.indexOf(keyWord, index),
            this.text.indexOf(keyWord, index) + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Skipping past the whole match keeps overlapping hits from being coloured again.
        index = this.text.indexOf(keyWord, index) + keyWord.length
    }
    this.text = ssb
}

fun SpannableStringBuilder.concatSpanItems(vararg items: SpannableBuilder): SpannableStringBuilder {
    val spanBuilder = SpannableStringBuilder()
    items.forEach {
        if (it.spans.isEmpty()) {
            spanBuilder.append(SpannableStringBuilder(it.content))
        } else {
            val ssbString = SpannableStringBuilder(it.content)
            it.spans.forEach { span ->
                if (span is ImageSpan) {
                    // Integer-looking content keeps its number, so "012" becomes "12"; anything
                    // else becomes fixed placeholder text. The new content is also written back to
                    // the item.
                    it.content = "${it.content.toIntOrNull() ?: "图片"}"
                    ssbString.replace(0, ssbString.length, it.content)
                    // The image span covers the whole replaced content.
                    ssbString.setSpan(span, 0, ssbString.length, 0)
                } else {
                    ssbString.setSpan(span, 0, ssbString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spanBuilder.append(ssbString)
        }
    }
    return spanBuilder
}

fun TextView.setLeadingMargin(firstPx: Int, otherPx: Int) {
    // Trimming and rebuilding drops any spans already on the text.
    val text = getTrimmedText()
    this.text = SpannableString(text).apply {
        // firstPx indents the first line of each paragraph, and otherPx indents its other lines.
        setSpan(LeadingMarginSpan.Standard(firstPx, otherPx), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

fun TextView.setUnderline() {
    // This replaces the whole flag set, so flags such as anti-aliasing are cleared.
    paint.flags = Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.clearPaintFlags() {
    paint.flags = 0
}

fun TextView.setStrikeThroughAntiAlias() {
    // Keeps anti-aliasing, unlike the other setters, which assign one flag alone.
    paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setStrikeThrough() {
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.clearCompoundDrawables() = setCompoundDrawables(null, null, null, null)

fun TextView.setRichText(vararg builders: SpannableBuilder) {
    val spanBuilder = SpannableStringBuilder()
    builders.forEach {
        if (it.spans.isEmpty()) {
            spanBuilder.append(SpannableStringBuilder(it.content))
        } else {
            val ssbString = SpannableStringBuilder(it.content)
            it.spans.forEach { span ->
                if (span is ImageSpan) {
                    it.content = "${it.content.toIntOrNull() ?: "图片"}"
                    ssbString.replace(0, ssbString.length, it.content)
                    ssbString.setSpan(span, 0, ssbString.length, 0)
                    // This returns only from the current span's lambda, so the item's later spans
                    // are still applied.
                    return@forEach
                }
                if (span is ClickableSpan) {
                    // Clicks on a ClickableSpan reach it only through this movement method, and
                    // the transparent highlight hides the tap colour.
                    this.movementMethod = LinkMovementMethod.getInstance()
                    this.highlightColor = ContextCompat.getColor(this.context, android.R.color.transparent)
                }
                ssbString.setSpan(span, 0, ssbString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spanBuilder.append(ssbString)
        }
    }
    this.text = spanBuilder
}

fun TextView.setVisiblePasswordInput() {
    inputType = android.text.InputType.TYPE_CLASS_TEXT or
            android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
}

fun TextView.setPasswordInput() {
    inputType = android.text.InputType.TYPE_CLASS_TEXT or
            android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
}

fun TextView.getTrimmedText(): String {
    return this.text.toString().trim()
}

/**
 * 全角符号转换为半角字符
 */
fun TextView.toHalfWidth() {
    val c = if (this.text !is String) {
        this.text.toString().toCharArray()
    } else {
        (this.text as String).toCharArray()
    }
    for (i in c.indices) {
        // Turns the full-width ideographic space into an ASCII space.
        if (c[i] == '\u3000') {
            c[i] = ' '
        } else if (c[i].toInt() in 65281..65374) {
            // Shifts full-width forms into printable ASCII, so 65281 minus 65248 gives 33, which
            // is '!'.
            c[i] = (c[i].toInt() - 65248).toChar()
        }
    }
    // Setting a plain String drops any spans.
    this.text = String(c)
}

fun TextView.setLeftMargin(value: Int) {
    // The cast throws if the layout params are null or aren't margin params.
    val layoutParam = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParam.leftMargin = value
    // Assigning the params back makes the view request a new layout.
    this.layoutParams = layoutParam
}

fun TextView.getLeftMargin(): Int {
    return (layoutParams as ViewGroup.MarginLayoutParams).leftMargin
}

fun TextView.setCompoundDrawablesRes(
    @DrawableRes leftImage: Int? = null,
    @DrawableRes topImage: Int? = null,
    @DrawableRes rightImage: Int? = null,
    @DrawableRes bottomImage: Int? = null,
    drawablePadding: Int = 0
) {
    val left = leftImage?.let { DrawableResolver.getDrawable(context, it) }
    val top = topImage?.let { DrawableResolver.getDrawable(context, it) }
    val right = rightImage?.let { DrawableResolver.getDrawable(context, it) }
    val bottom = bottomImage?.let { DrawableResolver.getDrawable(context, it) }
    // If no drawable resolves, nothing changes, not even the padding; setCompoundDrawables draws
    // each drawable at its current bounds.
    if (left != null || top != null || right != null || bottom != null) {
        this.setCompoundDrawables(left, top, right, bottom)
        this.compoundDrawablePadding = drawablePadding
    }
}
