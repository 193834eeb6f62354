package ads.plugin

import ads.listener.AdDialogListener
import ads.listener.AdRewardListener
import ads.listener.AdVideoListener
import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene

/**
 * One ad platform (GroMoreAdPlugin, KsAdAdapter). Each overrides the loaders its platform has; the
 * others do nothing.
 */
interface AdPlugin {
    fun init(context: Context) {}

    fun notImplemented() {}

    fun loadSplashAd(posId: String, activity: Activity, adContainer: FrameLayout, width: Int, height: Int, callBack: AdVideoListener) {}

    fun loadBannerAd(posId: String, activity: Activity, adContainer: FrameLayout, width: Int, height: Int, callback: AdVideoListener) {}

    fun loadBanner(context: Activity, codeId: String, container: FrameLayout, callBack: AdRewardListener, width: Int, height: Int) {}

    fun loadNativeAd(context: Activity, codeId: String, container: FrameLayout, callBack: AdRewardListener, width: Int, height: Int) {}

    fun loadRewardVideo(activity: Activity, codeId: String, callBack: AdDialogListener, application: Application) {}

    fun loadRewardAd(activity: Activity, codeId: String, callBack: AdDialogListener, application: Application) {}

    fun pause() {}

    fun resume() {}

    fun release() {}

    fun destroy() {}

    /** The Kuaishou request for one slot. */
    fun createKSSceneBuilder(context: Context, posId: Long): KsScene.Builder = KsScene.Builder(posId)

    fun getKsLoadManager(context: Context): KsLoadManager = KsAdSDK.getLoadManager()
}
