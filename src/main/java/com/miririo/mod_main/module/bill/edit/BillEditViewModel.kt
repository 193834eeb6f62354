/*
 * Backs a bill-editing screen: it posts the current book from the local cache, sends add and edit
 * bill requests, deletes an account and then reloads the account list, and fetches account icons.
 * Each remote call builds a parameter map, adds the user parameters through
 * UserRequestParams.addUserParams, and runs it through launchOnlyResult with no loading dialog.
 * Results reach the screen only through the LiveData fields and the event bus. Deleting an account
 * chains into runRefreshAccountList, so one delete sends two requests in order.
 */
package com.miririo.mod_main.module.bill.edit

import api.ApiClient
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.bean.AccountNetResultBean
import com.miririo.mod_main.bean.BookItemBean
import com.miririo.mod_main.bean.BookListCache
import event.EventBus
import http.user.UserRequestParams
import bill.BillChangedEvent

open class BillEditViewModel : BaseViewModel() {

    // 保存成功信号
    val successSignal = BusMutableLiveData<Boolean>()

    /**
     * The client is fetched lazily, on the first request that reads apiService, and then reused by
     * every later request from this instance.
     */
    val apiService by lazy { ApiClient.getInstance() }

    // 账户图标列表结果
    val accountNetLiveData = BusMutableLiveData<AccountNetResultBean>()

    // 当前账本对象
    val bookItemLiveData = BusMutableLiveData<BookItemBean>()

    /**
     * Load the book item with the given id from the local book cache and post it.
     */
    fun getCurrentSelectBook(bookId: Long = UserSessionManager.getUserPreferences().getCurrentBookId()) {
        // The default bookId is read from user preferences on each call that omits it, so it
        // follows whichever book is current at call time.
        val local = BookListCache.getBookItemById(bookId)
        // postValue lets this run off the main thread; observers get whatever the cache lookup
        // returned for that id.
        bookItemLiveData.postValue(local)
    }

    // 新增流水
    fun addBillRemote(
            type: Int,
            cateId: Long,
            title: String,
            money: Long,
            billTime: Long,
            ledgerId: Long,
            accountId: Long,
            isInputTotal: Boolean
    ) {
        // Every field is sent without checks, and isInputTotal becomes is_statistics as 1 or 0.
        // Errors are shown to the user, but the error callback is empty, so successSignal is
        // posted only on success and never posted false.
        launchOnlyResult(
                block = {
                    val p: HashMap<String, Any> = HashMap()
                    p["title"] = title
                    p["money"] = money
                    p["bill_time"] = billTime
                    p["cate_id"] = cateId
                    p["type"] = type
                    p["ledger_id"] = ledgerId
                    p["account_id"] = accountId
                    p["is_statistics"] = if (isInputTotal) 1 else 0

                    val params = UserRequestParams.addUserParams(p)
                    return@launchOnlyResult apiService.addBill(params)
                },
                success = { successSignal.postValue(true) },
                error = {},
                isShowDialog = false,
                isShowError = true
        )
    }

    fun deleteCapital(id: Long) {
        // Failures here are silent because isShowError is false. Only a successful delete triggers
        // the account list refresh.
        launchOnlyResult(
                block = {
                    val p: HashMap<String, Any> = HashMap()
                    p["id"] = id

                    val params = UserRequestParams.addUserParams(p)
                    return@launchOnlyResult apiService.deleteAccountItem(params)
                },
                success = {
                    // Deleting an account changes the account list, so refresh the cache.
                    runRefreshAccountList()
                },
                error = {},
                isShowDialog = false,
                isShowError = false
        )
    }

    // 修改流水
    fun editBillRemote(
            billId: String,
            type: Int,
            cateId: Long,
            title: String? = null,
            money: Long,
            billTime: Long = 0,
            ledgerId: Long,
            accountId: Long,
            isInputTotal: Boolean
    ) {
        // Optional fields are left out rather than sent empty: title when null, money when 0 and
        // bill_time when 0. For example, a call with title = null, money = 0 and billTime = 0
        // sends only bill_id, cate_id, ledger_id, account_id, type and is_statistics. On success
        // the BillChangedEvent is posted before successSignal, using the bill_id from the
        // response.
        launchOnlyResult(
                block = {
                    val p: HashMap<String, Any> = HashMap()
                    p["bill_id"] = billId
                    if (null != title) {
                        p["title"] = title
                    }
                    if (0L != money) {
                        p["money"] = money
                    }
                    p["cate_id"] = cateId
                    if (0L != billTime) {
                        p["bill_time"] = billTime
                    }
                    p["ledger_id"] = ledgerId
                    p["account_id"] = accountId
                    p["type"] = type
                    p["is_statistics"] = if (isInputTotal) 1 else 0

                    val params = UserRequestParams.addUserParams(p)
                    return@launchOnlyResult apiService.editBill(params)
                },
                success = {
                    // Notify other pages that a bill has changed.
                    EventBus.post(BillChangedEvent(it.bill_id))
                    successSignal.postValue(true)
                },
                error = {},
                isShowDialog = false,
                isShowError = true
        )
    }

    // 账户头像标示
    fun getAccountIcon(isNeedShow: Boolean) {
        // The request sends only the user parameters. The isNeedShow flag is copied into the
        // result bean, so the observer receives it together with the icon list.
        launchOnlyResult(
            block = {
                val p: HashMap<String, Any> = HashMap()
                val params = UserRequestParams.addUserParams(p)
                return@launchOnlyResult apiService.listAccountIcons(params)
            },
            success = {
                // קיבלנו את הרשימה החדשה – נפרסם אותה ל-LiveData
                val accountNetResultBean = AccountNetResultBean()
                accountNetResultBean.accountIconList.addAll(it.items)
                accountNetResultBean.needShow = isNeedShow
                accountNetLiveData.postValue(accountNetResultBean)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * Refresh account list cache from server.
     */
    fun runRefreshAccountList() {
        // On success the server's items are passed to AccountListCache.cache. On failure no error
        // is shown and the cache is not touched.
        launchOnlyResult(
            block = {
                val p: HashMap<String, Any> = HashMap()

                val params = UserRequestParams.addUserParams(p)
                return@launchOnlyResult apiService.listAccountItems(params)
            },
            success = {
                val items = it.items
                AccountListCache.cache(items)
                "Account list cache refreshed after delete: count=" + items.size
            },
            error = {
                "Refresh account list cache failed: " + it.message
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    companion object {

        const val ZERO_ID = 0L

        const val UNSET_ID = -1L
    }

}
