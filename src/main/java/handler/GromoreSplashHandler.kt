package handler

import ads.GroMoreAdPlugin
import ads.listener.AdRewardListener
import android.app.Activity
import android.widget.FrameLayout

class GromoreSplashHandler(codeId: String) : BaseSplashHandler(codeId) {
    override fun show(activity: Activity, container: FrameLayout, callback: AdRewardListener, width: Int, height: Int) {
        GroMoreAdPlugin.getInstance()?.loadBannerAd(activity, codeId, container, relay(activity, container, callback, width, height), width, height)
            ?: relay(activity, container, callback, width, height).onError("GroMoreAdPlugin instance unavailable")
    }
}
