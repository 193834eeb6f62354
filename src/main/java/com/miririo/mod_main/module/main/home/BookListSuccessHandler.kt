/*
 * Handles a fetched book list: if no current book id is stored, it picks one from the current
 * user's books, then caches the list and posts a change event.
 */
package com.miririo.mod_main.module.main.home

import app.user.session.UserSessionManager
import bean.BaseListBean
import com.miririo.mod_main.bean.BookListBean
import com.miririo.mod_main.bean.BookListCache
import event.EventBus
import event.BookChangeEvent

/**
 * 账本列表获取成功处理器
 *
 * 首次获取时自动设置当前选中账本 → 缓存账本列表 → 通知页面更新
 */
internal object BookListSuccessHandler : (BaseListBean<BookListBean>) -> Unit {
    override fun invoke(result: BaseListBean<BookListBean>) {
        // Null items skip everything, including caching and the event.
        result.items?.let { items ->
            if (UserSessionManager.getUserPreferences().getCurrentBookId() == 0L) {
                items.forEach { book ->
                    if (book.userId == UserSessionManager.getCurrentUser().user_id) {
                        book.list.forEach { account ->
                            if (account.level == 1) {
                                // Each level-1 account found is written in turn, so the last one
                                // wins.
                                UserSessionManager.getUserPreferences().setCurrentBookId(account.id)
                            }
                        }
                    }
                }
            }
            BookListCache.cache(items)
            EventBus.post(BookChangeEvent())
        }
    }
}
