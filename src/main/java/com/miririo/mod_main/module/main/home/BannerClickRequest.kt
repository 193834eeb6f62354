/*
 * Suspend request that reports a banner click for the given id to clickBanner.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.IBaseResponse
import http.user.UserRequestParams

suspend fun HomeViewModel.bannerClickRequest(id: Int): IBaseResponse<Any> {
    // The map holds only the id, and it goes through UserRequestParams.addUserParams before it is
    // sent.
    val params = UserRequestParams.addUserParams(
        HashMap<String, Any>().apply {
            put("id", id)
        })
    return HomeViewModel.apiServiceOf(this).clickBanner(params)
}
