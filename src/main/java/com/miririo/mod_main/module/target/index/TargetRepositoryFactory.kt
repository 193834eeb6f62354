/*
 * Yields ApiClient by calling ApiClient.getInstance() on every invocation.
 */
package com.miririo.mod_main.module.target.index

import api.ApiClient

val TargetRepositoryFactory: () -> ApiClient = {
    ApiClient.getInstance()
}
