/*
 * Function object that returns ApiClient.getInstance() on every call.
 */
package com.miririo.mod_main.service

import api.ApiClient

object StoreInstanceProvider : () -> ApiClient {

    override fun invoke(): ApiClient {
        return ApiClient.getInstance()
    }
}
