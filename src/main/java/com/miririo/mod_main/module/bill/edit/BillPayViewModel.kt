/*
 * Supplies the category list for one category type. loadCategories serves the per-type
 * CategoryListCache when it has entries, and otherwise fetches from the API for logged-in users
 * and caches the result. Results go out through two LiveData streams, the list and the selected
 * id; the id is posted only when that id occurs in the list. A logged-out user or a failed request
 * produces an empty list rather than an error.
 */
package com.miririo.mod_main.module.bill.edit

import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache
import app.dao.CategoryDao
import http.user.UserRequestParams
import app.category3.ApiService as ServiceLocator
import app.user.session.UserSessionManager

class BillPayViewModel : BaseViewModel() {

    private val apiService by lazy { ApiClient.getInstance() }

    val categoriesLiveData = BusMutableLiveData<List<CategoryListBean>>()
    val selectedIdLiveData = BusMutableLiveData<Long>()

    fun getCommonApi(): CategoryDao {
        return ServiceLocator.getInstance().categoryDao
    }

    /**
     * With the default selectedId of 0, no id is posted unless some item has id 0.
     */
    fun loadCategories(categoryType: Int, selectedId: Long = 0L) {
        val cached = CategoryListCache.get(categoryType)
        // An empty cached list counts as a miss and leads to a fetch.
        if (cached != null && cached.isNotEmpty()) {
            "Get category from cache: type=$categoryType, count=${cached.size}"
            if (cached.any { it.id == selectedId }) {
                selectedIdLiveData.postValue(selectedId)
            }
            categoriesLiveData.postValue(cached)
            return
        }

        "Category cache miss, fetch from API: type=$categoryType"

        // Without a session it posts an empty list and makes no request.
        if (!UserSessionManager.isLoggedIn()) {
            categoriesLiveData.postValue(emptyList())
            return
        }

        launchOnlyResult(
            block = {
                val params = UserRequestParams.addUserParams(HashMap<String, Any>().apply {
                    // The category type is sent as "type", alongside the user parameters added by
                    // UserRequestParams.
                    put("type", categoryType)
                })
                apiService.listCategories(params)
            },
            success = { response ->
                val items = response.items
                CategoryListCache.cache(categoryType, items)
                "Category fetched and cached: type=$categoryType, count=${items.size}"
                if (items.any { it.id == selectedId }) {
                    // A fetch writes the cache before posting, so later calls for this type take
                    // the cached path until CategoryListCache drops it.
                    selectedIdLiveData.postValue(selectedId)
                }
                categoriesLiveData.postValue(items)
            },
            error = {
                "Get category list failed: ${it.message}"
                categoriesLiveData.postValue(emptyList())
            },
            isShowDialog = false,
            isShowError = false
        )
    }
}
