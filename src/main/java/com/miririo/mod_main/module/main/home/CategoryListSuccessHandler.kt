/*
 * Stores a fetched category list in the cache under the category type the handler was created
 * with.
 */
package com.miririo.mod_main.module.main.home

import bean.BaseListBean
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache

/**
 * 分类列表获取成功处理器
 *
 * 缓存分类列表
 */
internal class CategoryListSuccessHandler(private val categoryType: Int) : (BaseListBean<CategoryListBean>) -> Unit {
    override fun invoke(result: BaseListBean<CategoryListBean>) {
        val data = result.items
        // The cache is keyed by type, so each handler writes only its own type's entry.
        CategoryListCache.cache(categoryType, data)
        "Category cached: type=$categoryType, count=${data.size}"
    }
}
