/*
 * Error callback for a category list fetch that keeps the category type it was built for.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

/**
 * 分类列表获取失败处理器
 */
internal class CategoryListErrorHandler(private val categoryType: Int) : (ResponseThrowable) -> Unit {
    override fun invoke(throwable: ResponseThrowable) {
        "Get category list failed: type=$categoryType, error=${throwable.message}"
    }
}
