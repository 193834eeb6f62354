package splash

import android.app.Activity
import android.widget.FrameLayout
import ads.listener.AdVideoListener
import app.ad.adapter.KsAdAdapter
import log.AdLogger
import app.util.ScreenUtils

/**
 * One link of the splash chain. On error it passes the same activity, container and callback to
 * next.
 */
class KuaishouSplashAd(codeId: String) : BaseSplashAd(codeId) {
    override fun show(
        activity: Activity,
        adContainer: FrameLayout,
        callback: AdVideoListener
    ) {
        val screenWidth = ScreenUtils.screenWidth
        val screenHeight = ScreenUtils.screenHeight
        val ksAdAdapter = KsAdAdapter.getInstance()
        // With no KsAdAdapter instance, nothing loads and callback gets no event. The chain also
        // stops here.
        if (ksAdAdapter != null) {
            ksAdAdapter.loadBannerAd(codeId, activity, adContainer, screenWidth, screenHeight,
                object : AdVideoListener {
                    override fun onAdShow() {
                        AdLogger.log("快手开屏广告请求成功")
                        callback.onAdShow()
                    }

                    override fun onError(errorMessage: String) {
                        AdLogger.log("快手开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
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
