/*
 * Suspend request that calls deleteTarget with the given aid, after the map has gone through
 * UserRequestParams.addUserParams.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.IBaseResponse
import http.user.UserRequestParams

suspend fun HomeViewModel.targetDeleteRequest(aid: String): IBaseResponse<Any> {
    val params = UserRequestParams.addUserParams(HashMap<String, Any>().apply {
        put("aid", aid)
    })
    return HomeViewModel.apiServiceOf(this).deleteTarget(params)
}
