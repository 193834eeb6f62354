/*
 * Base class for reward-video ad sources that form a chain, each loading ads for its own code ID.
 */
package ads.reward

import ad.dispatch.ChainLink
import android.app.Activity
import android.app.Application
import ads.listener.AdDialogListener

abstract class BaseRewardAd(val codeId: String) : ChainLink<BaseRewardAd>() {
    abstract fun showRewardAd(context: Activity, callBack: AdDialogListener, application: Application)
}
