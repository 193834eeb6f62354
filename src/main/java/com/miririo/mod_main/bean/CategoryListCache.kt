/*
 * Keeps income and expense category lists in two nullable fields of a singleton, chosen by a type
 * code where 1 means income and 2 means expense. Writes and clears for any other code do nothing,
 * and reads give null or false. A list must be cached before get, hasCache or getCategoryById
 * return data.
 */
package com.miririo.mod_main.bean

/**
 * 分类列表缓存管理类
 * 用于缓存用户的分类列表
 */
object CategoryListCache {

    /**
     * 支出分类缓存
     */
    private var cachedExpenseCategories: ArrayList<CategoryListBean>? = null

    /**
     * 收入分类缓存
     */
    private var cachedIncomeCategories: ArrayList<CategoryListBean>? = null

    /**
     * 缓存指定类型的分类列表
     * @param categoryType 分类类型：1=收入，2=支出
     * @param categories 分类列表数据
     */
    fun cache(categoryType: Int, categories: ArrayList<CategoryListBean>) {
        // A code other than 1 or 2 matches no branch, so cache(3, list) leaves both fields
        // unchanged.
        when (categoryType) {
            1 -> cachedIncomeCategories = categories
            2 -> cachedExpenseCategories = categories
        }
    }

    /**
     * 获取指定类型的分类列表
     * @param categoryType 分类类型：1=收入，2=支出
     * @return 分类列表数据，如果未缓存则返回null
     */
    fun get(categoryType: Int): ArrayList<CategoryListBean>? {
        return when (categoryType) {
            1 -> cachedIncomeCategories
            2 -> cachedExpenseCategories
            else -> null
        }
    }

    /**
     * 清除指定类型的分类缓存
     * @param categoryType 分类类型：1=收入，2=支出
     */
    fun clear(categoryType: Int) {
        when (categoryType) {
            1 -> cachedIncomeCategories = null
            2 -> cachedExpenseCategories = null
        }
    }

    /**
     * 清除所有分类缓存
     */
    fun clear() {
        cachedExpenseCategories = null
        cachedIncomeCategories = null
    }

    /**
     * 检查指定类型是否有缓存
     * @param categoryType 分类类型：1=收入，2=支出
     * @return 是否有缓存数据
     */
    fun hasCache(categoryType: Int): Boolean {
        val categories = when (categoryType) {
            1 -> cachedIncomeCategories
            2 -> cachedExpenseCategories
            else -> null
        }
        // An empty cached list counts as no cache, just like null.
        return categories?.isNotEmpty() == true
    }

    /**
     * 获取所有分类信息
     * @return 合并所有分类列表
     */
    fun getAllCategories(): List<CategoryListBean> {
        val allCategories = mutableListOf<CategoryListBean>()

        // Income entries come before expense entries in the result, and a type never cached adds
        // nothing.
        cachedIncomeCategories?.let { allCategories.addAll(it) }
        cachedExpenseCategories?.let { allCategories.addAll(it) }

        return allCategories
    }

    /**
     * 根据分类ID获取分类信息
     * @param categoryId 分类ID
     * @param categoryType 分类类型：1=收入，2=支出
     * @return 找到的分类信息，未找到则返回 null
     */
    fun getCategoryById(categoryId: Long, categoryType: Int): CategoryListBean? {
        // An unknown or uncached type returns null before any search, and find returns the first
        // entry with a matching id.
        val categories = get(categoryType) ?: return null
        return categories.find { it.id == categoryId }
    }
}
