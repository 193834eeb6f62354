/*
 * Callback for a successful account list response: it takes the response's items and passes them
 * to AccountListCache.cache, so it fits wherever a function of that list type is expected.
 */
package com.miririo.mod_main.module.main.home

import bean.BaseListBean
import com.miririo.mod_main.bean.AccountItemBean
import com.miririo.mod_main.bean.AccountListCache

object AccountCacheHandler : (BaseListBean<AccountItemBean>) -> Unit {
    override fun invoke(result: BaseListBean<AccountItemBean>) {
        val accountData = result.items
        AccountListCache.cache(accountData)
        "Account cached: count=${accountData.size}"
    }
}
