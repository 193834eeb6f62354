/*
 * Base class for feed-ad callbacks: subclasses must handle load, view registration and loaded ad
 * lists, while the other hooks default to no-ops.
 */
package ads.listener

import android.view.View

import com.kwad.sdk.api.KsFeedAd

/**
 * 信息流广告回调
 */
abstract class FeedAdCallback : AdEventListener {
    abstract fun onFeedLoaded()
    abstract fun onViewsRegistered(views: ArrayList<View>)

    open fun onPlayPaused() {

    }

    open fun onViewVisibilityChanged(view: View, isVisible: Boolean) {

    }

    open fun onPlayEnded() {

    }

    open fun onFeedAdLoaded(feedAd: KsFeedAd) {

    }

    abstract fun onFeedAdsLoaded(list: ArrayList<KsFeedAd>?)

    /**
     * Unlike the other hooks this one is final, so subclasses cannot override it.
     */
    fun onViewTouched(view: View, x: Float, y: Float) {

    }

    override fun onAdClicked() {
    }

    override fun onAdShow() {

    }

    override fun onError(errorMessage: String) {

    }
}
