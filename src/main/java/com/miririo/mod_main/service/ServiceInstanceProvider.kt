/*
 * Function object that returns SyncService2.getInstance() on every call.
 */
package com.miririo.mod_main.service

import app.sync.SyncService2

object ServiceInstanceProvider : () -> SyncService2 {
    override fun invoke(): SyncService2 {
        return SyncService2.getInstance()
    }
}
