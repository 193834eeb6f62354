/*
 * Picks ad handlers for splash, interstitial and feed slots from the platform ids in indexList and
 * links them into a chain through setNext. All three methods follow the same path. Each looks up
 * the item by itemId in ItemRegistry and builds one handler per platform code on that item. It
 * then assigns handlers to up to five ordered slots by list position, links the slots from head to
 * tail, and starts only the head. A failure is reported through the listener's onError with the
 * same message, either when the item is missing or when head stays null. Nothing is kept between
 * calls, and each call that finds the item builds new handler objects.
 */
package ad.dispatch

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import config.AdPlatformIds
import ads.listener.AdDialogListener
import ads.listener.AdRewardListener
import ads.listener.AdVideoListener
import ads.reward.BaseRewardAd
import ads.reward.GdtRewardAd
import ads.reward.GroMoreRewardAd
import ads.reward.KuaishouRewardAd
import app.items.ItemRegistry
import splash.BaseSplashAd
import splash.GdtSplashAd
import splash.GroMoreSplashAd
import splash.KuaishouSplashAd
import handler.BaseSplashHandler
import handler.GromoreSplashHandler
import handler.KsSplashHandler
import handler.YlhSplashHandler

object AdDispatcher {
    /**
     * 按 indexList 前 5 项的平台编号依次组成责任链，从链首开始展示。
     */
    fun showSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        callBack: AdRewardListener,
        indexList: ArrayList<Int>,
        showWidth: Int,
        showHeight: Int,
        time: Int,
        itemId: Int
    ) {
        // When findById returns null the call ends here, so no handler is built and onError is the
        // only callback this method makes.
        val bean = ItemRegistry.findById(itemId) ?: run {
            callBack.onError("没有广告配置")
            return
        }
        val ksAdHandler = KsSplashHandler(bean?.ks_code.toString())
        // A missing item is reported through onError above, so bean is non-null here and later
        // lines drop ?.
        val gromoreAdHandler = GromoreSplashHandler(bean.gromore_code.toString())
        // The csj platform reuses GromoreSplashHandler with the item's csj_code, so the csj and
        // gromore ids map to two separate objects of the same class.
        val gromoreCSJAdHandler = GromoreSplashHandler(bean.csj_code)
        val ylhAdHandler = YlhSplashHandler(bean.ylh_code)
        // Only the ylh handler receives the time value; the other handlers in this method are
        // built without a timeout.
        ylhAdHandler.setTimeout(time)

        // There are five slots, one per position in indexList. A slot stays null when that
        // position is absent or its value matches no platform id.
        var head: BaseSplashHandler? = null
        var chainA: BaseSplashHandler? = null
        var chainB: BaseSplashHandler? = null
        var chainC: BaseSplashHandler? = null
        var tail: BaseSplashHandler? = null

        // Lambda i writes slot i only, so the list order must match head, chainA, chainB, chainC,
        // tail. Inside each when the first matching branch wins, so if two id functions returned
        // the same number the earlier platform would be chosen.
        val actions = listOf<(Int?) -> Unit>(
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> head = gromoreAdHandler
                    AdPlatformIds.csjId() -> head = gromoreCSJAdHandler
                    AdPlatformIds.ksId() -> head = ksAdHandler
                    AdPlatformIds.ylhId() -> head = ylhAdHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainA = gromoreAdHandler
                    AdPlatformIds.csjId() -> chainA = gromoreCSJAdHandler
                    AdPlatformIds.ksId() -> chainA = ksAdHandler
                    AdPlatformIds.ylhId() -> chainA = ylhAdHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainB = gromoreAdHandler
                    AdPlatformIds.csjId() -> chainB = gromoreCSJAdHandler
                    AdPlatformIds.ksId() -> chainB = ksAdHandler
                    AdPlatformIds.ylhId() -> chainB = ylhAdHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainC = gromoreAdHandler
                    AdPlatformIds.csjId() -> chainC = gromoreCSJAdHandler
                    AdPlatformIds.ksId() -> chainC = ksAdHandler
                    AdPlatformIds.ylhId() -> chainC = ylhAdHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> tail = gromoreAdHandler
                    AdPlatformIds.csjId() -> tail = gromoreCSJAdHandler
                    AdPlatformIds.ksId() -> tail = ksAdHandler
                    AdPlatformIds.ylhId() -> tail = ylhAdHandler
                }
            }
        )

        for (i in indexList.indices) {
            // getOrNull skips every position from the sixth onward. An indexList of length 7 fills
            // five slots and ignores the last two. An empty list fills none and leads to the
            // onError below.
            val action = actions.getOrNull(i) ?: continue
            action(indexList[i])
        }

        // The null-safe links stop at the first empty slot. For [gromore id, 99, ks id], head is
        // gromore, chainA is null and chainB is ks, so head.setNext(null) runs and ks is never
        // linked after head. A repeated id reuses one handler object, so a later setNext on it
        // overwrites its earlier link. For [ks, gromore, ks], the last call sets ks.next to chainC
        // (null) and gromore drops out of the chain.
        head?.setNext(chainA)
        chainA?.setNext(chainB)
        chainB?.setNext(chainC)
        chainC?.setNext(tail)
        // All links are set before show is called, so the full chain exists when the head handler
        // runs; only the head is started here.
        head?.show(
            activity,
            adContainer,
            callBack,
            showWidth,
            showHeight
        )

        // head is null exactly when indexList is empty or its first value matches no platform id.
        // In that case show above was skipped and this is the only report.
        if (head == null) {
            callBack.onError("没有广告配置")
        }
    }

    fun showInterstitialAd(
        activity: Activity,
        callBack: AdDialogListener,
        application: Application,
        indexList: ArrayList<Int>,
        itemId: Int
    ) {
        // Same lookup and early return as in showSplashAd, reported through the AdDialogListener's
        // onError.
        val bean = ItemRegistry.findById(itemId) ?: run {
            callBack.onError("没有广告配置")
            return
        }
        val ksHandler = KuaishouRewardAd(bean?.ks_code.toString())
        // A missing item is reported through onError, as in showSplashAd.
        val gromoreHandler = GroMoreRewardAd(bean.gromore_code.toString())
        // As in the splash path, csj uses the GroMore class with csj_code; unlike that path, no
        // handler here receives a timeout.
        val csjHandler = GroMoreRewardAd(bean.csj_code)
        val ylhHandler = GdtRewardAd(bean.ylh_code)

        var head: BaseRewardAd? = null
        var chainA: BaseRewardAd? = null
        var chainB: BaseRewardAd? = null
        var chainC: BaseRewardAd? = null
        var tail: BaseRewardAd? = null

        // Same slot filling, five-entry cutoff and first-match rules as in showSplashAd, here over
        // BaseRewardAd objects.
        val actions = listOf<(Int?) -> Unit>(
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> head = gromoreHandler
                    AdPlatformIds.csjId() -> head = csjHandler
                    AdPlatformIds.ksId() -> head = ksHandler
                    AdPlatformIds.ylhId() -> head = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainA = gromoreHandler
                    AdPlatformIds.csjId() -> chainA = csjHandler
                    AdPlatformIds.ksId() -> chainA = ksHandler
                    AdPlatformIds.ylhId() -> chainA = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainB = gromoreHandler
                    AdPlatformIds.csjId() -> chainB = csjHandler
                    AdPlatformIds.ksId() -> chainB = ksHandler
                    AdPlatformIds.ylhId() -> chainB = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainC = gromoreHandler
                    AdPlatformIds.csjId() -> chainC = csjHandler
                    AdPlatformIds.ksId() -> chainC = ksHandler
                    AdPlatformIds.ylhId() -> chainC = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> tail = gromoreHandler
                    AdPlatformIds.csjId() -> tail = csjHandler
                    AdPlatformIds.ksId() -> tail = ksHandler
                    AdPlatformIds.ylhId() -> tail = ylhHandler
                }
            }
        )

        for (i in indexList.indices) {
            val action = actions.getOrNull(i) ?: continue
            action(indexList[i])
        }
        // Linking has the same behaviour traced in showSplashAd: a gap stops the chain, and a
        // repeated id overwrites its earlier link.
        head?.setNext(chainA)
        chainA?.setNext(chainB)
        chainB?.setNext(chainC)
        chainC?.setNext(tail)
        // No container or size is passed here; the head receives the Application instead.
        head?.showRewardAd(activity, callBack, application)

        // Reached with a null head only for an empty list or an unknown first id.
        if (head == null) {
            callBack.onError("没有广告配置")
        }
    }

    fun showFeedAd(
        activity: Activity,
        flContainer: FrameLayout,
        callBack: AdVideoListener,
        indexList: ArrayList<Int>,
        itemId: Int
    ) {
        val bean = ItemRegistry.findById(itemId) ?: run {
            callBack.onError("没有广告配置")
            return
        }
        // The feed path builds the splash-ad classes KuaishouSplashAd, GroMoreSplashAd and
        // GdtSplashAd instead of the handler classes used by showSplashAd, with no timeout and no
        // size.
        val ksHandler = KuaishouSplashAd(bean?.ks_code.toString())
        // A missing item is reported through onError, as above.
        val gromoreHandler = GroMoreSplashAd(bean.gromore_code.toString())
        val csjHandler = GroMoreSplashAd(bean.csj_code)
        val ylhHandler = GdtSplashAd(bean.ylh_code)

        var head: BaseSplashAd? = null
        var chainA: BaseSplashAd? = null
        var chainB: BaseSplashAd? = null
        var chainC: BaseSplashAd? = null
        var tail: BaseSplashAd? = null

        // Slot assignment mirrors the two methods above, and values past the fifth position are
        // ignored.
        val actions = listOf<(Int?) -> Unit>(
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> head = gromoreHandler
                    AdPlatformIds.csjId() -> head = csjHandler
                    AdPlatformIds.ksId() -> head = ksHandler
                    AdPlatformIds.ylhId() -> head = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainA = gromoreHandler
                    AdPlatformIds.csjId() -> chainA = csjHandler
                    AdPlatformIds.ksId() -> chainA = ksHandler
                    AdPlatformIds.ylhId() -> chainA = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainB = gromoreHandler
                    AdPlatformIds.csjId() -> chainB = csjHandler
                    AdPlatformIds.ksId() -> chainB = ksHandler
                    AdPlatformIds.ylhId() -> chainB = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> chainC = gromoreHandler
                    AdPlatformIds.csjId() -> chainC = csjHandler
                    AdPlatformIds.ksId() -> chainC = ksHandler
                    AdPlatformIds.ylhId() -> chainC = ylhHandler
                }
            },
            { value ->
                when (value) {
                    AdPlatformIds.gromoreId() -> tail = gromoreHandler
                    AdPlatformIds.csjId() -> tail = csjHandler
                    AdPlatformIds.ksId() -> tail = ksHandler
                    AdPlatformIds.ylhId() -> tail = ylhHandler
                }
            }
        )

        for (i in indexList.indices) {
            val action = actions.getOrNull(i) ?: continue
            action(indexList[i])
        }
        head?.setNext(chainA)
        chainA?.setNext(chainB)
        chainB?.setNext(chainC)
        chainC?.setNext(tail)
        // Only the container and listener reach the head; no width or height is part of this call.
        head?.show(activity, flContainer, callBack)

        // An empty indexList, such as [], leaves head null, so this is the only callback.
        if (head == null) {
            callBack.onError("没有广告配置")
        }
    }
}
