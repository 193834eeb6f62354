/*
 * Suspend request that sends a money amount to saveTargetMoney, passing the Long value without any
 * conversion.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.IBaseResponse
import http.user.UserRequestParams

suspend fun HomeViewModel.targetSaveMoneyRequest(money: Long): IBaseResponse<Any> {
    val params = UserRequestParams.addUserParams(HashMap<String, Any>().apply {
        put("money", money)
    })
    return HomeViewModel.apiServiceOf(this).saveTargetMoney(params)
}
