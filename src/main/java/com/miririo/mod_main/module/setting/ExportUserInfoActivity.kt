/*
 * Shows the user's personal information and lets the user export it through SettingViewModel.
 * onRestoreState sets the title and asks the view model for the user info, whose LiveData fills
 * tvNickname with the mobile number. Tapping export opens an ExportUserInfoDialog whose confirm
 * callback passes the entered name to exportUserInfo. An exportSuccess emission then shows a toast
 * and closes the screen.
 */
package com.miririo.mod_main.module.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.databinding.ActivityExportUserInfoBinding
import com.miririo.mod_main.module.dialog.ExportUserInfoDialog
import bean.PersonalInfoBean
import dialog.DialogHelper
import app.util.ToastUtils as ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/home/ExportUserInfoActivity")
class ExportUserInfoActivity : BaseViewMvvmActivity<ActivityExportUserInfoBinding, SettingViewModel>() {
    override fun onResume2() {

    }

    override fun initData() {

    }

    /**
     * 初始化监听器
     */
    override fun initResponseListener() {
        // Any emitted value, true or false, shows the toast and finishes the activity.
        viewModel.exportSuccess.observe(this) { isSuccess ->
            ToastUtil.show(this, "导出成功")
            finish()
        }
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            showMobile(userInfo)
        }
    }

    /**
     * 设置标题并加载用户信息
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("个人信息浏览与导出")
        viewModel.getUserInfo()
    }

    /**
     * 设置导出按钮的点击事件
     */
    override fun initListener() {
        // The click lambda captures this flag, and only MainScope coroutines touch it; they run on
        // the main thread. Taps within 600 ms of a dialog being shown therefore return early.
        var isSingleClick = false
        mBinding.tvExport.setOnClickListener {
            MainScope().launch {
                // 600毫秒内忽略重复点击
                if (isSingleClick) return@launch
                val dialog = ExportUserInfoDialog()
                dialog.onConfirm = { userName ->
                    viewModel.exportUserInfo(userName)
                }
                DialogHelper.showDialog(dialog, this@ExportUserInfoActivity)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }

    private fun showMobile(userInfo: PersonalInfoBean) {
        mBinding.tvNickname.text = userInfo.mobile
    }

    override fun getViewBinding(): ActivityExportUserInfoBinding {
        return ActivityExportUserInfoBinding.inflate(layoutInflater)
    }

}
