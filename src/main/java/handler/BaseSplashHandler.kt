package handler

import ad.dispatch.ChainLink
import ads.listener.AdRewardListener
import android.app.Activity
import android.widget.FrameLayout
import log.AdLogger

/**
 * One link of the banner chain (AdDispatcher.showSplashAd): shows its platform's banner in the
 * container; on error the next link tries, and only the last link's error reaches the caller.
 */
abstract class BaseSplashHandler(val codeId: String) : ChainLink<BaseSplashHandler>() {

    abstract fun show(activity: Activity, container: FrameLayout, callback: AdRewardListener, width: Int, height: Int)

    protected fun relay(activity: Activity, container: FrameLayout, callback: AdRewardListener, width: Int, height: Int) =
        object : AdRewardListener {
            override fun onAdShow() = callback.onAdShow()

            override fun onAdClicked() = callback.onAdClicked()

            override fun onRewardVerify() = callback.onRewardVerify()

            override fun onError(errorMessage: String) {
                AdLogger.log("${javaClass.simpleName} 广告请求失败，请求下一个广告主的广告：$errorMessage")
                next?.show(activity, container, callback, width, height) ?: callback.onError(errorMessage)
            }
        }
}
