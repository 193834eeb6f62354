/*
 * Loads a reward video through GroMoreAdPlugin and falls back along the chain when the load fails.
 * GroMoreRewardCallback wraps the caller's listener. It logs show and play-start events before
 * forwarding them, and holds this ad so a failure can reach its next link.
 */
package ads.reward

import android.app.Activity
import android.app.Application
import ads.GroMoreAdPlugin
import ads.listener.AdDialogListener
import log.AdLogger as LogUtil

class GroMoreRewardAd(codeId: String) : BaseRewardAd(codeId) {
    /**
     * Forwards show, play-start and close to the wrapped listener and ignores clicks.
     */
    class GroMoreRewardCallback(
        private val callBack: AdDialogListener,
        val groMoreAd: GroMoreRewardAd,
        val context: Activity,
        val application: Application
    ) :
        AdDialogListener {
        override fun onPlayStart() {
            LogUtil.log("groMore激励视频奖励领取成功")
            callBack.onPlayStart()
        }

        override fun onAdShow() {
            LogUtil.log("groMore激励视频请求成功")
            callBack.onAdShow()
        }

        override fun onAdClicked() = Unit

        override fun onClose() = callBack.onClose()

        override fun onError(errorMessage: String) {
            LogUtil.log("groMore激励视频请求失败，请求下一个广告主的广告：$errorMessage")
            // Retries with the next link using the original context, listener and application. The
            // error reaches the caller only after the last link fails, as the message of that
            // final failure.
            groMoreAd.next?.showRewardAd(context, callBack, application) ?: callBack.onError(errorMessage)
        }
    }

    override fun showRewardAd(context: Activity, callBack: AdDialogListener, application: Application) {
        // If getInstance() returns null, the request is reported as failed so the next link is tried.
        GroMoreAdPlugin.getInstance()?.loadRewardVideoAd(
            context,
            codeId,
            GroMoreRewardCallback(callBack,this, context, application),
            application
        ) ?: GroMoreRewardCallback(callBack, this, context, application).onError("GroMoreAdPlugin instance unavailable")
    }
}
