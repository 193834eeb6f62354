/*
 * Supplier function that returns ApiClient.getInstance() each time it is invoked.
 */
package com.miririo.mod_main.module.main.home

import api.ApiClient

object ApiServiceProvider : () -> ApiClient {
    override fun invoke(): ApiClient {
        return ApiClient.getInstance()
    }
}
