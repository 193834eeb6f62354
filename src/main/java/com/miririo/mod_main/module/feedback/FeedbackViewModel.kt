/*
 * Builds a multipart feedback request from form fields and local image paths and submits it
 * through the shared API client. feedbackWithImg turns each map value into a text part and each
 * path into a file part, then hands the upload call to launchOnlyResult and sets submitResult to
 * true on success.
 */
package com.miririo.mod_main.module.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackViewModel : BaseViewModel() {

    private val service by lazy {
        ApiClient.getInstance()
    }

    /**
     * 提交结果通知（可按需要在 Activity 上观察）
     */
    val submitResult = MutableLiveData<Boolean>()

    /**
     * 提交投诉（创建 Job，外部可取消）
     */
    fun feedbackWithImg(
        map: HashMap<String, Any>,
        imageList: List<String>
    ): Job {
        // The returned Job lets a caller cancel the whole submission, and it is also tied to the
        // ViewModel's scope.
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val requestParams = HashMap<String, RequestBody>()
                for ((k, v) in map) {
                    // Each value is sent as its toString() text, so numbers and other types are
                    // serialized as strings.
                    requestParams[k] = v.toString().toRequestBody("text/plain".toMediaType())
                }
                val filePartList = ArrayList<MultipartBody.Part>()
                // A failure while building file parts stops the loop, and the upload still goes
                // out with the parts built so far.
                try {
                    for (imgPath in imageList) {
                        val file = File(imgPath)
                        val requestFile = file.asRequestBody("image/jpg".toMediaType())
                        // Every image goes under the same field name imgs[] and keeps its own file
                        // name.
                        val body = MultipartBody.Part.createFormData("imgs[]", file.name, requestFile)
                        filePartList.add(body)
                    }
                }catch (ignored: Exception){}
                launchOnlyResult(
                    block = {
                        service.addFeedbackWithImages(requestParams, filePartList)
                    },
                    success = {
                        submitResult.value = true
                    },
                    error = {
                    },
                    isShowDialog = true
                )
            }
        }
    }

}
