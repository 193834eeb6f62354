package image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads pictures into views. The interface is the engine that the photo picker is handed
 * (GlideImageLoader); the companion is what screens call with a URL.
 */
interface ImageLoader {

    fun loadImage(context: Context, uri: Uri, imageView: ImageView)

    fun loadGif(context: Context, gifUri: Uri, imageView: ImageView)

    fun loadBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap

    fun loadGifFirstFrame(context: Context, gifUri: Uri, imageView: ImageView)

    companion object {
        /** A resource id of 0 means no placeholder or error image. */
        fun load(imageView: ImageView, url: String?, placeholderRes: Int = 0, errorRes: Int = 0) {
            Glide.with(imageView).load(url).placeholder(placeholderRes).error(errorRes).into(imageView)
        }

        fun loadImage(imageView: ImageView, url: String?) = load(imageView, url)

        fun loadAvatar(imageView: ImageView, url: String?, errorRes: Int = 0) =
            load(imageView, url, errorRes, errorRes)
    }
}
