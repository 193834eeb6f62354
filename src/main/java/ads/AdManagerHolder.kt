package ads

import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Hands out the CSJ/GroMore SDK's ad manager. */
object AdManagerHolder {
    fun getManager(): TTAdManager = TTAdSdk.getAdManager()
}
