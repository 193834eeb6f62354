/*
 * Serves as a single shared image loader that implements both the app's ImageLoader and
 * EasyPhotos' ImageEngine through Glide. getInstance creates the instance lazily. Three of the
 * methods load into an ImageView asynchronously. loadBitmap blocks until the decoded bitmap is
 * ready.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine
import image.ImageLoader

class GlideImageLoader : ImageLoader, ImageEngine {

    companion object {
        /**
         * Volatile, together with the second null check inside synchronized, makes concurrent
         * first calls build only one instance.
         */
        @Volatile
        private var instance: GlideImageLoader? = null
        fun getInstance(): GlideImageLoader {
            return instance ?: synchronized(this) {
                instance ?: GlideImageLoader().also { instance = it }
            }
        }
    }

    // 加载普通图片
    override fun loadImage(context: Context, uri: Uri, imageView: ImageView) {
        // Glide binds the request to the context's lifecycle; the loaded image fades in over
        // whatever the view shows.
        com.bumptech.glide.Glide.with(context)
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    // 加载GIF动画图
    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        com.bumptech.glide.Glide.with(context)
            .asGif()
            .load(gifUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    // 加载Bitmap（同步方法）
    override fun loadBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // submit(width, height).get() blocks the calling thread until decoding ends and throws if
        // the load fails, so it must run off the main thread.
        return com.bumptech.glide.Glide.with(context)
            .asBitmap()
            .load(uri)
            .submit(width, height)
            .get()
    }

    // 加载GIF图第一帧
    override fun loadGifFirstFrame(context: Context, gifUri: Uri, imageView: ImageView) {
        // asBitmap decodes only the first frame, so the GIF shows as a still image.
        com.bumptech.glide.Glide.with(context)
            .asBitmap()
            .load(gifUri)
            .into(imageView)
    }
}
