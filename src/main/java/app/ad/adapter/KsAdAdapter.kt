/*
 * Connects the KsAdSDK loader to the app's AdPlugin interface for splash, banner, feed,
 * interstitial and rewarded-video ads. Each public load method builds a KsScene from a numeric
 * position id and asks a KsLoadManager for ads. When a load succeeds, the adapter shows or hands
 * over the ad straight away and turns SDK events into calls on the app's listener types. Banner
 * requests go through the splash path, and rewarded loads go through loadRewardVideoAd and then
 * showRewardVideo. The only state is the lazily created singleton and the interstitialAd field,
 * which is written by a load and read by the show that follows.
 */
package app.ad.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.listener.AdDialogListener
import ads.listener.AdRewardListener
import ads.listener.AdSimpleListener
import ads.listener.AdVideoListener
import ads.listener.FeedAdCallback
import log.AdLogger as LogUtil
import ads.plugin.AdPlugin
import app.util.DensityUtils as DensityUtil
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsInnerAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.KsVideoPlayConfig

class KsAdAdapter : AdPlugin {

    companion object {
        /**
         * Shared adapter, created on the first getInstance call and then reused.
         */
        private var instance: KsAdAdapter? = null

        /**
         * Double-checked locking: the outer check skips the lock once the adapter exists, and the
         * inner check stops two threads that both saw null from each creating an adapter.
         */
        @JvmStatic
        fun getInstance(): KsAdAdapter? {
            if (instance == null) {
                synchronized(KsAdAdapter::class.java) {
                    if (instance == null) {
                        instance = KsAdAdapter()
                    }
                }
            }
            return instance
        }
    }

    val errorTag: String = "BytedanceAdPlug ERROR\n"
    /**
     * Holds the interstitial currently being shown. loadInterstitialAd2 sets it to null before
     * each request and to the first loaded ad afterwards, and showInterstitial reads it.
     */
    private var interstitialAd: KsInterstitialAd? = null

    /**
     * Builds the SDK splash view and forwards its events. Show start maps to onAdShow, and both a
     * normal end and a skip map to onVideoComplete. Show errors pass only the message to onError
     * and drop the code.
     */
    private fun showSplashAd(
        splashContainer: ViewGroup,
        context: Activity,
        ad: KsSplashScreenAd,
        callback: AdVideoListener
    ) {
        // When the activity is finishing, the method returns without calling the callback at all.
        if (context.isFinishing) {
            return
        }
        val splashView = ad.getView(context, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdShowStart() {
                callback.onAdShow()
              }
            override fun onAdShowEnd() {
                callback.onVideoComplete()
            }
            override fun onDownloadTipsDialogShow() {}
            override fun onDownloadTipsDialogDismiss() {}
            override fun onDownloadTipsDialogCancel() {}
            override fun onAdClicked() {
                callback.onAdClicked()
            }
            override fun onSkippedAd() {
                callback.onVideoComplete()
            }
            override fun onAdShowError(code: Int, msg: String) {
                callback.onError(msg)
            }
        })
        if (splashView == null) {
            callback.onError("view=null")
        } else {
            // Clearing the container first keeps a repeated splash load from stacking views, and
            // the match-parent params make the ad fill the container.
            splashContainer.removeAllViews()
            splashView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            splashContainer.addView(splashView)
        }
    }


    /**
     * Requests adNum feed ads sized 320 by 240 dp, converted to pixels. On success the caller gets
     * the whole list first, and only then are the listeners, the video config and the render call
     * attached to each ad.
     */
    fun loadFeedAd(context: Activity, codeId: Long, adNum: Int, callback: FeedAdCallback) {
        val scene = createKSSceneBuilder(context, codeId).width(DensityUtil.dpToPx(context.application, 320f))
            .height(DensityUtil.dpToPx(context.application, 240f))
            .adNum(adNum)
            .build()
        getKsLoadManager(context).loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onFeedAdLoad(list: MutableList<KsFeedAd>?) {
                callback.onFeedAdsLoaded(list as ArrayList<KsFeedAd>?)
                list?.let {
                    for (ad in list) {
                        // 信息流广告交互监听
                        ad.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                            // 信息流广告点击回调
                            override fun onAdClicked() {
                                callback.onAdClicked()
                            }
                            // 信息流广告曝光回调
                            override fun onAdShow() {}
                            // 不喜欢点击回调
                            override fun onDislikeClicked() {
                               // A dislike click passes that same ad back through onFeedAdLoaded.
                               callback.onFeedAdLoaded(ad)
                            }
                            // 下载提示弹窗展示
                            override fun onDownloadTipsDialogShow() {}
                            // 下载提示弹窗关闭
                            override fun onDownloadTipsDialogDismiss() {}
                        })
                        // 信息流广告视频播放配置
                        ad.setVideoPlayConfig(
                            KsAdVideoPlayConfig.Builder()
                                .dataFlowAutoStart(true) // true:当前为非WiFi环境，仍然会继续播放
                                .videoAutoPlayType(2)
                                .build()
                        )
                        // Render results are ignored, so a render failure sends nothing to the
                        // callback.
                        ad.render(object : KsFeedAd.AdRenderListener {
                            override fun onAdRenderSuccess(adView: View) {}
                            override fun onAdRenderFailed(code: Int, msg: String) {}
                        })
                    }
                }
            }
            override fun onError(code: Int, msg: String) {
                // The code and message are joined with a colon, so code 5 with message "fail" is
                // reported as "5:fail".
                callback.onError("$code:$msg")
            } })
    }






    /**
     * Only the first ad in the list is shown, in portrait mode because showLandscape is false. A
     * null or empty list, or a finishing activity, produces no callback.
     */
    private fun showRewardVideo(
        activity: Activity,
        list: List<KsRewardVideoAd>?,
        callBack: AdDialogListener
    ) {
        if (activity.isFinishing) {
            return
        }
        list?.let {
            if (it.isNotEmpty()) {
                val ad = it[0]
                setRewardListeners(ad, callBack)
                ad.showRewardVideoAd(activity, KsVideoPlayConfig.Builder().showLandscape(false).build())
            }

        }
    }

    /**
     * The rewarded flag is captured by this ad's listener closures. onRewardVerify sets it, and
     * onPageDismiss reads it to decide which callbacks to fire.
     */
    private fun setRewardListeners(ad: KsRewardVideoAd, callBack: AdDialogListener) {
        var rewarded = false
        // Events from the rewarded video's inner ads are only logged.
        ad.setInnerAdInteractionListener(object : KsInnerAd.KsInnerAdInteractionListener {
            override fun onAdClicked(innerAd: KsInnerAd) {
                LogUtil.log("激励视频内部广告点击：" + innerAd.type)
            }
            override fun onAdShow(innerAd: KsInnerAd) {
                LogUtil.log("激励视频内部广告曝光：" + innerAd.type)
            }
        })
        ad.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
            override fun onPageDismiss() {
                // When the reward was earned, onPlayStart is called and then onClose. When it was
                // not, only onClose is called, so onPlayStart acts as the reward signal and always
                // comes before the close.
                if (rewarded) {
                    callBack.onPlayStart()
                }
                callBack.onClose()
                LogUtil.log("激励视频广告关闭")
            }
            override fun onVideoPlayError(code: Int, extra: Int) {
                LogUtil.log("激励视频广告播放出错")
            }
            override fun onVideoPlayEnd() {
                LogUtil.log("激励视频广告播放完成")
            }
            override fun onVideoPlayStart() {
                // The start of video playback is reported to the caller as onAdShow.
                callBack.onAdShow()
                LogUtil.log("激励视频广告播放开始")
            }
            override fun onVideoSkipToEnd(playDuration: Long) {
                LogUtil.log("激励视频广告跳过播放完成")
            }
            override fun onRewardVerify() {
                rewarded = true
                LogUtil.log("激励视频广告获取激励")
            }

            override fun onAdClicked() {
                LogUtil.log("激励视频广告点击")
            }
            override fun onRewardStepVerify(taskType: Int, currentTaskStep: Int) {

            }
            override fun onExtraRewardVerify(extraRewardType: Int) {

            }
        })
    }


    /**
     * Loads an interstitial with a bare scene built from posId and shows the first result at once,
     * with video sound on. An empty or null result gives no callback, and an error is reported as
     * "code-msg".
     */
    fun loadInterstitialAd2(posId: Long,activity: Activity,callback: AdSimpleListener) {
        interstitialAd = null
        val scene = KsScene.Builder(posId).build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene,  object : KsLoadManager.InterstitialAdListener{
            override fun onError(code: Int, msg: String) {
                "插屏广告请求失败$code$msg"
                callback.onError("$code-$msg")
            }

            override fun onRequestResult(adNumber: Int) {
            }

            override fun onInterstitialAdLoad(mList: MutableList<KsInterstitialAd>?) {
                if (mList != null &&  mList.size > 0 ) {
                    interstitialAd = mList[0]
                    showInterstitial(activity,KsVideoPlayConfig.Builder().videoSoundEnable(true).build(),callback)


                }

            }
        })
    }

    /**
     * 显示插屏广告
     */
    private fun showInterstitial( activity: Activity,playConfig: KsVideoPlayConfig,callback: AdSimpleListener) {
        // Only clicks and shows are forwarded to the callback; close, dismiss, skip and the video
        // events are ignored.
        interstitialAd?.let {
            it.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener{
                override fun onAdClicked() {

                    callback.onAdClicked()
                }

                override fun onAdShow() {

                    callback.onAdShow()
                }

                override fun onAdClosed() {

                }

                override fun onVideoPlayStart() {

                }

                override fun onVideoPlayError(what: Int, extra: Int) {

                }
                override fun onVideoPlayEnd() {

                }
                override fun onSkippedAd() {

                }
                override fun onPageDismiss() {

                }
            })
            // The show call reads the field again instead of using the it binding.
            interstitialAd?.showInterstitialAd(activity, playConfig)

        }
    }


    /**
     * Rejects an empty codeId with "codeId is null". A non-numeric codeId makes toLong throw
     * NumberFormatException before any request is made.
     */
    fun loadRewardVideoAd(codeId: String,activity: Activity,context: Context,  callBack: AdDialogListener) {
        // 激励视频的回传扩展信息
        val map = HashMap<String, String>()
        if (codeId.isEmpty()) {
            callBack.onError("codeId is null")
            return
        }


        val  posId = codeId.toLong()
        val scene = createKSSceneBuilder(context, posId)
            .screenOrientation(1)
            .rewardCallbackExtraData(map)
            .build()
        System.currentTimeMillis()
        getKsLoadManager(context)
            .loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
                override fun onError(code: Int, msg: String) {
                    callBack.onError(msg)
                }
                // This callback does nothing; showing the ad is triggered only by
                // onRewardVideoResult below.
                override fun onRewardVideoAdLoad(ksRewardVideoAds: MutableList<KsRewardVideoAd>?) {
                }
                override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {
                    showRewardVideo(activity,list,callBack)
                }
            })
    }





    override fun notImplemented() {
        TODO("Not yet implemented")
    }

    override fun init(context: Context) {

    }

    /**
     * Width and height are ignored, and the banner request is served by the splash loader, with
     * the activity passed as the context.
     */
    override fun loadBannerAd(posId: String, activity: Activity, adContainer: FrameLayout, width: Int, height: Int, callback: AdVideoListener) {
        loadSplashAd(posId,activity,adContainer,activity,callback)
    }

    /**
     * An empty posId is reported as "codeId is null", and a non-numeric one makes toLong throw.
     * Load errors join the code and message with no separator, so code 5 with "fail" becomes
     * "5fail".
     */
    fun loadSplashAd(posId: String,activity: Activity,splashContainer: ViewGroup,context: Context,callback: AdVideoListener){
            if (posId.isEmpty()) {
                callback.onError("codeId is null")
                return
            }
            val  posId = posId.toLong()
            val scene = createKSSceneBuilder(context, posId).build()
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
                override fun onError(code: Int, msg: String) {
                    callback.onError("$code$msg")
                }
                override fun onRequestResult(adNumber: Int) {
                    //do nothing
                }
                override fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?) {
                    showSplashAd(splashContainer,activity,ksSplashScreenAd!!,callback)
                }
            })

    }

    /**
     * The activity is passed as both the Activity and the Context, and the application parameter
     * is not used.
     */
    override fun loadRewardAd(activity: Activity, codeId: String, callBack: AdDialogListener, application: Application) {
        loadRewardVideoAd(  codeId,   activity,   activity,  callBack)
    }


    /**
     * Native ads get no request and no callback.
     */
    override fun loadNativeAd(context: Activity, codeId: String, container: FrameLayout, callBack: AdRewardListener, width: Int, height: Int) {

    }

    /**
     * pause, resume and release do nothing, so the interstitialAd field keeps its last ad until
     * the next interstitial load.
     */
    override fun pause() {

    }

    override fun resume() {

    }

    override fun release() {

    }


}
