package handler

import ads.listener.AdRewardListener
import android.app.Activity
import android.widget.FrameLayout
import gdt.GdtAdManager

/** The YLH (GDT) banner, which gives up after the time limit set here. */
class YlhSplashHandler(codeId: String) : BaseSplashHandler(codeId) {
    private var timeout = 0

    fun setTimeout(time: Int) {
        timeout = time
    }

    override fun show(activity: Activity, container: FrameLayout, callback: AdRewardListener, width: Int, height: Int) {
        GdtAdManager.getInstance()?.loadBannerAd(activity, codeId, container, relay(activity, container, callback, width, height), width, height, timeout)
            ?: relay(activity, container, callback, width, height).onError("GdtAdManager instance unavailable")
    }
}
