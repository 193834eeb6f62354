package handler

import ads.listener.AdRewardListener
import android.app.Activity
import android.widget.FrameLayout
import app.ad.adapter.KsAdAdapter

class KsSplashHandler(codeId: String) : BaseSplashHandler(codeId) {
    override fun show(activity: Activity, container: FrameLayout, callback: AdRewardListener, width: Int, height: Int) {
        KsAdAdapter.getInstance()?.loadNativeAd(activity, codeId, container, relay(activity, container, callback, width, height), width, height)
            ?: relay(activity, container, callback, width, height).onError("KsAdAdapter instance unavailable")
    }
}
