/*
 * Posts a target money amount through the view model's apiService.
 */
package com.miririo.mod_main.module.target.index

import com.miririo.mod_base.http.IBaseResponse
import http.user.UserRequestParams

suspend fun targetSaveMoneyRemoteCoroutine(money: Long, viewModel: TargetIndexViewModel): IBaseResponse<Any>  {
    val params = hashMapOf<String, Any>(
        "money" to money
    )
    // The single-entry "money" map is passed through UserRequestParams.addUserParams before the
    // call.
    return viewModel.apiService.saveTargetMoney(UserRequestParams.addUserParams(params))

}
