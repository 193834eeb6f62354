/*
 * Extends the shared ad event callbacks with a notification for ad close.
 */
package ads.listener

interface AdCloseListener:AdEventListener {
    fun onAdClose();
}
