package app.share

/** What ShareHelper reports of a share: started, done, failed or cancelled. */
interface ShareListener {
    fun onStart()
    fun onResult()
    fun onError()
    fun onCancel()
}
