/*
 * Shares a bitmap or a web link to one chosen platform through the Umeng ShareAction builder and
 * reports how the share ends. Both share methods wrap the caller's ShareListener in a
 * UMShareListener. Start, result and cancel events are forwarded unchanged. Errors first go
 * through showShareError, which shows a toast, and then reach onError. showShareError gives a
 * specific message for a not-installed error on QQ, QZone or WeChat, and stays silent on the QQ
 * image storage error. The object holds no mutable state.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast
import com.lanrotro.umeng.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

// 分享图片和链接到指定平台
object ShareHelper {
    /**
     * Matched by substring, so any error message containing this text counts as a missing client
     * app.
     */
    private val notInstalledError = "2008 错误信息：没有安装应用"
    /**
     * Errors containing this text produce no toast, although the listener's onError still fires.
     */
    private val qqStoreError = "[SQ10004]QQ图片存储失败"

    fun showShareError(context: Activity, shareMedia: SHARE_MEDIA, throwable: Throwable) {
        // A null or empty message gets the generic failure toast and stops here.
        if(TextUtils.isEmpty(throwable.message)) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
            return
        }

        val message = throwable.message
        // This check only lets the compiler smart-cast, because isEmpty above has already returned
        // on null.
        if (message != null) {
            when {
                // Platforms are compared by name, so a not-installed error from QZONE also shows
                // the QQ message.
                message.contains(notInstalledError) && (TextUtils.equals(shareMedia.getName(), SHARE_MEDIA.QQ.getName())
                        || TextUtils.equals(shareMedia.getName(), SHARE_MEDIA.QZONE.getName())) ->
                    Toast.makeText(context, "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show()
                message.contains(notInstalledError) && (TextUtils.equals(shareMedia.getName(), SHARE_MEDIA.WEIXIN.getName())
                        || TextUtils.equals(shareMedia.getName(), SHARE_MEDIA.WEIXIN_CIRCLE.getName())) ->
                    Toast.makeText(context, "没有安装微信，分享失败", Toast.LENGTH_SHORT).show()
                // Branch order matters. A not-installed error on any platform other than these
                // four falls through to here and gets the raw message appended. A storage error
                // matches no branch and shows nothing.
                !message.contains(qqStoreError) -> Toast.makeText(
                    context,
                    "分享失败" + message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * 分享图片
     */
    fun shareImage(
        context: Context,
        bitmap: Bitmap?,
        media: SHARE_MEDIA,
        onShareListener: ShareListener
    ) {
        val shareImage = UMImage(context, bitmap)
        // The context is cast to Activity, so callers must pass an Activity even though the
        // parameter type is Context.
        ShareAction(context as Activity)
            .withMedia(shareImage)//分享图片
            .setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener.onStart()
                }

                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener.onResult()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    // The toast is queued before the listener hears onError.
                    showShareError(context, share_media, throwable)
                    onShareListener.onError()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener.onCancel()
                }
            })
            .setPlatform(media)
            .share()
    }

    /**
     * 分享链接
     */
    fun shareWebLink(
        context: Activity,
        url: String,
        title: String,
        description: String,
        media: SHARE_MEDIA,
        onShareListener: ShareListener
    ) {
        // The thumbnail is always the launcher icon. Only the url, title and description come from
        // the caller.
        val image = UMImage(context, R.mipmap.ic_launcher)
        val web = UMWeb(url)
        web.title = title //标题
        web.setThumb(image) //缩略图
        web.setDescription(description) //描述
        ShareAction(context)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener.onStart()
                }

                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener.onResult()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    showShareError(context, share_media, throwable)
                    onShareListener.onError()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener.onCancel()
                }
            })
            .setPlatform(media)
            .share()
    }

}
