/*
 * Adds a video-completion notification to the shared ad event callbacks.
 */
package ads.listener

interface AdVideoListener:AdEventListener {
    fun onVideoComplete()
}
