package splash

import android.app.Activity
import android.widget.FrameLayout
import ads.GroMoreAdPlugin
import ads.listener.AdVideoListener
import log.AdLogger
import app.util.ScreenUtils

/**
 * One link of the splash chain. On error it passes the same activity, container and callback to
 * next.
 */
class GroMoreSplashAd(codeId: String) : BaseSplashAd(codeId) {
    override fun show(
        activity: Activity,
        adContainer: FrameLayout,
        callback: AdVideoListener
    ) {
        val screenWidth = ScreenUtils.screenWidth
        val screenHeight = ScreenUtils.screenHeight
        val groMoreAdPlugin = GroMoreAdPlugin.getInstance()
        // With no GroMoreAdPlugin instance, nothing loads and callback gets no event. The chain
        // also stops here.
        if (groMoreAdPlugin != null) {
            groMoreAdPlugin.loadSplashAd(
                codeId, activity, adContainer,
                screenWidth, screenHeight, object : AdVideoListener {
                    override fun onAdShow() {
                        AdLogger.log("GroMore开屏广告请求成功")
                        callback.onAdShow()
                    }

                    override fun onError(errorMessage: String) {
                        AdLogger.log("GroMore开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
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
