/*
 * Settings screen that shows or hides the account rows according to the login state, opens the
 * agreement pages, and offers cache clearing, logout and a two-step account deletion through
 * confirmation dialogs, plus a keyboard sound toggle. A click leads either to a route, to a local
 * action (CacheManager, logout) or to viewModel.cancelAccount. A successful cancellation comes
 * back through the cancelSuccess observer and ends in the same logout as a manual logout. The
 * refreshFlag observer closes the screen.
 */
package com.miririo.mod_main.module.setting

import android.os.Bundle
import android.view.View
import event.EventBus
import event.LoginEvent
import event.RefreshEvent
import app.route.RouteNavigator
import dialog.DialogHelper
import app.user.session.UserSessionManager
import app.util.AppInfo
import util.CacheManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.databinding.ActivitySettingBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/home/SettingActivity")
class SettingActivity :
    BaseViewMvvmActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun initListener() {

        // Visibility is read from the session once, at the moment the listeners are installed.
        if (UserSessionManager.isLoggedIn()) {
            mBinding.tvLogout.visibility = View.VISIBLE
            mBinding.flDestroyAccount.visibility = View.VISIBLE
            mBinding.flUserInfo.visibility = View.VISIBLE
        } else {
            mBinding.tvLogout.visibility = View.GONE
            mBinding.flDestroyAccount.visibility = View.GONE
            mBinding.flUserInfo.visibility = View.GONE
        }

        // 防止 600ms 内重复点击
        var isUserAgreementClicking = false
        mBinding.flUserAgreement.setOnClickListener {
            // Each click starts a new MainScope coroutine, but the captured local flag is shared
            // by all clicks on this row. For example, a click at 0 ms navigates and sets the flag,
            // so a click at 300 ms returns early, and clicks work again after 600 ms.
            MainScope().launch {
                if (isUserAgreementClicking) return@launch
                val params = Bundle()
                params.putString("url", "https://api.ledger-app.example/?s=V1.Agreement.User")
                RouteNavigator.navigate("/basic_module/H5Activity", params)
                // The flag is raised after the navigate call, so the first click always gets
                // through before the guard closes.
                isUserAgreementClicking = true
                delay(600L)
                isUserAgreementClicking = false
            }
        }

        // Same 600 ms guard as the agreement row, with its own flag, so different rows do not
        // block each other.
        var isPrivacyClicking = false
        mBinding.flPrivacy.setOnClickListener {
            MainScope().launch {
                if (isPrivacyClicking) return@launch
                val params = Bundle()
                params.putString("url", "https://api.ledger-app.example/?s=V1.Agreement.Privacy")
                RouteNavigator.navigate("/basic_module/H5Activity", params)
                isPrivacyClicking = true
                delay(600L)
                isPrivacyClicking = false
            }
        }

        var isDestroyAccountClicking = false
        mBinding.flDestroyAccount.setOnClickListener {
            MainScope().launch {
                if (isDestroyAccountClicking) return@launch
                // This opens only the first confirmation. The account is cancelled only after a
                // second dialog is accepted.
                openDeactivateAccountDialog()
                isDestroyAccountClicking = true
                delay(600L)
                isDestroyAccountClicking = false
            }
        }

        var isLogoutClicking = false
        mBinding.tvLogout.setOnClickListener {
            MainScope().launch {
                if (isLogoutClicking) return@launch
                openLogoutDialog()
                isLogoutClicking = true
                delay(600L)
                isLogoutClicking = false
            }
        }

        var isCacheClicking = false
        mBinding.clCache.setOnClickListener {
            MainScope().launch {
                if (isCacheClicking) return@launch
                openClearCacheDialog()
                isCacheClicking = true
                delay(600L)
                isCacheClicking = false
            }
        }

        // Same guard pattern, and this row is visible only when logged in.
        var isUserInfoClicking = false
        mBinding.flUserInfo.setOnClickListener {
            MainScope().launch {
                if (isUserInfoClicking) return@launch
                RouteNavigator.navigate("/home/ExportUserInfoActivity")
                isUserInfoClicking = true
                delay(600L)
                isUserInfoClicking = false
            }
        }

        mBinding.ivKeyboardSoundSwitch.setOnClickListener {
            // The view's selected state is the source of truth: the inverted value goes both to
            // the view and to the stored setting, which stays in step because onRestoreState seeds
            // the view from that setting.
            val on = mBinding.ivKeyboardSoundSwitch.isSelected
            mBinding.ivKeyboardSoundSwitch.isSelected = !on
            UserSessionManager.getUserSettings().setKeyboardSoundEnabled(!on)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Any cancelSuccess emission, whatever its value, runs the full logout path.
        viewModel.cancelSuccess.observe(this) {
           logout()
        }
        // Any refreshFlag emission dismisses the loading indicator and closes the screen.
        viewModel.refreshFlag.observe(this) {
            hideLoading()
            finish()
        }
    }

    override fun initData() {}

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("设置")
        // The size is read here and read again after a clear in openClearCacheDialog.
        mBinding.tvCacheSize.text = CacheManager.getCacheSize(this)
        mBinding.tvVersion.text = "版本号：" + AppInfo.getVersionName()
        // 初始化键盘音开关状态
        mBinding.ivKeyboardSoundSwitch.isSelected = UserSessionManager.getUserSettings().isKeyboardSoundEnabled()
    }

    fun loadData() {}

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    private fun openClearCacheDialog() {
        val dialog = CommonDialog()
        dialog.setContent("是否要清除缓存？").setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
            override fun onClick() {
                // The cache is cleared before it is measured again, so the label shows the size
                // after clearing.
                CacheManager.clear(this@SettingActivity)
                mBinding.tvCacheSize.text = CacheManager.getCacheSize(this@SettingActivity)
            }
        })
        DialogHelper.show(dialog, this)
    }

    /**
     * Second step of deletion: only this dialog's positive action calls viewModel.cancelAccount.
     */
    private fun openDestroyAccountDialog() {
        val dialog = CommonDialog()
        dialog.setContent("帐号注销后，再也无法找回，且所有付费和VIP等数据也都将清除！您确定要注销账号吗？")
        dialog.setPositiveClickAction { viewModel.cancelAccount() }
        DialogHelper.show(dialog, this)
    }

    private fun openDeactivateAccountDialog() {
        val dialog = CommonDialog()
        dialog.setContent("您确定不要这个账号了吗？")
        // Confirming the first step only chains to the second dialog and changes nothing yet.
        dialog.setPositiveClickAction { openDestroyAccountDialog() }
        DialogHelper.show(dialog, this)
    }

    private fun openLogoutDialog() {
        val dialog = CommonDialog()
        dialog.setContent("是否要退出登录？").setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
            override fun onClick() {
                logout()
            }
        })
        DialogHelper.show(dialog, this)
    }

    fun logout() {
        // The session is ended and the logout flag set before either event is posted, so any
        // subscriber reacting to LoginEvent(false) or RefreshEvent(2) finds the session already
        // logged out. The screen then closes itself.
        UserSessionManager.logout()
        UserSessionManager.getUserSettings().setLogoutFlag(true)
        EventBus.post(LoginEvent(false))
        EventBus.post(RefreshEvent(2))
        finish()
    }
}
