/*
 * Supplies drawables for Html image tags. It returns an empty OverlayBitmapDrawable at once and
 * asks Glide to load the source as a bitmap. The override j then sizes that bitmap to the
 * TextView's width, installs it as the placeholder's overlay and reassigns the text so the view
 * redraws.
 */
package app.ui.util2

import a4.n_2
import b4.f_2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

import com.bumptech.glide.Glide

class HtmlImageGetter(var textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        val e = OverlayBitmapDrawable()
        Glide.with(textView.context).asBitmap().load(source).into(object : n_2<Bitmap>() {
            override fun j(
                sourceDrawable: Bitmap,
                glideAnimation: f_2<in Bitmap>?
            ) {
                val drawable = BitmapDrawable(textView.context.resources, sourceDrawable)
                // This is the width-to-height ratio. For example, a 400x200 bitmap gives 2.0, so a
                // view 600 pixels wide gets bounds of 600x300.
                val scale: Float =
                    1.0f * drawable.intrinsicWidth / drawable.intrinsicHeight * 1F
                val newWidth = (textView.width).toInt()
                val newHeight = (textView.width / scale).toInt()
                drawable.setBounds(0, 0, newWidth, newHeight)
                e.setBounds(0, 0, newWidth, newHeight)
                e.overlay = drawable
                //调用此方法，重绘图片对象。
                textView.text = textView.text
                textView.invalidate()
            }
        })
        return e
    }
}
