/*
 * Sends a profile edit request built from the nickname and, when a path is given, an image file.
 * The nickname goes through UserRequestParams.addUserParams, and each entry of the returned map
 * becomes a text/plain part. Both branches run in viewModelScope on Dispatchers.IO and hand the
 * call to BaseViewModel's launchOnlyResult, whose success callback posts true to success.
 */
package com.miririo.mod_main.module.user_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import http.user.UserRequestParams
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserInfoViewModel:BaseViewModel() {

    /**
     * Resolved on first use by an upload, not when the view model is constructed.
     */
    private val repository: ApiClient by lazy {
        ApiClient.getInstance()
    }

    /**
     * Written with postValue so it can be set from a background thread; nothing here ever sets it
     * to false.
     */
    val success= MutableLiveData<Boolean>()


    fun uploadUserAvatar(path: String, nickname:String) {
        // An empty path only updates the nickname; otherwise the image file is uploaded too
        if (path.isEmpty()) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val md5Map = HashMap<String, Any>()
                        md5Map["nickname"] = nickname
                        // The map returned by addUserParams, not md5Map itself, is what gets sent.
                        val map = UserRequestParams.addUserParams(md5Map)
                        val params = HashMap<String, RequestBody>()
                        for ((key, value) in map) {
                            // Every value is converted with toString, so non-string entries are
                            // sent as their text form.
                            params[key] = value.toString().toRequestBody("text/plain".toMediaType())
                        }

                        // The error callback is empty, so a failed request leaves success
                        // unchanged, and exceptions while building params are swallowed by the
                        // catch.
                        launchOnlyResult(
                            { repository.editUserInfo(params) },
                            {
                                success.postValue(true)
                            },
                            {

                            },
                            isShowDialog = true,
                            isShowError = true
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        } else {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val md5Map = HashMap<String, Any>()
                        md5Map["nickname"] = nickname
                        val map = UserRequestParams.addUserParams(md5Map)
                        val params = HashMap<String, RequestBody>()
                        for ((key, value) in map) {
                            params[key] = value.toString().toRequestBody("text/plain".toMediaType())
                        }

                        val tempFile = File(path)
                        // A missing file ends the coroutine with no request sent and no value
                        // posted.
                        if (!tempFile.exists()) {
                            return@withContext
                        }
                        val requestFile = tempFile.asRequestBody("image/jpg".toMediaType())
                        // Sent under form field "file" with the file's own name, labelled
                        // image/jpg whatever the file's extension.
                        val multipartBody = MultipartBody.Part.createFormData("file", tempFile.name, requestFile)

                        launchOnlyResult(
                            { repository.editUserInfoWithFile(params,multipartBody) },
                            {
                                success.postValue(true)
                            },
                            {
                            },
                            isShowDialog = true,
                            isShowError = true
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

}
