/*
 * Drives a settings screen for the floating desktop pet, covering battery-optimisation exemption,
 * overlay permission, usage-access toggling, starting and stopping DesktopService, and choosing
 * the pet icon. initListener wires the tap handlers, and each one runs in a MainScope coroutine
 * guarded by its own 600 ms flag. onResume re-reads system permissions and DesktopService flags so
 * the views match any change made in system settings. Overlay requests return through
 * onActivityResult under OVERLAY_REQUEST_CODE. Picking an icon writes
 * BaseApplication.floatIconResId and posts a ResourceChangedEvent, while VIP icons below level 3
 * route to login or a VIP dialog.
 */
package com.miririo.mod_main.module.auto_bill.fragment

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import event.EventBus
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.DesktopIconBean
import com.miririo.mod_main.databinding.FragmentFloatBollBinding
import com.miririo.mod_main.module.desktop.DesktopIconChoiceAdapter
import com.miririo.mod_main.module.dialog.DialogVipLevelOpenDialog
import com.miririo.mod_main.module.login.LoginDialog
import com.miririo.mod_main.module.main.mine.MineViewModel
import com.miririo.mod_main.service.DesktopService
import dialog.DialogHelper
import event.ResourceChangedEvent
import image.ImageLoader
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.AuthLoginHelper
import overlay2.FloatingViewManager
import app.ui.util.PermissionUtils
import app.route.RouteNavigator
import app.user.session.UserSessionManager

class FloatBollFragment : BaseMvvmFragment<FragmentFloatBollBinding, MineViewModel>() {

    override fun initData() {}
    override fun getLayout() = R.layout.fragment_float_boll

    override fun onResume2() {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentFloatBollBinding = FragmentFloatBollBinding.inflate(inflater, container, false)

    /**
     * Each flag is a local captured by its click lambda, so it lives as long as the listener. Taps
     * only schedule coroutines on the main dispatcher. The first coroutine sets the flag before
     * suspending in delay, so any tap whose coroutine runs within the next 600 ms returns early.
     */
    override fun initListener() {
        // 防重复点击：每次点击后 600ms 内不再响应
        var isVideoFullScreenClicked = false
        mBinding.tvVideoFullScreen.setOnClickListener {
            MainScope().launch {
                if (isVideoFullScreenClicked) return@launch
                val bundle = Bundle()
                bundle.putBoolean("isFromAssets", true)
                bundle.putString("url", "desktop.mp4")
                bundle.putString("title", "桌宠教程")
                RouteNavigator.navigate("/home/VideoPlayActivity", bundle)
                isVideoFullScreenClicked = true
                delay(600L)
                isVideoFullScreenClicked = false
            }
        }
        var isBackgroundSettingClicked = false
        mBinding.tvBackgroundSetting.setOnClickListener {
            MainScope().launch {
                if (isBackgroundSettingClicked) return@launch
                // 电量管理
                if (Build.VERSION.SDK_INT >= 23) {
                    val intent = Intent()
                    val packageName = requireActivity().packageName
                    val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
                    // The system exemption prompt opens only while the app is still optimised;
                    // once exempt, the tap has no visible effect. The selected state is updated
                    // later by refreshSwitchStates in onResume.
                    if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }
                }
                isBackgroundSettingClicked = true
                delay(600L)
                isBackgroundSettingClicked = false
            }
        }
        var isFloatPermissionClicked = false
        mBinding.tvFloatPermission.setOnClickListener {
            MainScope().launch {
                if (isFloatPermissionClicked) return@launch
                // 浮窗权限
                val context = requireActivity()
                // When overlay permission is already granted, nothing is requested; the label is
                // updated by onActivityResult or onResume.
                if (!PermissionUtils.canDrawOverlays(context)) {
                    requestOverlayPermission(context)
                }
                isFloatPermissionClicked = true
                delay(600L)
                isFloatPermissionClicked = false
            }
        }
        var isDesktopSettingClicked = false
        mBinding.ivDesktopSetting.setOnClickListener {
            MainScope().launch {
                if (isDesktopSettingClicked) return@launch
                val context = requireContext()
                // Without usage access the tap only opens the system settings list. With access it
                // flips the DesktopService flag and mirrors it, for example false becomes true and
                // the icon becomes selected.
                if (!hasUsageStatsPermission(context)) {
                    val usageAccessIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    startActivity(usageAccessIntent)
                } else {
                    DesktopService.setUsageStatsAvailable(!DesktopService.isUsageStatsAvailable())
                    mBinding.ivDesktopSetting.isSelected = DesktopService.isUsageStatsAvailable()
                }
                isDesktopSettingClicked = true
                delay(600L)
                isDesktopSettingClicked = false
            }
        }
        var isSwitchDesktopClicked = false
        mBinding.ivSwitchDesktop.setOnClickListener {
            MainScope().launch {
                if (isSwitchDesktopClicked) return@launch
                // 桌宠开关
                if (DesktopService.isStarted()) {
                    DesktopService.setStarted(false)
                    val intent = Intent(requireActivity(), DesktopService::class.java)
                    requireActivity().stopService(intent)
                    FloatingViewManager.getInstance(requireActivity())?.removeAllViews()
                } else {
                    val context = requireActivity()
                    // The service starts only with overlay permission. Otherwise the flag stays
                    // false, so the switch at the next step stays unselected until the user
                    // returns and taps again.
                    if (PermissionUtils.canDrawOverlays(context)) {
                        DesktopService.setStarted(true)
                        val intent = Intent(requireActivity(), DesktopService::class.java)
                        requireActivity().startService(intent)
                    } else {
                        requestOverlayPermission(context)
                    }
                }
                // Reads the flag back after either branch, so the switch shows the actual started
                // state rather than the tap.
                mBinding.ivSwitchDesktop.isSelected = DesktopService.isStarted()
                isSwitchDesktopClicked = true
                delay(600L)
                isSwitchDesktopClicked = false
            }
        }
    }

    /**
     * Copies the asset into filesDir under the same name, overwriting any earlier copy, in
     * 1024-byte chunks. read returns -1 at end of stream, which ends the loop. A missing asset
     * makes open throw; loadTeacherVideo catches that.
     */
    fun copyAssetToFile(fileName: String): File {
        val assetManager = requireActivity().assets
        val inputStream = assetManager.open(fileName)
        val outFile = File(requireActivity().filesDir, fileName)
        val outputStream = FileOutputStream(outFile)
        val buffer = ByteArray(1024)
        var length: Int
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }

        outputStream.flush()
        outputStream.close()
        inputStream.close()
        return outFile
    }

    /**
     * The icon grid and tutorial preview are built here rather than in initData, so they are
     * rebuilt whenever the base class calls this hook.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        setupDesktopIcons()
        loadTeacherVideo()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OVERLAY_REQUEST_CODE) {
            mBinding.tvFloatPermission.isEnabled = !PermissionUtils.canDrawOverlays(requireActivity())
            mBinding.tvFloatPermission.isSelected = mBinding.tvFloatPermission.isEnabled
            if (mBinding.tvFloatPermission.isSelected) {
                mBinding.tvFloatPermission.text = "去开启"
            } else {
                mBinding.tvFloatPermission.text = "已开启"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from any of the system settings screens opened by the handlers lands here, so
        // every indicator is re-read.
        refreshSwitchStates()
    }

    /**
     * Checks the usage-stats app op for this app's own uid and package without throwing. Only
     * MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED are treated as not granted.
     */
    private fun hasUsageStatsPermission(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Three styles are offered; only the first is free, and the other two are marked VIP.
     */
    private fun setupDesktopIcons() {
        // 几种桌面图标样式
        val icons = arrayListOf(
            DesktopIconBean(R.drawable.desktop_icon_1, 1, false),
            DesktopIconBean(R.drawable.desktop_icon_2, 2, true),
            DesktopIconBean(R.drawable.desktop_icon_3, 3, true),
        )
        val adapter = DesktopIconChoiceAdapter()
        // 设置适配器给 RecyclerView
        mBinding.rvList.apply {
            this.adapter = adapter
            layoutManager =
                GridLayoutManager(context, 3)
        }
        // A value of 0 means no icon chosen yet, so the first style becomes the default. Otherwise
        // the stored id is matched by position, for example desktop_icon_3 selects index 2. An id
        // matching none leaves the adapter's own default selection.
        if (BaseApplication.floatIconResId != 0) {
            icons.size.let {
                for (i in 0 until icons.size) {
                    if (icons[i].resId == BaseApplication.floatIconResId) {
                        adapter.selectedPosition = i
                    }
                }
            }
        } else {
            BaseApplication.floatIconResId = icons[0].resId
        }
        adapter.setList(icons)
        // Level 3 or above may pick any icon. Lower levels may pick only non-VIP ones, and both
        // paths apply a choice the same way: store the id, move the selection, redraw and
        // broadcast.
        adapter.setOnItemClickListener { _, _, position ->
            if (UserSessionManager.getCurrentUser().level >= 3) {
                BaseApplication.floatIconResId = adapter.getItem(position).resId
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                // 发送桌面图标变更事件
                EventBus.post(ResourceChangedEvent(BaseApplication.floatIconResId))
            } else {
                if (adapter.getItem(position).isVip) {
                    showToast("该图标为专属桌面猪，需V3及以上会员才能使用")
                    // A logged-out user is sent to login, where the phone callback runs
                    // oneKeyLogin and the other callback opens LoginDialog with the back option
                    // shown only when isMember is 1. A logged-in user gets the VIP upgrade dialog
                    // instead.
                    if (!UserSessionManager.isLoggedIn()) {
                        AuthLoginHelper.startLogin(
                            requireActivity(),
                            { phone -> viewModel.oneKeyLogin(phone) },
                            { isMember -> showLoginDialog(0, (isMember == 1)) })
                    } else {
                        showVipDialog("V3及以上")
                    }
                } else {
                    BaseApplication.floatIconResId = adapter.getItem(position).resId
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    // 发送桌面图标变更事件
                    EventBus.post(ResourceChangedEvent(BaseApplication.floatIconResId))
                }
            }
        }
    }

    /**
     * For the permission label and the battery row, selected means action is still needed. For the
     * two switches, selected means on. Below API 23 the battery row stays selected.
     */
    private fun refreshSwitchStates() {
        mBinding.tvFloatPermission.isSelected = !PermissionUtils.canDrawOverlays(requireActivity())
        if (mBinding.tvFloatPermission.isSelected) {
            mBinding.tvFloatPermission.text = "去开启"
        } else {
            mBinding.tvFloatPermission.text = "已开启"
        }
        mBinding.ivSwitchDesktop.isSelected = DesktopService.isStarted()
        mBinding.ivDesktopSetting.isSelected = DesktopService.isUsageStatsAvailable()

        // 电量管理状态
        var isSelected = true
        if (Build.VERSION.SDK_INT >= 23) {
            val packageName: String = requireActivity().packageName
            val pm: PowerManager =
                requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
            isSelected = !pm.isIgnoringBatteryOptimizations(packageName)
        }
        mBinding.tvBackgroundSetting.isSelected = isSelected
    }

    /**
     * Copies the bundled tutorial video on every call and hands the file path to ImageLoader for
     * ivTeacher. Any failure is swallowed and leaves the view as it was.
     */
    private fun loadTeacherVideo() {
        try {
            val videoFile = copyAssetToFile("desktop.mp4")
            ImageLoader.load(mBinding.ivTeacher, videoFile.path)
        } catch (_: Exception) {
        }
    }

    /**
     * Below Android M overlay permission cannot be requested this way, so nothing happens.
     * Otherwise the result comes back through onActivityResult.
     */
    private fun requestOverlayPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            startActivityForResult(intent, OVERLAY_REQUEST_CODE)
        }
    }

    /**
     * Confirming restarts the login flow with the same callbacks. The second callback reopens this
     * dialog with the original arguments, so the user can retry.
     */
    private fun showLoginDialog(loginType: Int, isNeedShowBack: Boolean) {
        val dialog = LoginDialog(loginType, isNeedShowBack)
        dialog.setOnShowLoading { showLoading() }
        dialog.setOnHideLoading { hideLoading() }
        dialog.setOnConfirm {
            AuthLoginHelper.startLogin(
                requireActivity(),
                { phone -> viewModel.oneKeyLogin(phone) },
                { showLoginDialog(loginType, isNeedShowBack) })
        }
        DialogHelper.show(dialog, this)
    }

    /**
     * The level text becomes the dialog message. Its result callback starts the same login flow
     * used for logged-out users.
     */
    private fun showVipDialog(level: String) {
        val dialog = DialogVipLevelOpenDialog()
        dialog.message = level
        dialog.vipResource = 5
        dialog.resultCallback = {
            AuthLoginHelper.startLogin(requireActivity(),
                { phone -> viewModel.oneKeyLogin(phone) },
                { isMember -> showLoginDialog(0, (isMember == 1)) })
        }
        DialogHelper.show(dialog, this)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the overlay permission screen.
         */
        const val OVERLAY_REQUEST_CODE = 10001
    }
}
