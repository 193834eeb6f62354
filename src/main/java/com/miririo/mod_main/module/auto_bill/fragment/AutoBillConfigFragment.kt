package com.miririo.mod_main.module.auto_bill.fragment

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.route.RouteNavigator
import app.ui.util.PermissionUtils
import app.route.RoutePaths
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.R
import com.miririo.mod_main.accessibility.AutoBillAccessibilityService
import com.miririo.mod_main.databinding.FragmentAutoBillConfigBinding
import web.WebUrls

/**
 * "自动记账"页：无障碍服务与悬浮窗权限的开启状态、识别场景、通知栏记账、后台保活和最近任务中隐藏。
 */
class AutoBillConfigFragment : BaseMvvmFragment<FragmentAutoBillConfigBinding, BaseViewModel>() {

    override fun getLayout() = R.layout.fragment_auto_bill_config

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAutoBillConfigBinding.inflate(inflater, container, false)

    override fun initListener() {
        mBinding.tvOpen.setOnClickListener { openAccessibilitySettings() }
        mBinding.llWuzhangaiPermissionOpen.setOnClickListener { openAccessibilitySettings() }
        mBinding.tvWuzhangaiPermissionOpen.setOnClickListener { openAccessibilitySettings() }
        mBinding.llFloatPermissionOpen.setOnClickListener { requestOverlayPermission() }
        mBinding.tvFloatPermissionOpen.setOnClickListener { requestOverlayPermission() }
        toggleTutorial(mBinding.ivWuzhangaiArrow, mBinding.flWuzhangaiVideo)
        toggleTutorial(mBinding.ivFloatPermissionArrow, mBinding.flFloatVideo)
        mBinding.flFloatVideo.setOnClickListener { playVideo(WebUrls.FLOATING_PERMISSION_VIDEO_URL, "悬浮窗权限") }
        mBinding.flAnalysisVideo.setOnClickListener { playVideo(WebUrls.SCENE_RECOGNITION_VIDEO_URL, "识别场景") }
        mBinding.llAnalysisApps.setOnClickListener { RouteNavigator.navigate(RoutePaths.ANALYSIS_APPS_ACTIVITY) }
        mBinding.llNotification.setOnClickListener { RouteNavigator.navigate(RoutePaths.NOTIFICATION_CONFIG_ACTIVITY) }
        mBinding.cvAlive.setOnClickListener {
            // 电量管理：仍受电池优化时请求加入白名单
            val context = requireContext()
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}")))
            }
        }
        mBinding.ivHideBackground.setOnClickListener {
            val hidden = !UserSessionManager.getUserSettings().isHideBackground()
            UserSessionManager.getUserSettings().setHideBackground(hidden)
            val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.appTasks.forEach { it.setExcludeFromRecents(hidden) }
            mBinding.ivHideBackground.isSelected = hidden
        }
    }

    override fun onResume() {
        super.onResume()
        // The permissions are granted on system screens, so their state is read again on return.
        val accessibility = isAccessibilityServiceEnabled(requireContext())
        showState(mBinding.tvWuzhangaiStatus, mBinding.tvWuzhangaiPermissionOpen, accessibility)
        mBinding.tvOpen.isSelected = !accessibility
        mBinding.tvOpen.text = if (accessibility) "自动记账已开启" else "开启自动记账"
        val overlay = PermissionUtils.canDrawOverlays(requireContext())
        showState(mBinding.tvFloatStatus, mBinding.tvFloatPermissionOpen, overlay)
        mBinding.ivHideBackground.isSelected = UserSessionManager.getUserSettings().isHideBackground()
    }

    private fun showState(status: TextView, button: TextView, granted: Boolean) {
        status.text = if (granted) "已开启" else "未开启"
        button.text = if (granted) "已开启" else "去开启"
        button.isSelected = !granted
    }

    private fun toggleTutorial(arrow: ImageView, tutorial: View) {
        arrow.setOnClickListener {
            val show = tutorial.visibility != View.VISIBLE
            tutorial.visibility = if (show) View.VISIBLE else View.GONE
            arrow.setImageResource(if (show) R.drawable.auto_bill_config_up else R.drawable.auto_bill_config_down)
        }
    }

    private fun playVideo(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        RouteNavigator.navigate(RoutePaths.VIDEO_PLAY_ACTIVITY, bundle)
    }

    private fun openAccessibilitySettings() {
        if (!isAccessibilityServiceEnabled(requireContext())) {
            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
    }

    private fun requestOverlayPermission() {
        val context = requireContext()
        if (!PermissionUtils.canDrawOverlays(context)) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")))
        }
    }

    companion object {
        /** Whether the user switched the app's accessibility service on in the system settings. */
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            val service = ComponentName(context, AutoBillAccessibilityService::class.java)
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: ""
            return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
        }
    }
}
