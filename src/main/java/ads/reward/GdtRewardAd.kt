/*
 * Shows a reward video through AdGdtAdapter and, if that request fails, passes the same activity,
 * listener and application to the next chained reward ad. GdtRewardCallback sits between the
 * adapter and the caller's listener, logging and forwarding events. It also turns each error into
 * a retry down the chain.
 */
package ads.reward

import android.app.Activity
import android.app.Application
import ads.listener.AdDialogListener
import gdt.AdGdtAdapter
import log.AdLogger as LogUtil

class GdtRewardAd(codeId: String) : BaseRewardAd(codeId) {
    /**
     * Passes play-start, show and close events straight to the caller's listener; clicks are
     * dropped.
     */
    class GdtRewardCallback(
        private val callBack: AdDialogListener,
        val gdtAd: GdtRewardAd,
        val context: Activity,
        val application: Application
    ) :
        AdDialogListener {
        override fun onPlayStart() {
            LogUtil.log("广点通激励视频奖励领取成功")
            callBack.onPlayStart()
        }

        override fun onAdShow() {
            LogUtil.log("广点通激励视频请求成功")
            callBack.onAdShow()
        }

        override fun onAdClicked() = Unit

        override fun onClose() = callBack.onClose()

        override fun onError(errorMessage: String) {
            LogUtil.log("广点通激励视频请求失败，请求下一个广告主的广告：$errorMessage")
            // The caller's onError fires only when no next link exists, so earlier failures stay
            // internal and are only logged.
            gdtAd.next?.showRewardAd(context, callBack, application) ?: callBack.onError(errorMessage)
        }
    }

    override fun showRewardAd(context: Activity, callBack: AdDialogListener, application: Application) {
        // If getInstance() returns null, the request is reported as failed so the next link is tried.
        AdGdtAdapter.getInstance()?.loadRewardVideoAd(
            context,
            codeId,
            GdtRewardCallback(callBack,this, context, application),
            application
        ) ?: GdtRewardCallback(callBack, this, context, application).onError("AdGdtAdapter instance unavailable")
    }
}
