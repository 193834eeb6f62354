/*
 * Base activity that fixes the order of set-up steps for every screen: theme and status bar, then
 * the subclass's view binding, then title-bar wiring, the loading dialog, event-bus registration,
 * and the BaseView init hooks. Title-bar views are found by resource name at runtime, so a layout
 * without those ids leaves them null and the title setters do nothing. The single loading dialog
 * is created in onCreate and released in onDestroy, and showLoading/hideLoading are no-ops while
 * the activity is finishing. onDestroy undoes the event-bus registration, and any switch between
 * light and night mode recreates the activity.
 */
package com.miririo.mod_base.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.base.BaseView
import app.ui.base.LifecycleListener
import dialog.LoadingDialog
import event.EventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.util.getLightThemeRes
import app.ui.util.initLazyProvider
import app.util.ToastUtils
import app.ui.window.StatusBarHelper

abstract class BaseActivity : AppCompatActivity(), BaseView, LifecycleListener {

    /**
     * Stays null until onCreate and again after onDestroy, so the show and dismiss calls use safe
     * calls.
     */
    private var mDialog: LoadingDialog? = null
    var mTvToolbarTitle: TextView? = null
    var flBack: FrameLayout? = null
    var flCommonTitle: FrameLayout? = null

    private fun initLanguage() {
    }

    private fun onCreateAfter() {
        resources.configuration
    }

    /**
     * Must run after setViewBinding, because the views are looked up in the content view that it
     * sets.
     */
    private fun initTitleView() {
        flBack = findViewById(getIdentifier("fl_back"))
        mTvToolbarTitle = findViewById(getIdentifier("tv_title"))
        flCommonTitle = findViewById(getIdentifier("fl_common_title"))
        flBack?.let { back ->
            // further clicks are ignored for 600 ms after one is handled
            var isSingleClick = false
            // Each click launches a new coroutine on the main thread, so the flag is only touched
            // from one thread. A second click within 600 ms returns without calling finish again.
            back.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    finish()
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }
    }

    /**
     * The theme has to be set before super.onCreate inflates anything, or it would not apply to
     * this activity's views.
     */
    private fun onCreateBefore() {
        setTheme(getLightThemeRes())
        StatusBarHelper.makeStatusBarTransparent(window)
        StatusBarHelper.setLightStatusBar(window)
        initLazyProvider()
    }

    override fun <T : TextView> getString(t: T): String {
        // Strips leading and trailing characters whose code is at most a space, which includes
        // control characters and plain spaces.
        return t.text.toString().trim { it <= ' ' }
    }

    override fun hideLoading() {
        if (isFinishing) return
        mDialog?.dismiss()
    }

    override fun initEventBus() {
        if (useEventBus()) {
            EventBus.register(this)
        }
    }

    /**
     * Unregisters only when useEventBus() returned true, mirroring initEventBus. Dismissing the
     * dialog here keeps it from outliving its window.
     */
    override fun onDestroy() {
        if (useEventBus()) {
            EventBus.unregister(this)
        }

        // The dialog is dismissed and the reference dropped.
        if (null != mDialog) {
            mDialog?.dismiss()
            mDialog = null
        }
        super.onDestroy()
    }


    /**
     * 设置为h5标题
     */
    open fun setH5Title(title: String) {
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle?.text = title
        }
    }

    /**
     * 设置标题
     */
    open fun setTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle?.text = title
        }
    }

    override fun showLoading() {
        if (isFinishing) return
        mDialog?.show()
    }

    override fun showToast(msg: String, duration: Int) {
        ToastUtils.showToast(msg, duration)
    }

    override fun showToast(msgId: Int, duration: Int) {
        ToastUtils.showToast(resources.getString(msgId), duration)
    }

    override fun showLoading(msg: String) {
        if (isFinishing) return
        mDialog?.show()
    }

    abstract fun setViewBinding()

    open fun setupPresenterOrViewModel() {}

    /**
     * Resolves a view id by its name in this app's package and returns 0 when no such id exists.
     */
    fun getIdentifier(id: String): Int {
        return resources.getIdentifier(id, "id", packageName)
    }

    open fun setTitleBg(color: Int) {
        // Expects a color resource id, which is resolved through resources, not a raw ARGB value.
        this.flCommonTitle?.setBackgroundColor(resources.getColor(color))
    }

    /**
     * The order matters. The dialog is created before initEventBus and the init hooks so they can
     * call showLoading. onRestoreState runs after setupPresenterOrViewModel, and initData runs
     * last before onResume2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBefore()
        super.onCreate(savedInstanceState)
        setViewBinding()
        onCreateAfter()
        initLanguage()
        initTitleView()
        mDialog = LoadingDialog(this)
        initEventBus()

        initParams()
        initView()
        setupPresenterOrViewModel()
        onRestoreState(savedInstanceState)
        initListener()
        initViewListener()
        initResponseListener()
        initData()
        onResume2()
    }

    fun startActivity(mClass: Class<*>){
        startActivity(Intent(this, mClass))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night bits of uiMode are compared. UI_MODE_NIGHT_UNDEFINED matches neither
        // branch and does not recreate.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> { // Night mode is not active, we're using the light theme
                recreate()
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, we're using dark theme
                recreate()
            }
        }
    }

    /**
     * Uses BaseView's default answer, which both initEventBus and onDestroy read.
     */
    override fun useEventBus(): Boolean = super<BaseView>.useEventBus()
}
