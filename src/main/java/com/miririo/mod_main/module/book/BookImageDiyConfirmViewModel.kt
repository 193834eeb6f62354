/*
 * Uploads a local image file as a multipart form part and loads one page of cover borders,
 * publishing results through LiveData for observers. uploadLedgerCover builds the part on the IO
 * dispatcher and hands the request to launchOnlyResult, whose success callback posts the returned
 * URL. loadBorderList requests borders with user parameters added, then fills the total, loading
 * flag and item list. Both pass empty error callbacks.
 */
package com.miririo.mod_main.module.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiClient
import bean.BaseListBean
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.BookImageCoverBorderBean
import http.user.UserRequestParams
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class BookImageDiyConfirmViewModel : BaseViewModel() {

    private val apiService: ApiClient by lazy { ApiClient.getInstance() }

    private val borderList: MutableLiveData<ArrayList<BookImageCoverBorderBean>> = MutableLiveData()
    /**
     * The getter returns the MutableLiveData itself, so callers can write to it as well as observe
     * it.
     */
    fun getBorderList(): MutableLiveData<ArrayList<BookImageCoverBorderBean>> {
        return borderList
    }

    private val totalCount: MutableLiveData<Int?> = MutableLiveData()
    fun getTotalCount(): MutableLiveData<Int?> {
        return totalCount
    }

    /**
     * Within this class, loading is only ever set to false, and only after the border list
     * arrives.
     */
    private val loading: MutableLiveData<Boolean?> = MutableLiveData()
    fun getLoading(): MutableLiveData<Boolean?> {
        return loading
    }

    fun uploadLedgerCover(path: String) {
        // An empty path returns before any coroutine starts. A path to a missing file returns from
        // withContext, so no request is sent.
        if (path.isEmpty()) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val file = File(path)
                    if (!file.exists()) return@withContext
                    val requestBody = file.asRequestBody("image/jpg".toMediaType())
                    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                    // This call runs inside the IO block, and postValue publishes the URL from
                    // whatever thread the success callback runs on.
                    launchOnlyResult(
                        block = { apiService.uploadImage(part) },
                        success = { url -> uploadedCoverUrl.postValue(url) },
                        error = {},
                        isShowDialog = true,
                        isShowError = true,
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    private val uploadedCoverUrl: MutableLiveData<String?> = MutableLiveData()
    fun getUploadedCoverUrl(): MutableLiveData<String?> = uploadedCoverUrl

    fun loadBorderList() {
        // Only the first page of 30 is requested. With a server total of 45, totalCount becomes 45
        // while borderList holds at most 30 items.
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any>()
                params["page"] = 1
                params["perpage"] = 30
                apiService.listCoverBorders(UserRequestParams.addUserParams(params))
            },
            success = { result: BaseListBean<BookImageCoverBorderBean> ->
                totalCount.value = result.total
                loading.postValue(false)
                borderList.postValue(result.items)
            },
            error = {},
            isShowDialog = false,
            isShowError = true,
        )
    }
}
