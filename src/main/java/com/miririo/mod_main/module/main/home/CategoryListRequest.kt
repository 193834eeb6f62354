/*
 * Requests the category list for one type: puts the type into a map, adds user parameters and
 * calls listCategories on the view model's API client.
 */
package com.miririo.mod_main.module.main.home

import bean.BaseListBean
import com.miririo.mod_base.http.IBaseResponse
import com.miririo.mod_main.bean.CategoryListBean
import http.user.UserRequestParams

/**
 * 分类列表请求
 */
internal suspend fun categoryListRequest(
    categoryType: Int,
    model: HomeViewModel
): IBaseResponse<BaseListBean<CategoryListBean>> {
    val params = HashMap<String, Any>().apply {
        put("type", categoryType)
    }
    return model.apiClientOf().listCategories(UserRequestParams.addUserParams(params))
}
