package splash

import android.app.Activity
import android.widget.FrameLayout
import ads.listener.AdVideoListener
import gdt.GdtAdManager
import log.AdLogger
import app.util.ScreenUtils

/**
 * One link of the splash chain. On error it passes the same activity, container and callback to
 * next.
 */
class GdtSplashAd(codeId: String) : BaseSplashAd(codeId) {
    override fun show(
        activity: Activity,
        adContainer: FrameLayout,
        callback: AdVideoListener
    ) {
        val screenWidth = ScreenUtils.screenWidth
        val screenHeight = ScreenUtils.screenHeight
        val gdtAdManager = GdtAdManager.getInstance()
        // With no GdtAdManager instance, nothing loads and callback gets no event. The chain also
        // stops here.
        if (gdtAdManager != null) {
            gdtAdManager.loadSplashAd(
                codeId,
                activity, adContainer, screenWidth, screenHeight,
                object : AdVideoListener {
                    override fun onAdShow() {
                        AdLogger.log("广点通开屏广告请求成功")
                        callback.onAdShow()
                    }

                    override fun onError(errorMessage: String) {
                        AdLogger.log("广点通开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
                        // Only the last link reports onError to callback, so the caller sees at
                        // most one error for the whole chain.
                        next?.let {
                            it.show(activity, adContainer, callback)
                        } ?: callback.onError(errorMessage)
                    }

                    override fun onVideoComplete() {
                        callback.onVideoComplete()
                    }

                    override fun onAdClicked() {
                        callback.onAdClicked()
                    }
                })
        }
    }
}
