/*
 * Sends a chat question to the remote API and publishes the answer text through LiveData for the
 * screen to observe. The request carries a single "question" entry; on success result.answer is
 * posted, the failure handler does nothing, and both dialog and error flags are passed as false.
 */
package com.miririo.mod_main.module.online

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.util.RequestParams
import com.miririo.mod_base.base.mvvm.BaseViewModel

class OnLineViewModel : BaseViewModel() {

    private val serviceLazy = lazy { ApiClient.getInstance() }
    private val answerLiveData = MutableLiveData<String>()

    val answer: MutableLiveData<String>
        get() = answerLiveData

    /**
     * The client is fetched from ApiClient.getInstance only on the first call and then reused.
     */
    private fun getApiService(): ApiClient = serviceLazy.value

    fun askQuestion(question: String) {
        launchOnlyResult(
            {
                getApiService().getCustomChat(
                    RequestParams.buildParams(
                        hashMapOf<String, Any>("question" to question)
                    )
                )
            },
            { result ->
                answer.postValue(result.answer)
            },
            {
            },
            isShowDialog = false,
            isShowError = false
        )
    }
}
