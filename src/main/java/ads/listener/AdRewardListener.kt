/*
 * Adds a reward-verification notification on top of the shared ad event callbacks.
 */
package ads.listener

interface AdRewardListener:AdEventListener {
    fun onRewardVerify()
}
