/*
 * Makes inline images clickable: on an img tag it finds the ImageSpan at the end of the output and
 * covers that last character with a ClickSpan that reports the image source.
 */
package app.ui.util2

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ImageSpan

import java.util.Locale

import org.xml.sax.XMLReader

class ImageTagHandler(var imageClickListener: ((String) -> Unit)?=null) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag == null || tag.isEmpty()) {
            return
        }
        if (output == null || output.isEmpty()) {
            return
        }
        if (tag.lowercase(Locale.getDefault()) == "img") {
            val len = output.length
            // Requires an ImageSpan on the last character of output, since the first match is
            // taken directly; a null source is passed on as an empty string.
            val span = output.getSpans(len - 1, len, ImageSpan::class.java)[0]
            val src = span.source
            output.setSpan(ClickSpan(clickListener =
            {
                imageClickListener?.invoke(src ?: "")
            })
                , len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
