package com.miririo.mod_main.bean

/**
 * 账户列表缓存管理类
 * 用于缓存所有账户信息
 */
object AccountListCache {

    /**
     * 全局账户列表缓存
     */
    private var cachedAccountList: ArrayList<AccountItemBean>? = null

    /**
     * 缓存账户列表
     * @param accountList 账户列表数据
     */
    fun cache(accountList: ArrayList<AccountItemBean>) {
        // Keeps the caller's list itself, so later updateAccount and removeAccount calls change
        // that same list the caller holds.
        cachedAccountList = accountList
    }

    /**
     * 获取账户列表
     * @return 账户列表数据
     */
    fun get(): ArrayList<AccountItemBean>? = cachedAccountList

    /**
     * 清除缓存
     */
    fun clear() {
        cachedAccountList = null
    }

    /**
     * 检查是否有缓存
     * @return 是否有缓存数据
     */
    fun hasCache(): Boolean = cachedAccountList?.isNotEmpty() == true

    /**
     * 根据账户ID获取账户信息
     * @param accountId 账户ID
     * @return 找到的账户信息，未找到则返回 null
     */
    fun getAccountById(accountId: Long): AccountItemBean? {
        // If ids repeat, the first match in list order is returned.
        return cachedAccountList?.find { it.id == accountId }
    }

    /**
     * 根据账户ID获取账户名称
     * @param accountId 账户ID
     * @return 账户名称，未找到则返回空字符串
     */
    fun getAccountNameById(accountId: Long): String {
        // Returns an empty string both when nothing is cached and when the id is unknown, so
        // callers cannot tell these apart from a blank name.
        return getAccountById(accountId)?.name ?: ""
    }

    /**
     * 获取所有启用的账户（is_delete == 0）
     * @return 启用的账户列表
     */
    fun getActiveAccounts(): List<AccountItemBean> {
        // Returns a new list each time, so changing the result does not touch the cache.
        return cachedAccountList?.filter { it.is_delete == 0 } ?: emptyList()
    }

    /**
     * 获取现金账户列表
     * @return 现金账户列表
     */
    fun getCashAccounts(): List<AccountItemBean> {
        return cachedAccountList?.filter { it.type == 1 && it.is_delete == 0 } ?: emptyList()
    }

    /**
     * 获取信用卡账户列表
     * @return 信用卡账户列表
     */
    fun getCreditCardAccounts(): List<AccountItemBean> {
        return cachedAccountList?.filter { it.type == 2 && it.is_delete == 0 } ?: emptyList()
    }

    /**
     * 获取充值账户列表
     * @return 充值账户列表
     */
    fun getRechargeAccounts(): List<AccountItemBean> {
        return cachedAccountList?.filter { it.type == 3 && it.is_delete == 0 } ?: emptyList()
    }

    /**
     * 更新缓存中的账户信息
     * @param account 要更新的账户信息
     */
    fun updateAccount(account: AccountItemBean) {
        cachedAccountList?.let { list ->
            val index = list.indexOfFirst { it.id == account.id }
            if (index >= 0) {
                // Replaces only the first entry with this id; any later duplicates stay.
                list[index] = account
            } else {
                list.add(account)
            }
        } ?: run {
            // With no cache, this creates a one-item list, so hasCache turns true even if the full
            // list was never loaded.
            cachedAccountList = arrayListOf(account)
        }
    }

    /**
     * 从缓存中删除账户
     * @param accountId 账户ID
     */
    fun removeAccount(accountId: Long) {
        // Removes every entry with this id, not just the first.
        cachedAccountList?.removeAll { it.id == accountId }
    }
}
