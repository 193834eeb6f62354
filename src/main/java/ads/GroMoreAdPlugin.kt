/*
 * Loads ads through the openadsdk SDK and relays their events to the app's listener interfaces.
 * loadSplashAd, loadBannerAd and loadRewardVideoAd each build an AdSlot, get a TTAdNative from
 * AdManagerHolder.getManager() for the given activity, and start a load. Their load callbacks
 * either report errors or put the ad on screen, in the caller's container or full screen.
 * Interaction listeners then turn show, click, close and reward events into AdVideoListener,
 * AdRewardListener or AdDialogListener calls. Splash state is kept in fields so destroy() can free
 * the last rendered splash ad, while banner and reward state lives only in each call's closures.
 */
package ads

import ads.listener.AdDialogListener
import ads.listener.AdRewardListener
import ads.listener.AdVideoListener
import ads.plugin.AdPlugin
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * GroMore 聚合广告插件：开屏、Banner、激励视频
 */
class GroMoreAdPlugin:AdPlugin {
    /**
     * Set only when a splash renders, and overwritten by each later render; destroy() reads it to
     * free that ad's mediation manager.
     */
    private var splashAd: CSJSplashAd? = null
    /**
     * Both splash listeners are rebuilt on every loadSplashAd call and kept as fields, so only the
     * latest call's callbacks are held here.
     */
    private var splashListener: TTAdNative.CSJSplashAdListener? = null
    private var splashAdListener: CSJSplashAd.SplashAdListener? = null

    companion object{
        private var instance: GroMoreAdPlugin? = null
        /**
         * Creates the shared instance on first use; the second null check inside the lock stops
         * two threads that both saw null from each building one.
         */
        @JvmStatic
        fun getInstance(): GroMoreAdPlugin? {
                if (instance == null)
                    synchronized(GroMoreAdPlugin::class.java) {
                        if (instance == null) instance = GroMoreAdPlugin()
                    }
                return instance
            }
    }
    /**
     * Log tag for the error logs written in this class.
     */
    var tag = "GroMoreAdPlug"

    override fun init(context: Context) {

    }

    /**
     * Shows a splash ad in adContainer and finishes the activity once the user closes it; load and
     * render failures reach callBack.onError with the SDK message.
     */
    override fun loadSplashAd(
        posId: String, activity: Activity, adContainer: FrameLayout,width: Int,
        height: Int, callBack: AdVideoListener
    ) {
        // setImageAcceptedSize passes the caller's width and height as the size the container
        // accepts.
        val adSlot = AdSlot.Builder()
            .setCodeId(posId)
            .setImageAcceptedSize(width, height)
            .build()
        val mTTAdNative = AdManagerHolder.getManager().createAdNative(activity)
        splashListener = object : TTAdNative.CSJSplashAdListener {
            // Nothing is shown on load; the view is added only after rendering succeeds.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {

            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                Log.e(
                    tag, "splash load fail, errCode: " + csjAdError.code +
                            ", errMsg: " + csjAdError.msg
                )
                callBack.onError(csjAdError.msg)
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                // Stored so destroy() can later release this ad.
                splashAd = csjSplashAd
                // splashAdListener is assigned further down, before loadSplashAd is called, so it
                // is already set when this render callback runs.
                csjSplashAd.setSplashAdListener(splashAdListener)
                val splashView = csjSplashAd.splashView
                // Android throws when adding a view that already has a parent, so the splash view
                // is detached first.
                removeViewFromParent(splashView)
                // Clearing the container leaves exactly one splash view in it, even if a load is
                // repeated.
                adContainer.removeAllViews()
                adContainer.addView(splashView)
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                Log.e(
                    tag, "splash render fail, errCode: " + csjAdError.code +
                            ", errMsg: " + csjAdError.msg
                )
                callBack.onError(csjAdError.msg)
            }

        }
        splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                callBack.onAdShow()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                callBack.onAdClicked()
            }

            // Every close, whatever closeType holds, is reported as onVideoComplete and ends the
            // hosting activity.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                callBack.onVideoComplete()
                activity.finish()
            }
        }
        // The third argument, 3000, is the load timeout handed to the SDK, in milliseconds.
        mTTAdNative.loadSplashAd(adSlot, splashListener, 3000);
    }

    override fun loadBanner(
        context: Activity, codeId: String, container: FrameLayout,
        callBack: AdRewardListener, width: Int, height: Int
    ) {
    }

    override fun loadRewardVideo(
        activity: Activity, codeId: String, callBack: AdDialogListener,
        application: Application
    ) {
    }

    /**
     * Loads one express banner into mBannerContainer; on success the container is filled and made
     * visible, and a later dislike choice clears and hides it.
     */
    fun loadBannerAd(context: Activity, codeId: String, mBannerContainer: FrameLayout, callBack: AdRewardListener, width: Int, height:Int) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(width, height)
            .build()
        val mTTAdNative = AdManagerHolder.getManager().createAdNative(context)
        val expressListener: TTNativeExpressAd.ExpressAdInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onRenderSuccess(view: View?, adWidth: Float, adHeight: Float) {

            }

            override fun onRenderFail(view: View?, msg: String, code: Int) {
                callBack.onError(msg)
            }

            override fun onAdClicked(view: View?, type: Int) {
                callBack.onAdClicked()
            }

            override fun onAdShow(view: View?, type: Int) {
                callBack.onAdShow()
            }
        }
        // Built before loading so the callback is ready to attach to whichever ad arrives.
        val dislikeCallback: TTAdDislike.DislikeInteractionCallback =
            AdDislikeListener(mBannerContainer, this, callBack)
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.e(tag, "banner load fail: errCode: " + code + ", errMsg: " + message)
                callBack.onError(message)
            }
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first ad in the list is used; an empty list is reported as an error
                // with the message "empty list".
                if (ads.size > 0) {
                    val ttNativeExpressAd = ads[0]
                    ttNativeExpressAd.setExpressInteractionListener(expressListener)
                    ttNativeExpressAd.setDislikeCallback(context, dislikeCallback)
                    ttNativeExpressAd.uploadDislikeEvent("mediation_dislike_event")
                    val bannerView = ttNativeExpressAd.expressAdView
                    // A null expressAdView leaves the container untouched and sends no callback.
                    if (null != bannerView) {
                        mBannerContainer.removeAllViews()
                        mBannerContainer.addView(bannerView)
                        mBannerContainer.visibility = View.VISIBLE
                    }
                }else{
                    callBack.onError("empty list")
                }
            }
        })
    }

    /**
     * Banner 被用户关闭时移除广告视图并通知回调
     */
    class AdDislikeListener(
        private val container: FrameLayout,
        private val plugin: GroMoreAdPlugin,
        private val callBack: AdRewardListener
    ) : TTAdDislike.DislikeInteractionCallback {
        /**
         * On any dislike choice the banner views are removed and the container set to GONE, then
         * the caller is told through onRewardVerify.
         */
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            container.removeAllViews()
            container.visibility = View.GONE
            callBack.onRewardVerify()
        }

        override fun onCancel() {
        }

        override fun onShow() {}
    }


    /**
     * Loads a vertical rewarded video and shows it as soon as it loads or is cached; on close,
     * onPlayStart is called only if the reward arrived first.
     */
    fun loadRewardVideoAd(activity: Activity,codeId: String, callBack: AdDialogListener, application: Application){
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        val mTTAdNative = AdManagerHolder.getManager().createAdNative(activity)

        // These vars are captured by the listeners below, so values assigned later are still seen
        // when the callbacks run.
        var mttRewardVideoAd: TTRewardVideoAd? = null
        var mTTRewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null

        val mTTRewardVideoAdListener: TTAdNative.RewardVideoAdListener =
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    Log.e(tag, "reward load fail: errCode: " + code
                                + ", errMsg: " + message)
                    callBack.onError(message)
                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                    mttRewardVideoAd = ttRewardVideoAd
                    // mTTRewardAdInteractionListener is assigned below, before loadRewardVideoAd
                    // runs, so it is non-null by the time this callback fires.
                    mttRewardVideoAd?.setRewardAdInteractionListener(mTTRewardAdInteractionListener)
                    mttRewardVideoAd?.showRewardVideoAd(activity)
                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                    // If onRewardVideoAdLoad already showed this same ad object, returning here
                    // keeps it from being shown twice; a different object replaces it and is
                    // shown.
                    if (mttRewardVideoAd === ttRewardVideoAd) return
                    mttRewardVideoAd = ttRewardVideoAd
                    mttRewardVideoAd?.setRewardAdInteractionListener(mTTRewardAdInteractionListener)
                    mttRewardVideoAd?.showRewardVideoAd(activity)
                }

                override fun onRewardVideoCached() {

                }

            }
        // Becomes true once onRewardArrived fires and is read in onAdClose; it is local to this
        // call, so each load starts at false.
        var rewardSuccess = false
        mTTRewardAdInteractionListener =
            object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    callBack.onAdShow()
                }

                override fun onAdVideoBarClick() {
                }

                override fun onAdClose() {
                    if (rewardSuccess){
                        callBack.onPlayStart()
                    }
                }

                override fun onVideoComplete() {
                }

                override fun onVideoError() {
                    callBack.onError("video Error")
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String,
                    errorCode: Int,
                    errorMsg: String
                ) {
                }

                override fun onSkippedVideo() {
                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                    rewardSuccess = true
                }
            }
        mTTAdNative.loadRewardVideoAd(adSlot, mTTRewardVideoAdListener)
    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun release() {

    }

    override fun destroy() {
        // Only the last rendered splash ad is freed; banner and reward ads are not kept in fields,
        // so this method cannot reach them.
        if (splashAd != null && splashAd!!.mediationManager != null) {
            splashAd!!.mediationManager.destroy()
        }
    }

    /**
     * Detaches view when its parent is a ViewGroup; a null view or one with no parent is left
     * alone.
     */
    fun removeViewFromParent(view: View?) {
        if (null != view) {
            val parentView = view.parent
            if (parentView is ViewGroup) {
                parentView.removeView(view)
            }
        }
    }
}
