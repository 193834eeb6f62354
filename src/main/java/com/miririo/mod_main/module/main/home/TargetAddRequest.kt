/*
 * Adds a saving target: puts the plan amount, saved amount and day count into a map, adds user
 * parameters and calls addTarget.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.IBaseResponse
import http.user.UserRequestParams

/**
 * 添加目标请求
 */
internal suspend fun targetAddRequest(
    planMoney: Long,
    saveMoney: Long,
    days: Int,
    model: HomeViewModel
): IBaseResponse<Any> {
    val params = HashMap<String, Any>().apply {
        put("plan_money", planMoney)
        put("save_money", saveMoney)
        put("days", days)
    }
    return model.apiClientOf().addTarget(UserRequestParams.addUserParams(params))
}
