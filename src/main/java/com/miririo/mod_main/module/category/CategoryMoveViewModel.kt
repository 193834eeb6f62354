/*
 * Sends the bill move request for a source and a target category and reports the outcome through
 * moveResult. The result is true on success; on error the message is first posted to showMsg, then
 * false is posted.
 */
package com.miririo.mod_main.module.category

import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import http.user.UserRequestParams

class CategoryMoveViewModel : BaseViewModel() {

    private val apiService by lazy {
        ApiClient.getInstance()
    }

    private val moveResult = BusMutableLiveData<Boolean>()
    fun getMoveResult() = moveResult

    fun moveBills(fromCategoryId: Long, toCategoryId: Long) {
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any?>().apply {
                    // old_cateid is the category whose bills are moved and new_cateid the one
                    // receiving them; user params are added before the call.
                    this["old_cateid"] = fromCategoryId
                    this["new_cateid"] = toCategoryId
                }
                apiService.moveCategoryBills(UserRequestParams.addUserParams(params))
            },
            success = {
                moveResult.postValue(true)
            },
            error = {
                showMsg.postValue(it.message)
                moveResult.postValue(false)
            },
            isShowDialog = true,
            isShowError = true
        )
    }
}
