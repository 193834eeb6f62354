/*
 * Callback contract for the three outcomes of a request, each marked to run on a worker thread,
 * with success and failure also carrying a string map and an exception.
 */
package app.callback

import androidx.annotation.WorkerThread

interface ReportCallback {

    /**
     * 请求成功
     */
    @WorkerThread
    fun onSucceeded(result: MutableMap<String, String>?, apiException: Exception?)

    /**
     * 请求失败
     */
    @WorkerThread
    fun onFailed(result: MutableMap<String, String>?, businessException: Exception?)

    /**
     * 出现异常
     */
    @WorkerThread
    fun onException(e: Exception?)

}
