/*
 * Base fragment that inflates one root view per instance, runs a fixed chain of setup hooks once
 * the activity is created, and offers shared loading-dialog, toast, text and navigation helpers.
 * onCreateView caches the root view and its context. onActivityCreated builds the dialog and calls
 * the hooks in order. Both onActivityCreated and onResume pass through onVisible, which fires
 * lazyLoadData at most once. onDestroy unregisters the event bus and drops the dialog.
 */
package com.miririo.mod_base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import dialog.LoadingDialog
import event.EventBus as EventBusHelper
import app.ui.base.BaseView
import app.ui.base.LifecycleListener
import app.util.ToastUtils

/**
 * Fragment基类
 */
abstract class BaseFragment : Fragment(), BaseView, LifecycleListener {

    private var mContext: Context? = null

    private var mDialog: LoadingDialog? = null
    /**
     * Kept across view recreation, so createView runs once per fragment instance and later
     * onCreateView calls return this same view.
     */
    private var mRootView: View? = null
    /**
     * Cleared after the first lazyLoadData call, so lazy loading happens once per instance.
     */
    private var isFirst = true

    abstract fun getLayout(): Int

    //region   生命周期
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mRootView == null) {
            mRootView = createView(inflater, container, savedInstanceState)
        }
        mContext = mRootView?.context
        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mDialog?.dismiss()
        // Any earlier dialog is dismissed before a new one replaces it, so repeated calls leave
        // only one live dialog.
        mDialog = LoadingDialog(requireContext())
        // The hooks run in this order, so later ones such as initResponseListener and initData can
        // rely on the presenter or view model set up before them.
        initEventBus()
        initConfig()
        initParams()
        initTitleBar()
        setupPresenterOrViewModel()
        initView(savedInstanceState)
        onRestoreState(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
        onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
        onResume2()
    }

    override fun onDestroy() {
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        if (mDialog != null) {
            mDialog?.dismiss()
            mDialog = null
        }
        super.onDestroy()
    }
    //endregion

    override fun initEventBus() {
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
    }

    override fun useEventBus(): Boolean {
        return super.useEventBus()
    }

    /**
     * 处理界面可见事件，用于懒加载
     */
    private fun onVisible() {
        // Requires exactly STARTED, so a call in any other state does nothing and leaves isFirst
        // set for a later call.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {//lifecycle处于STARTED状态
            if (isFirst) {
                lazyLoadData()
                isFirst = false
            }
        }
    }

    open fun lazyLoadData() {
        //用于Fragment懒加载
    }

    /**
     * 设置需要默认创建的Presenter
     */
    open fun setupPresenterOrViewModel() {

    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        //do inflate xml
        return inflater.inflate(getLayout(), container, false)
    }

    //region
    //统一进度框
    override fun showLoading() {
        mDialog?.show()
    }
    override fun showLoading(msg: String) {
        mDialog?.show()
    }
    override fun hideLoading() {
        mDialog?.dismiss()
    }


    override fun showToast(msg: String, duration: Int) {
        ToastUtils.showToast(msg, duration)
    }
    override fun showToast(msgRes: Int, duration: Int) {
        ToastUtils.showToast(resources.getString(msgRes), duration)
    }
    //endregion
    val actContext: Activity?
        get() = activity

    override fun <T : TextView> getString(t: T): String {
        // Trims characters up to and including space, such as tabs and newlines, from both ends;
        // two spaces, then ab, then a newline gives ab.
        return t.text.toString().trim { it <= ' ' }
    }

    fun startActivity(mClass: Class<*>) {
        // Throws if called before onCreateView has set mContext.
        mContext!!.startActivity(Intent(mContext, mClass))
    }
}
