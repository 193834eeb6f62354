/*
 * Manages bill categories for an edit screen: lists are read from CategoryListCache, and adds,
 * edits, deletes, reordering and icon lookups go through ApiClient, with results posted to
 * BusMutableLiveData fields. After an add, edit or delete succeeds, refreshCategoryCache
 * re-fetches that type's list into the cache. Then a CategoryChangedEvent is posted on EventBus
 * and the matching success LiveData is set. The event and the success value are still posted if
 * the re-fetch throws. Reordering writes the new order straight into the cache without
 * re-fetching.
 */
package com.miririo.mod_main.module.category.fragment

import api.ApiClient
import com.google.gson.Gson
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.CategoryIconBean
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache
import event.EventBus
import http.user.UserRequestParams
import event.CategoryRefreshEvent as CategoryChangedEvent

class CategoryEditViewModel : BaseViewModel() {
    /**
     * Wrapped in lazy so ApiClient.getInstance() runs only when the first request needs the
     * service.
     */
    private val serviceLazy = lazy { ApiClient.getInstance() }
    private val service by serviceLazy

    val categoryListLiveData = BusMutableLiveData<List<CategoryListBean>>()
    val selectedTypeLiveData = BusMutableLiveData<Int>()
    /**
     * Only deleteCategory posts here, and it posts the deleted item.
     */
    val selectedCategoryLiveData = BusMutableLiveData<CategoryListBean>()
    val insertSuccessLiveData = BusMutableLiveData<Boolean>()
    val updateSuccessLiveData = BusMutableLiveData<Boolean>()
    val iconListLiveData = BusMutableLiveData<List<CategoryIconBean>>()

    // 根据 category ID 从缓存中查找所属的 type，找不到返回 0
    private fun findCachedType(categoryId: Long): Int {
        val expenseCache = CategoryListCache.get(1)
        // Cache 1 is checked first, so an id present in both cached lists yields 1.
        if (expenseCache?.find { it.id == categoryId } != null) return 1
        val incomeCache = CategoryListCache.get(2)
        if (incomeCache?.find { it.id == categoryId } != null) return 2
        return 0
    }

    /**
     * Reads only the cache and never the network; a missing or empty cache posts an empty list, so
     * observers still get a value.
     */
    fun loadCategoryList(type: Int) {

        launch(
            action = {

                val cachedList = CategoryListCache.get(type)
                val cachedJson = Gson().toJson(cachedList)

                if (null == cachedList || cachedList.isEmpty()) {

                    categoryListLiveData.postValue(emptyList())

                } else {

                    categoryListLiveData.postValue(cachedList!!)
                }
            },
            fail = {

                showMsg.postValue(it.message)
            })
    }

    /**
     * The type passed in picks which cached list to re-fetch after success; if the request fails,
     * only the error message is shown and insertSuccessLiveData is not set.
     */
    fun insertCategory(name: String, type: Int, iconId: Long) {
        val params: HashMap<String, Any> = HashMap()
        params["type"] = type
        params["name"] = name
        params["icon_id"] = iconId
        launchOnlyResult(
            {

                service.addCategory(UserRequestParams.addUserParams(params))
            },
            {

                // 局部刷新当前 type 缓存 + 通知列表刷新
                launch(
                    action = {

                        refreshCategoryCache(type)
                        EventBus.post(CategoryChangedEvent())
                        insertSuccessLiveData.postValue(true)
                    },
                    fail = {

                        // 缓存刷新失败也通知列表刷新 + 标记成功
                        EventBus.post(CategoryChangedEvent())
                        insertSuccessLiveData.postValue(true)
                    })

            },
            {

                showMsg.postValue(it.message)
            })
    }

    /**
     * The request carries no type, so after success the type is looked up in the cache; for
     * example, an id found only in cache 2 gives categoryType 2 and that list is re-fetched.
     */
    fun updateCategory(id: Long, name: String, iconId: Long) {
        val params: HashMap<String, Any> = HashMap()
        params["id"] = id
        params["name"] = name
        params["icon_id"] = iconId
        launchOnlyResult(
            {

                service.editBillCategory(UserRequestParams.addUserParams(params))
            },
            {

                // 根据 id 从缓存中找到 type，局部刷新
                val categoryType = findCachedType(id)
                // Zero means the id is in neither cached list, so there is no list to re-fetch.
                if (categoryType > 0) {
                    launch(
                        action = {

                            refreshCategoryCache(categoryType)
                            EventBus.post(CategoryChangedEvent())
                            updateSuccessLiveData.postValue(true)
                        },
                        fail = {

                            EventBus.post(CategoryChangedEvent())
                            updateSuccessLiveData.postValue(true)
                        })
                } else {
                    // 缓存中找不到 type，仅通知刷新并标记成功
                    EventBus.post(CategoryChangedEvent())
                    updateSuccessLiveData.postValue(true)
                }

            },
            isShowError = true
        )
    }

    /**
     * The item's own type picks the list to re-fetch; the item is posted back even if that
     * re-fetch throws.
     */
    fun deleteCategory(item: CategoryListBean) {

        val params: HashMap<String, Any> = HashMap()
        params["id"] = item.id
        launchOnlyResult(
            {

                service.deleteBillCategory(UserRequestParams.addUserParams(params))
            },
            {

                // 局部刷新当前 type 缓存 + 通知列表刷新
                launch(
                    action = {

                        refreshCategoryCache(item.type)
                        EventBus.post(CategoryChangedEvent())
                        selectedCategoryLiveData.postValue(item)
                    },
                    fail = {

                        EventBus.post(CategoryChangedEvent())
                        selectedCategoryLiveData.postValue(item)
                    })

            },
            isShowError = true
        )
    }

    fun loadCategoryIcons(type: Int) {
        val params = hashMapOf<String, Any>(
            "type" to type
        )
        launchOnlyResult(
            {
                service.listCategoryIcons(UserRequestParams.addUserParams(params))
            },
            {
                // Only the items of the response body reach observers.
                iconListLiveData.postValue(it.items)
            },
            {
                showMsg.postValue(it.message)
            })
    }

    // 排序后更新缓存
    // 提交排序后的 ids，成功后按新顺序升序分配 sort_order 并写入缓存
    fun updateCategorySortOrder(newList: List<CategoryListBean>?) {
        if (newList.isNullOrEmpty()) return
        // 取首项 type 作为分类类型
        val type = newList.firstOrNull()?.type ?: return
        // 按列表顺序拼接 ID 字符串
        val ids = newList.joinToString(",") { it.id.toString() }
        // For example, ids 7, 3 and 9 in that order are sent as "7,3,9"; on success they get
        // sortOrder 1, 2 and 3.
        val params = hashMapOf<String, Any>(
            "type" to type,
            "ids" to ids
        )
        launchOnlyResult(
            {
                service.sortCategories(UserRequestParams.addUserParams(params))
            },
            {
                // 成功后按新顺序升序分配 sort_order 并更新缓存
                val updatedList = newList.mapIndexed { index, item ->
                    item.copy(sortOrder = index + 1)
                }
                // The cached list becomes the reordered copies; copy leaves the passed-in beans
                // with their old sortOrder.
                CategoryListCache.cache(type, ArrayList(updatedList))
                EventBus.post(CategoryChangedEvent())
            },
            {
                // 失败时不处理
            },
            isShowError = true
        )
    }

    // 主动刷新指定类型的分类缓存
    private suspend fun refreshCategoryCache(type: Int) {
        val params = hashMapOf<String, Any>(
            "type" to type
        )
        // 拉取列表，成功且非空时写入缓存
        val baseResult = service.listCategories(UserRequestParams.addUserParams(params))
        // An unsuccessful response, a null body or an empty item list leaves the current cache for
        // this type unchanged.
        if (baseResult.isSuccess()) {
            val list = baseResult.data?.items ?: emptyList()
            if (list.isNotEmpty()) {
                CategoryListCache.cache(type, ArrayList(list))
            }
        }
    }
}
