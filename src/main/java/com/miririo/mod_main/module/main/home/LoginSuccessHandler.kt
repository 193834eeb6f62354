/*
 * After a successful login, saves the user, shows a toast, clears the logout flag and posts login
 * and refresh events.
 */
package com.miririo.mod_main.module.main.home

import app.user.session.UserSessionManager
import app.util.ToastUtils
import com.miririo.lib_repository.po.UserPO
import event.EventBus
import event.LoginEvent
import event.RefreshEvent

/**
 * 登录成功处理器
 *
 * 保存用户信息 → 提示登录成功 → 更新用户设置 → 通知 UI 刷新
 */
internal object LoginSuccessHandler : (UserPO) -> Unit {
    override fun invoke(user: UserPO) {
        // The user is saved before the events, so listeners that read the session see it.
        UserSessionManager.saveUser(user)
        ToastUtils.showToast("登录成功")
        UserSessionManager.getUserSettings().setLogoutFlag(false)
        EventBus.post(LoginEvent(true))
        EventBus.post(RefreshEvent(1))
    }
}
