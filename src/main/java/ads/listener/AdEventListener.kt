/*
 * Shared show, click and error callbacks extended by the close, dialog, reward, simple, video and
 * feed listener types.
 */
package ads.listener

interface AdEventListener {
    fun onAdShow()
    fun onAdClicked()
    fun onError(errorMessage: String)
}
