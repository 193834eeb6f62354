/*
 * Screen for choosing which of three data items each of two notification slots shows, plus a
 * shortcut to the system notification settings. initParams fills dataList and resets out-of-range
 * stored slot types. initView then labels both slots by indexing dataList with those stored types,
 * so it depends on initParams having run first. Tapping a slot opens NotificationDataChoiceDialog
 * with this same list; after a choice the slot label is refreshed and RefreshEvent(1) is posted.
 * onResume posts the same event whenever notifications are enabled.
 */
package com.miririo.mod_main.module.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import event.EventBus as EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.bean.NotificationDataBean
import com.miririo.mod_main.databinding.ActivityNotificationConfigBinding
import dialog.DialogHelper
import event.RefreshEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.user.session.UserSessionManager

@Route(path = "/home/NotificationConfigActivity")
class NotificationConfigActivity : BaseViewMvvmActivity<ActivityNotificationConfigBinding, BaseViewModel>() {

    /**
     * Each bean's position in this list equals its type (0, 1, 2), and showDataName uses the
     * stored type directly as the index.
     */
    private var dataList = ArrayList<NotificationDataBean>()

    // 显示所选数据的名称，type 为通知栏数据位置
    private fun showDataName(type: Int, tv: TextView) {
        // A type of 1 reads slot 1's setting, and any other value reads slot 2's. For example, a
        // stored type of 2 selects dataList[2], labelled "今日支出". The lookup needs the stored value
        // to be within 0..2.
        val dataType = if (type == 1) UserSessionManager.getUserSettings().getNotificationData1Type() else UserSessionManager.getUserSettings().getNotificationData2Type()
        tv.text = dataList[dataType].getName()
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // Both branches use the same action but pass different extras: on API 26 and above the
        // package goes under the platform extra key, and below that under "app_package" together
        // with the app uid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", this.packageName)
        } else  //android8系统以下
        {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", this.packageName)
            intent.putExtra("app_uid", this.applicationInfo.uid)
        }
        this.startActivity(intent)
    }

    private fun showDataChoice(type: Int) {
        val dialog = NotificationDataChoiceDialog()
        dialog.dataList = dataList
        dialog.choiceMode = type
        // The slot's stored type is read again here, so the label shows whatever value is saved
        // when the dialog calls back. The event is posted after the label is refreshed.
        dialog.onItemChosen = {
            if (type == 1) showDataName(1, mBinding.tvData1) else showDataName(2, mBinding.tvData2)
            // 发送刷新事件
            EventDispatcher.post(RefreshEvent(1))
        }
        DialogHelper.show(dialog, this)
    }

    // Runs before initView, which shows the names from dataList.
    override fun initParams() {
        // Clearing first keeps entries from being added twice if initParams runs again.
        dataList.clear()

        dataList.add(NotificationDataBean(0, "不展示数据"))
        dataList.add(NotificationDataBean(1, "今日收入"))
        dataList.add(NotificationDataBean(2, "今日支出"))


        // 获取用户设置
        val userSettings = UserSessionManager.getUserSettings()
        val type1 = userSettings.getNotificationData1Type()
        val type2 = userSettings.getNotificationData2Type()
        // Stored values above 2 have no entry in dataList, so they are reset to each slot's
        // default. For example, a stored 5 becomes 1 for slot 1 and 2 for slot 2.
        if (type1 > 2) userSettings.setNotificationData1Type(1)
        if (type2 > 2) userSettings.setNotificationData2Type(2)
    }

    override fun initListener() {
        // 防止重复点击：点击后 600 毫秒内忽略再次点击
        var isSingleClick1 = false
        mBinding.cvData1.setOnClickListener {
            MainScope().launch {
                if (isSingleClick1) return@launch
                showDataChoice(1)
                isSingleClick1 = true
                delay(600L)
                isSingleClick1 = false
            }
        }
        var isSingleClick2 = false
        mBinding.cvData2.setOnClickListener {
            MainScope().launch {
                if (isSingleClick2) return@launch
                showDataChoice(2)
                isSingleClick2 = true
                delay(600L)
                isSingleClick2 = false
            }
        }
        var isSingleClick3 = false
        mBinding.cvNotification.setOnClickListener {
            MainScope().launch {
                if (isSingleClick3) return@launch
                openNotificationSettings()
                isSingleClick3 = true
                delay(600L)
                isSingleClick3 = false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("通知栏配置")

        mBinding.run {
            showDataName(1, tvData1)
            showDataName(2, tvData2)
        }
    }

    override fun onResume() {
        super.onResume()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // areNotificationsEnabled exists only from API 24, so on older versions no event is posted
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 通知权限可用时发送刷新事件
            if (manager.areNotificationsEnabled()) EventDispatcher.post(RefreshEvent(1))
        }
    }

    fun initObserver() {

    }

    override fun getViewBinding(): ActivityNotificationConfigBinding =
        ActivityNotificationConfigBinding.inflate(layoutInflater)
}
