/*
 * Shows two toggle icons that each flip a boolean, mirror it in the icon's selected state, save it
 * to the user settings under a numeric type id, and post an AnalysisAppsChangedEvent.
 * onRestoreState loads the saved values into the fields and icons, so the click handlers flip from
 * the stored state. Each handler runs in a new main-scope coroutine and uses its own local flag to
 * drop clicks that arrive within 600 ms of the last accepted one.
 */
package com.miririo.mod_main.module.auto_bill.analysis_apps

import android.os.Bundle
import app.user.session.UserSessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.databinding.ActivityAnalysisAppsBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.AnalysisAppsChangedEvent
import event.EventBus as EventDispatcher

/**
 * 识别场景
 */
@Route(path = "/home/AnalysisAppsActivity")
class AnalysisAppsActivity : BaseViewMvvmActivity<ActivityAnalysisAppsBinding, BaseViewModel>() {

    /**
     * Starts as true only until onRestoreState overwrites it with the saved setting.
     */
    var alipaySwitch: Boolean = true
    var wechatSwitch: Boolean = true

    override fun getViewBinding(): ActivityAnalysisAppsBinding {
        return ActivityAnalysisAppsBinding.inflate(layoutInflater)
    }

    fun initObserver() {
    }

    override fun initViewListener() {
        // This local flag is captured by the listener, so it lasts across clicks on this icon
        // only; the other icon has its own flag.
        var zfbSingleClick = false
        mBinding.zfbSwitchIcon.setOnClickListener {
            MainScope().launch {
                // 600ms 内忽略重复点击
                if (zfbSingleClick) return@launch
                alipaySwitch = !alipaySwitch
                mBinding.zfbSwitchIcon.isSelected = alipaySwitch
                // Type id 2 must match the id read back for alipaySwitch in onRestoreState, or the
                // restored state will not match the saved one.
                UserSessionManager.getUserSettings().setTypeEnabled(2, alipaySwitch)
                EventDispatcher.post(AnalysisAppsChangedEvent())
                // Set after the toggle, so the first click always applies. Each coroutine runs on
                // the main thread until delay, so a click at 300 ms finds the flag true and
                // returns, while a click at 700 ms toggles again.
                zfbSingleClick = true
                delay(600L)
                zfbSingleClick = false
            }
        }

        var wxSingleClick = false
        mBinding.wxSwitchIcon.setOnClickListener {
            MainScope().launch {
                // 600ms 内忽略重复点击
                if (wxSingleClick) return@launch
                wechatSwitch = !wechatSwitch
                mBinding.wxSwitchIcon.isSelected = wechatSwitch
                UserSessionManager.getUserSettings().setTypeEnabled(1, wechatSwitch)
                EventDispatcher.post(AnalysisAppsChangedEvent())
                wxSingleClick = true
                delay(600L)
                wxSingleClick = false
            }
        }
    }

    override fun onResume2() {
        setTitle("识别场景")
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Reads the same ids the click handlers write, so the icons open in their saved states.
        alipaySwitch = UserSessionManager.getUserSettings().isTypeEnabled(2)
        wechatSwitch = UserSessionManager.getUserSettings().isTypeEnabled(1)
        mBinding.zfbSwitchIcon.isSelected = alipaySwitch
        mBinding.wxSwitchIcon.isSelected = wechatSwitch
    }

}
