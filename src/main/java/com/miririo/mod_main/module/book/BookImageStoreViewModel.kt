/*
 * Loads one page of book covers, 30 per page, with user parameters added by UserRequestParams, and
 * publishes the result through three LiveData fields. On success the total count, the loading flag
 * and the cover list are all set. On failure the list is replaced by an empty one. Only when page
 * 1 fails are the count reset to 0 and the loading flag changed.
 */
package com.miririo.mod_main.module.book

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.BookImageCoverBean
import http.user.UserRequestParams

class BookImageStoreViewModel : BaseViewModel() {

    /**
     * Created on first use, so building the view model does not touch ApiClient until a page is
     * requested.
     */
    private val repository by lazy { ApiClient.getInstance() }
    val bookCovers: MutableLiveData<ArrayList<BookImageCoverBean>> = MutableLiveData()
    val totalCount: MutableLiveData<Int> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * isFirstLoad matters only when page 1 fails, where it chooses which loading value to post.
     */
    fun loadCovers(page: Int, isFirstLoad: Boolean) {
        launchOnlyResult(
            block = {
                repository.listCovers(
                    UserRequestParams.addUserParams(
                        hashMapOf<String, Any>(
                            "page" to page,
                            "perpage" to 30
                        )
                    )
                )
            },
            success = {
                totalCount.value = it.total
                loading.postValue(false)
                bookCovers.postValue(it.items)
            },
            error = {
                if (page == 1) {
                    // Only page 1 resets the count; a failure on page 3, for example, keeps the
                    // earlier total and loading state and just empties the list.
                    totalCount.value = 0
                    // A failed first load posts true, and a failed later reload of page 1 posts
                    // false.
                    if (isFirstLoad) {
                        loading.postValue(true)
                    } else {
                        loading.postValue(false)
                    }
                }
                bookCovers.value = arrayListOf()
            },
            isShowDialog = false,
            isShowError = false
        )
    }

}
