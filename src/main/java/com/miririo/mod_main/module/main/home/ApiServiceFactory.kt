/*
 * Supplies a UserApi when invoked, delegating to its getInstance.
 */
package com.miririo.mod_main.module.main.home

import account.UserApi

/**
 * 获取 UserApi 实例
 */
internal object ApiServiceFactory : () -> UserApi {
    override fun invoke(): UserApi = UserApi.getInstance()
}
