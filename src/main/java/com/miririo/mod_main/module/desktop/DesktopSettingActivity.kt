/*
 * Lets the user pick the floating desktop icon, turn DesktopService on or off, request overlay
 * permission and battery-optimization exemption, and shows a bundled video and a banner ad. The
 * chosen icon lives in the static BaseApplication.floatIconResId, and each change is announced
 * with a ResourceChangedEvent. The service's started flag drives the switch image. Permission and
 * exemption are granted on external system screens, so onActivityResult and onResume re-read the
 * system state instead of trusting the last click. Icon clicks from ineligible users are routed
 * through AuthLoginHelper, the VIP center route or LoginDialog.
 */
package com.miririo.mod_main.module.desktop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.MediaController
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.DesktopIconBean
import com.miririo.mod_main.databinding.ActivityDesktopSettingBinding
import com.miririo.mod_main.module.login.LoginDialog
import com.miririo.mod_main.module.main.mine.MineViewModel
import com.miririo.mod_main.service.DesktopService
import app.items.ItemRegistry
import ads.listener.AdRewardListener
import ad.dispatch.AdDispatcher
import me.AuthLoginHelper
import event.EventBus as EventHub
import dialog.DialogHelper
import event.ResourceChangedEvent
import overlay2.FloatingViewManager as FloatWindowManager
import app.ui.util.PermissionUtils as OverlayPermissionUtil
import app.route.RouteNavigator
import app.util.ScreenUtils
import app.util.ToastUtils as ToastHelper
import app.user.session.UserSessionManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Opened through the router path above; MineViewModel supplies oneKeyLogin for every login
 * callback on this screen.
 */
@Route(path = "/home/DesktopSettingActivity")
class DesktopSettingActivity : BaseViewMvvmActivity<ActivityDesktopSettingBinding, MineViewModel>() {

    /**
     * Builds the screen in a fixed order: title, notice text with 5 formatted into the string
     * resource, icon grid, video, then the ad.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("桌面记账")
        mBinding.tvLoginNotify.text = getString(R.string.desktop_bill_free_num_notify, 5)
        setupIconList()
        setupVideoBackground()
        loadBannerAd()
    }

    private fun setupIconList() {
        // The third argument flags an icon as VIP-only; here icon 1 is free and icons 2 and 3 are
        // flagged, which the click handler checks.
        val iconList = mutableListOf<DesktopIconBean>()
        iconList.add(DesktopIconBean(R.drawable.desktop_icon_1, 1, false))
        iconList.add(DesktopIconBean(R.drawable.desktop_icon_2, 2, true))
        iconList.add(DesktopIconBean(R.drawable.desktop_icon_3, 3, true))
        val adapter = DesktopIconChoiceAdapter()
        mBinding.rvList.adapter = adapter
        mBinding.rvList.layoutManager = GridLayoutManager(mBinding.rvList.context, 3)
        // Zero is treated as "not chosen yet". Otherwise the loop highlights the matching index;
        // if the stored id matches none of the three, selectedPosition is left as the adapter
        // already had it.
        if (BaseApplication.floatIconResId != 0) {
            for (i in iconList.indices) {
                if (iconList[i].resId == BaseApplication.floatIconResId) {
                    adapter.selectedPosition = i
                }
            }
        } else {
            // With nothing stored, the first icon becomes the global choice, so the floating view
            // has an id before any click.
            BaseApplication.floatIconResId = iconList[0].resId
        }
        adapter.setList(iconList)
        // For user_type 3 any icon is applied. For other users a flagged icon is refused with a
        // toast and the user is sent to login or the VIP center, while a free icon is applied.
        // Applying stores the id globally, moves the highlight, redraws the grid and posts
        // ResourceChangedEvent.
        adapter.setOnItemClickListener { _, view, position ->
            if (UserSessionManager.getCurrentUser().user_type == 3) {
                BaseApplication.floatIconResId = adapter.getItem(position).resId
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                EventHub.post(ResourceChangedEvent(BaseApplication.floatIconResId))
            } else {
                if (adapter.getItem(position).isVip) {
                    ToastHelper.show(this@DesktopSettingActivity, "该图标为专属桌面猪，需开通永久会员才能使用")
                    // Logged-out users get one-key login; its second callback falls back to the
                    // login dialog, showing the back control only when loginType is 1.
                    if (!UserSessionManager.isLoggedIn()) {
                        AuthLoginHelper.startLogin(
                            this@DesktopSettingActivity,
                            { publicKey -> viewModel.oneKeyLogin(publicKey) },
                            { loginType ->
                                showLoginDialog(0, loginType == 1)
                            }
                        )
                    } else {
                        val extras = Bundle()
                        extras.putInt("VipResource", 5)
                        // Passes 5 under "VipResource" to the VIP center; if that navigation falls
                        // back, the lambda starts login instead.
                        RouteNavigator.navigateWithFallback(
                            "/vip/VipCenterActivity", extras
                        ) {
                            AuthLoginHelper.startLogin(
                                this@DesktopSettingActivity,
                                { publicKey -> viewModel.oneKeyLogin(publicKey) },
                                { loginType ->
                                    showLoginDialog(0, loginType == 1)
                                }
                            )
                        }
                    }
                } else {
                    BaseApplication.floatIconResId = adapter.getItem(position).resId
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    EventHub.post(ResourceChangedEvent(BaseApplication.floatIconResId))
                }
            }
        }
    }

    override fun onStart2() {
    }

    override fun onResume2() {
    }

    /**
     * Each button has its own flag captured by its lambda, so one button's 600 ms lockout does not
     * block the others. The flag is set after the action, so the first tap acts at once and
     * repeats within 600 ms return early.
     */
    override fun initListener() {
        // 600ms 内忽略重复点击
        var isRecentlyClicked = false
        mBinding.tvBackgroundSetting.setOnClickListener {
            MainScope().launch {
                if (isRecentlyClicked) return@launch
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent()
                    val packageName = packageName
                    val pm = getSystemService(POWER_SERVICE) as PowerManager
                    // The system exemption request opens only while the app is still subject to
                    // battery optimization; once exempt, or below API 23, tapping does nothing
                    // visible.
                    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                        intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }
                }
                isRecentlyClicked = true
                delay(600)
                isRecentlyClicked = false
            }
        }
        var isRecentlyClicked1 = false
        mBinding.tvFloatPermission.setOnClickListener {
            MainScope().launch {
                if (isRecentlyClicked1) return@launch
                if (!OverlayPermissionUtil.canDrawOverlays(this@DesktopSettingActivity)) {
                    requestOverlayPermission(this@DesktopSettingActivity)
                }
                isRecentlyClicked1 = true
                delay(600)
                isRecentlyClicked1 = false
            }
        }
        // 开关浮窗
        var isRecentlyClicked2 = false
        mBinding.ivSwitchDesktop.setOnClickListener {
            MainScope().launch {
                if (isRecentlyClicked2) return@launch
                // Turning off clears the flag, stops the service, then removes any views still
                // held by the floating window manager; the safe call covers a null instance.
                if (DesktopService.isStarted()) {
                    DesktopService.setStarted(false)
                    //执行关闭浮窗操作
                    val intent = Intent(this@DesktopSettingActivity, DesktopService::class.java)
                    stopService(intent)
                    val instance = FloatWindowManager.getInstance(this@DesktopSettingActivity)
                    instance?.removeAllViews()
                } else {
                    // Starting needs overlay permission; without it the flag stays false and the
                    // permission screen opens instead.
                    if (OverlayPermissionUtil.canDrawOverlays(this@DesktopSettingActivity)) {
                        DesktopService.setStarted(true)
                        //执行开启浮窗操作
                        val intent = Intent(this@DesktopSettingActivity, DesktopService::class.java)
                        startService(intent)
                    } else {
                        requestOverlayPermission(this@DesktopSettingActivity)
                    }
                }
                // The switch mirrors the service flag rather than toggling itself, so it stays
                // correct in every branch, including the permission-denied one.
                mBinding.ivSwitchDesktop.isSelected = DesktopService.isStarted()
                isRecentlyClicked2 = true
                delay(600)
                isRecentlyClicked2 = false
            }
        }
    }

    /**
     * 请求悬浮窗权限
     */
    private fun requestOverlayPermission(context: Context) {
        // Below API 23 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.packageName)
            )
            // The result comes back through onActivityResult under OVERLAY_REQUEST_CODE.
            startActivityForResult(intent, OVERLAY_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OVERLAY_REQUEST_CODE) {
            // Without permission the button stays enabled and selected and shows the prompt text;
            // once granted it becomes disabled and unselected and shows the granted text.
            mBinding.tvFloatPermission.isEnabled = !OverlayPermissionUtil.canDrawOverlays(this)
            mBinding.tvFloatPermission.isSelected = mBinding.tvFloatPermission.isEnabled
            if (mBinding.tvFloatPermission.isSelected) {
                mBinding.tvFloatPermission.text = "去开启"
            } else {
                mBinding.tvFloatPermission.text = "已开启"
            }
        }
    }

    private fun setupVideoBackground() {
        // Any failure while copying or configuring is swallowed, leaving the view without a
        // source. The error listener returns true so playback errors count as handled.
        try {
            // 复制assets中的资源到文件系统
            val videoFile = copyAssetToFile("desktop.mp4")
            // 创建MediaController并关联VideoView
            val mediaController = MediaController(this)
            mediaController.setAnchorView(mBinding.videoView)
            mBinding.videoView.setMediaController(mediaController)
            // 设置视频源
            mBinding.videoView.setVideoURI(Uri.fromFile(videoFile))
            mBinding.videoView.requestFocus()
            // Playback starts only once the player is prepared, not directly after setVideoURI.
            mBinding.videoView.setOnPreparedListener { mediaPlayer ->
                mBinding.videoView.start() // 开始播放
            }
            // 添加错误处理
            mBinding.videoView.setOnErrorListener { _, _, _ ->
                true // 已处理错误
            }
        } catch (e: Exception) {
        }
    }
    /**
     * 将assets中的文件复制到内部存储
     */
    private fun copyAssetToFile(assetPath: String): File {
        // Writes under filesDir with the same relative name, overwriting any earlier copy. Only
        // positive counts are written, and read returns -1 at end of stream, which ends the loop.
        val inputStream: InputStream = this.assets.open(assetPath)
        val fileName = assetPath
        val file = File(this.filesDir, fileName)
        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var read: Int
        while (inputStream.read(buffer).also { read = it } > 0) {
            outputStream.write(buffer, 0, read)
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
        return file
    }

    override fun getViewBinding(): ActivityDesktopSettingBinding {
        return ActivityDesktopSettingBinding.inflate(layoutInflater)
    }

    /**
     * Permission and exemption are granted in other activities, so every state is re-read when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        refreshSwitchState()
    }

    private fun refreshSwitchState() {
        // Matches the text logic in onActivityResult but leaves isEnabled untouched.
        mBinding.tvFloatPermission.isSelected = !OverlayPermissionUtil.canDrawOverlays(this)
        if (mBinding.tvFloatPermission.isSelected) {
            mBinding.tvFloatPermission.text = "去开启"
        } else {
            mBinding.tvFloatPermission.text = "已开启"
        }
        mBinding.ivSwitchDesktop.isSelected = DesktopService.isStarted()
        // Starts true, so below API 23 the background button shows selected. On newer systems it
        // turns false only once the app is exempt from battery optimization.
        var isBatteryWhiteList = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            if (pm.isIgnoringBatteryOptimizations(packageName)) {
                isBatteryWhiteList = false
            }
        }
        mBinding.tvBackgroundSetting.isSelected = isBatteryWhiteList
    }

    private fun loadBannerAd() {
        // Skipped unless ItemRegistry reports item 11 visible. The same id supplies the sort order
        // and the last argument.
        if (!ItemRegistry.isVisible(11)) return
        // Width is the full screen width and height is width / 6.4; a 1080-pixel screen gives
        // 168.75, truncated to 168.
        AdDispatcher.showSplashAd(
            this@DesktopSettingActivity,
            mBinding.flBannerAd,
            object : AdRewardListener {
                override fun onRewardVerify() {
                    // Only reward verification acts, hiding the banner container; the click, show
                    // and error callbacks do nothing.
                    mBinding.flBannerAd.visibility = View.GONE
                }

                override fun onAdClicked() {
                }

                override fun onAdShow() {
                }

                override fun onError(msg: String) {
                }
            },
            ItemRegistry.getSortOrder(11),
            ScreenUtils.screenWidth,
            0,
            (ScreenUtils.screenWidth / 6.4f).toInt(),
            11
        )
    }

    /**
     * 显示登录界面
     */
    fun showLoginDialog(loginType: Int, needShowBack: Boolean) {
        // Confirm restarts login with the same callbacks; its fallback reopens this dialog with
        // the original arguments. The loading callbacks drive the activity's own loading
        // indicator.
        DialogHelper.show(LoginDialog(loginType, needShowBack).apply {
            setOnShowLoading { showLoading() }
            setOnHideLoading { hideLoading() }
            setOnConfirm {
                AuthLoginHelper.startLogin(this@DesktopSettingActivity,
                    { publicKey -> viewModel.oneKeyLogin(publicKey) },
                    {
                        showLoginDialog(loginType, needShowBack)})
            }
        }, this)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the overlay permission screen.
         */
        const val OVERLAY_REQUEST_CODE = 10001
    }
}
