/*
 * Creates a new account on the server and then reloads the shared account list. addAccount packs
 * the form values into a map, wraps it with user parameters and sends it through launchOnlyResult.
 * On success it starts a quiet list reload whose items go to AccountListCache, then posts true to
 * saveResult for observers.
 */
package com.miririo.mod_main.module.capital

import app.category3.ApiService
import app.dao.CapitalRepository
import bean.BaseListBean
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_base.http.error.ResponseThrowable
import com.miririo.mod_main.bean.AccountItemBean
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.module.bill.edit.BillEditViewModel
import http.user.UserRequestParams

class CapitalEditViewModel: BillEditViewModel(){

    /**
     * Receives true only after a successful add; a failed add posts nothing here, so observers
     * never see false.
     */
    val saveResult = BusMutableLiveData<Boolean>()

    val accountApi: CapitalRepository = ApiService.getInstance().getCapitalRepository()


    /**
     * Each argument goes under its own snake_case key, so the server field names live only in this
     * map; balance and limits are sent as given, with no range check here.
     */
    fun addAccount(name:String,remark:String,balance:Int,creditLimit:Int,remainLimit:Int,billDay:Int,repayDay:Int,iconId:Int,type:Int){
        launchOnlyResult(
            {
                apiService.addAccount(UserRequestParams.addUserParams(hashMapOf<String, Any?>().apply {
                    this["name"] = name
                    this["remark"] = remark
                    this["balance"] = balance
                    this["credit_limit"] = creditLimit
                    this["remain_limit"] = remainLimit
                    this["bill_day"] = billDay
                    this["repay_day"] = repayDay
                    this["icon_id"] = iconId
                    this["type"] = type
                }))
            }, success = {
                refreshAccountListCache()
                saveResult.postValue(true)
            }, error = AddAccountErrorHandler,
            isShowDialog = true,
            isShowError = true
        )
    }

    /**
     * Runs with no dialog and no error message, so the follow-up request after a save stays
     * invisible to the user.
     */
    private fun refreshAccountListCache() {
        launchOnlyResult(
            {
                apiService.listAccountItems(
                    UserRequestParams.addUserParams(hashMapOf<String, Any?>())
                )
            },
            success = RefreshAccountListSuccessHandler,
            error = RefreshAccountListErrorHandler,
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * Hands the items of the returned list to AccountListCache so other screens can read the
     * updated accounts.
     */
    private object RefreshAccountListSuccessHandler : (BaseListBean<AccountItemBean>) -> Unit {
        override fun invoke(result: BaseListBean<AccountItemBean>) {
            val items = result.items
            AccountListCache.cache(items)
        }
    }

    private object RefreshAccountListErrorHandler : (ResponseThrowable) -> Unit {
        override fun invoke(err: ResponseThrowable) {
        }
    }

    /**
     * Takes no action itself; showing the error to the user is requested separately by isShowError
     * = true in addAccount.
     */
    private object AddAccountErrorHandler : (ResponseThrowable) -> Unit {
        override fun invoke(err: ResponseThrowable) {
        }
    }


}
