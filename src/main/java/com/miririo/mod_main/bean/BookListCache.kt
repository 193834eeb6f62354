package com.miririo.mod_main.bean

import app.user.session.UserSessionManager

/**
 * 账本列表缓存管理类
 * 用于缓存用户的账本列表
 */
object BookListCache {

    /**
     * 全局账本列表缓存
     */
    private var cachedBookList: ArrayList<BookListBean>? = null

    /**
     * 缓存账本列表
     * @param bookList 账本列表数据
     */
    fun cache(bookList: ArrayList<BookListBean>) {
        // Stores the caller's list itself, not a copy.
        cachedBookList = bookList
    }

    /**
     * 获取账本列表
     * @return 账本列表数据
     */
    fun get(): ArrayList<BookListBean>? = cachedBookList

    /**
     * 清除缓存
     */
    fun clear() {
        cachedBookList = null
    }

    /**
     * 检查是否有缓存
     * @return 是否有缓存数据
     */
    fun hasCache(): Boolean = cachedBookList?.isNotEmpty() == true

    /**
     * 递归添加账本项及其子项到列表中
     * @param bookItem 当前账本项
     * @param result 结果列表
     */
    private fun addBookItemRecursive(bookItem: BookItemBean, result: MutableList<BookItemBean>) {
        result.add(bookItem)
        // Parents come before their children. For example, A with children B and C, where B has D,
        // gives A, B, D, C.
        for (child in bookItem.children) {
            addBookItemRecursive(child, result)
        }
    }

    /**
     * 获取所有账本项（扁平化，包含子项）
     * @return 所有账本项的列表
     */
    fun getAllBookItems(): List<BookItemBean> {
        val result = mutableListOf<BookItemBean>()

        cachedBookList?.forEach { bookListBean ->
            bookListBean.list.forEach { bookItem ->
                addBookItemRecursive(bookItem, result)
            }
        }

        return result
    }

    /**
     * 根据账本ID获取账本信息
     * @param bookId 账本ID
     * @return 找到的账本信息，未找到则返回 null
     */
    fun getBookItemById(bookId: Long): BookItemBean? {
        // Rebuilds the flattened list on every lookup, and the first match in that order wins.
        return getAllBookItems().find { it.id == bookId }
    }

    /**
     * 根据账本ID获取账本名称
     * @param bookId 账本ID，默认取自当前会话
     * @return 账本名称，未找到则返回 "主账本"
     */
    fun getBookNameById(bookId: Long = UserSessionManager.getUserPreferences().getCurrentBookId()): String {
        // Id 0 and an id that is not found both give "主账本".
        if (bookId == 0L) return "主账本"
        return getBookItemById(bookId)?.name ?: "主账本"
    }
}
