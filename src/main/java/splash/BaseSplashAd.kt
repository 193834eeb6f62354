package splash

import android.app.Activity
import android.widget.FrameLayout
import ad.dispatch.ChainLink
import ads.listener.AdVideoListener

/**
 * 开屏广告基类
 * 所有具体的开屏广告实现都应继承此类
 */
abstract class BaseSplashAd(val codeId: String) : ChainLink<BaseSplashAd>() {

    /**
     * 显示开屏广告
     * @param activity 当前Activity
     * @param adContainer 广告容器
     * @param callback 广告回调
     */
    abstract fun show(activity: Activity, adContainer: FrameLayout, callback: AdVideoListener)
}
