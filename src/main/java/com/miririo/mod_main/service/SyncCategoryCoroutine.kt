/*
 * Extension on SyncService that serializes the whole category list with Gson and uploads it in one
 * bill-category sync request.
 */
package com.miririo.mod_main.service

import app.bill4.CategoryRecord
import com.google.gson.Gson
import http.user.UserRequestParams

suspend fun SyncService.SyncCategoryCoroutine(categories: ArrayList<CategoryRecord>) {

    val jsonData = Gson().toJson(categories)

    // The list is sent as a single JSON string under "cate_data", and user parameters are added
    // before sending.
    val map = hashMapOf<String, Any?>("cate_data" to jsonData)


    val baseResult = getSyncService2().syncBillCategoryToServer(
        UserRequestParams.addUserParams(map)
    )
}
