/*
 * Suspend request that fetches one page of bills for a ledger and a bill date through getBillList.
 */
package com.miririo.mod_main.module.main.home

import bean.BaseListBean
import com.miririo.mod_base.http.IBaseResponse
import com.miririo.mod_main.bean.HomeBillListBean
import http.user.UserRequestParams

suspend fun HomeViewModel.loadBillListPageRequest(
    ledgerId: Long,
    billDate: String,
    lastId: String
): IBaseResponse<BaseListBean<HomeBillListBean>> {
    val params = UserRequestParams.addUserParams(HashMap<String, Any>().apply {
        put("ledger_id", ledgerId)
        put("bill_date", billDate)
        // The lastid and limit fields page the list, and each call asks for at most 5 bills, keyed
        // by the lastId the caller passes.
        put("lastid", lastId)
        put("limit", 5)
    })
    return HomeViewModel.apiServiceOf(this).getBillList(params)
}
