/*
 * Requests a reward video from KsAdAdapter and falls through to the next chained reward ad on
 * failure. The adapter lookup runs first. When it yields no instance, the failure goes through the
 * same callback path as a load error, so the chain continues. KuaishouRewardCallback logs events
 * and forwards them to the caller.
 */
package ads.reward

import android.app.Activity
import android.app.Application
import ads.listener.AdDialogListener
import app.ad.adapter.KsAdAdapter
import log.AdLogger as LogUtil

class KuaishouRewardAd(codeId: String) : BaseRewardAd(codeId) {
    class KuaishouRewardCallback(
        private val callBack: AdDialogListener,
        val kuaishouAd: KuaishouRewardAd,
        val context: Activity,
        val application: Application
    ) :
        AdDialogListener {
        override fun onPlayStart() {
            LogUtil.log("快手激励视频奖励领取成功")
            callBack.onPlayStart()
        }

        override fun onAdClicked() = Unit

        override fun onClose() = callBack.onClose()

        override fun onAdShow() {
            LogUtil.log("快手激励视频请求成功")
            callBack.onAdShow()
        }

        override fun onError(errorMessage: String) {
            LogUtil.log("快手激励视频请求失败，请求下一个广告主的广告：$errorMessage")
            // With no next link, the caller gets this error; otherwise the next source is asked
            // with identical arguments.
            kuaishouAd.next?.showRewardAd(context, callBack, application) ?: callBack.onError(errorMessage)
        }
    }

    override fun showRewardAd(context: Activity, callBack: AdDialogListener, application: Application) {
        // If getInstance() returns null, the request is reported as failed so the next link is tried.
        val adapter = KsAdAdapter.getInstance()
        if (adapter == null) {
            KuaishouRewardCallback(callBack, this, context, application).onError("KsAdAdapter instance unavailable")
            // Returning here keeps the load call below from running without an adapter.
            return
        }
        // Arguments go code ID first, then the same activity twice, then the chain-aware callback.
        adapter.loadRewardVideoAd(
            codeId,
            context,
            context, KuaishouRewardCallback(callBack, this,context, application)
        )
    }
}
