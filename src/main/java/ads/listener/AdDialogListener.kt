/*
 * Adds playback-start and close notifications to the shared ad event callbacks.
 */
package ads.listener

interface AdDialogListener:AdEventListener {
    fun onPlayStart()
    fun onClose()
}
