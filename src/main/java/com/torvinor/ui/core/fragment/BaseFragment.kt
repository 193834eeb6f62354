/*
 * Fragment base that splits creation into argument, data, view and listener hooks and tracks
 * visibility from two sources: setUserVisibleHint and onHiddenChanged. Flags record whether the
 * view exists and whether the one-time first-visible and lazy-load hooks have fired. A visibility
 * hint that arrives before the view is created is replayed from onViewCreated.
 */
package com.torvinor.ui.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * # 碎片基类
 */
@Deprecated("2021年9月份后删除，请使用BaseFragmentV2")
abstract class BaseFragment : Fragment() {

    /**
     * Holds the last hint given to setUserVisibleHint, so onViewCreated can replay it.
     */
    private var userVisible = false
    /**
     * Set after onFirstVisible and never cleared, so that hook fires once per fragment instance
     * even if the view is destroyed and rebuilt.
     */
    private var lazyLoaded = false
    private var hiddenLoaded = false
    private var viewCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A custom view takes precedence. Otherwise the layout's root is cast to ViewGroup, so it
        // must be one, and -1 returns no view.
        return createContentView() ?: run {
            if (getContentLayoutId() != -1) {
                LayoutInflater.from(
                        activity
                ).inflate(getContentLayoutId(), container, false) as ViewGroup
            } else {
                null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only viewCreated is reset, so hooks gated on it stay quiet until the next view exists,
        // while the one-time flags keep their values.
        viewCreated = false
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!viewCreated) return
        // The first change to shown after the view exists calls onLazyLoad alone, and later
        // changes call onHiddenStateChanged. For example, hide then show gives
        // onHiddenStateChanged(false) and then onLazyLoad, because hiding first does not set
        // hiddenLoaded.
        if (!hiddenLoaded && !hidden) {
            onLazyLoad()
            hiddenLoaded = true
        } else {
            onHiddenStateChanged(!hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(savedInstanceState)
        setupListeners(savedInstanceState)
        viewCreated = true
        onUserVisibleChanged(userVisible)
        if (userVisible && !lazyLoaded) {
            onFirstVisible()
            lazyLoaded = true
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // The hint is stored even without a view, and callbacks wait until onViewCreated replays
        // it.
        if (!viewCreated) return
        onUserVisibleChanged(isVisibleToUser)
        if (userVisible && !lazyLoaded) {
            onFirstVisible()
            lazyLoaded = true
        }
    }

    /**
     *  注册视图事件,复写该方法
     *  # 在[onViewCreated]中[initViews]之后回调
     */
    open fun setupListeners(savedInstanceState: Bundle?) {

    }

    /**
     *  初始化视图业务,复写该方法
     */
    open fun initViews(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化逻辑数据
     */
    open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * ### 初始化参数
     *  - 父：[Fragment].[setArguments],
     *  - 子：[Fragment].[getArguments]
     */
    open fun initArguments(savedInstanceState: Bundle?) {

    }

    /**
     * 给layoutId
     */
    @LayoutRes
    open fun getContentLayoutId(): Int {
        return -1
    }

    /**
     * 自定义内容视图，优先级高于[getContentLayoutId]
     * [@return] 返回null时使用[getContentLayoutId]加载布局
     */
    open fun createContentView(): ViewGroup? {
        return null
    }

    /**
     * 是否创建好了view体系
     */
    fun isViewCreated(): Boolean {
        return viewCreated
    }

    /**
     * 当第一次显示时会优先被执行的方法
     */
    open fun onFirstVisible() {

    }

    /**
     * 当用户可见性发生变化时会被立刻触发的方法
     */
    open fun onUserVisibleChanged(visible: Boolean) {

    }

    /**
     * 第一次从隐藏变为显示时回调
     */
    open fun onLazyLoad() {

    }

    /**
     * 当fragment是否隐藏发生变化时会被立刻触发的方法
     */
    open fun onHiddenStateChanged(visible: Boolean) {

    }
}
