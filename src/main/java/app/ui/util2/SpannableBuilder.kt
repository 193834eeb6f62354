/*
 * Collects CharacterStyle spans in order through chained calls. Each add method appends one span
 * and returns the same builder. The builder only holds the content string and the span list;
 * nothing in this class applies the spans to content.
 */
package app.ui.util2

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * 一些css样式装饰着的Span
 */
class SpannableBuilder(var content: String) {
    /**
     * Spans are kept in insertion order and duplicates are allowed, so adding the same kind of
     * span twice keeps both.
     */
    val spans: ArrayList<CharacterStyle> = arrayListOf()

    fun addSpan(characterStyle: CharacterStyle): SpannableBuilder {
        spans.add(characterStyle)
        return this
    }

    fun addClickSpan(
        @ColorInt dyeColor: Int? = null,
        isUnderLine: Boolean = false,
        clickListener: ((v: View) -> Unit)? = null
    ): SpannableBuilder {
        // All three arguments are passed as given to ClickableTextSpan; the color and the listener
        // may be null.
        spans.add(ClickableTextSpan(dyeColor, isUnderLine, clickListener))
        return this
    }

    fun addImageSpan(drawable: Drawable): SpannableBuilder {
        // Wraps the drawable in CenteredImageSpan so that it is vertically centered on the text
        // line rather than sitting on the baseline.
        spans.add(CenteredImageSpan(drawable))
        return this
    }

    fun addBackgroundColor(@ColorInt color: Int): SpannableBuilder {
        spans.add(BackgroundColorSpan(color))
        return this
    }

    fun addForegroundColor(@ColorInt color: Int): SpannableBuilder {
        spans.add(ForegroundColorSpan(color))
        return this
    }

    fun addAbsoluteSize(size: Int, dip: Boolean): SpannableBuilder {
        // With dip true the size is read as density-independent pixels; with false it is read as
        // raw pixels.
        spans.add(AbsoluteSizeSpan(size, dip))
        return this
    }

    /**
     * Typeface 样式常量，例如 Typeface.BOLD
     */
    fun addStyle(style: Int = Typeface.NORMAL): SpannableBuilder {
        spans.add(StyleSpan(style))
        return this
    }

    fun addTypeface(typeface: Typeface): SpannableBuilder {
        spans.add(TypefaceSpan(typeface))
        return this
    }
}
