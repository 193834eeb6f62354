/*
 * Base activity that drives onCreate through a fixed chain of open hooks and picks its content
 * from either a supplied view or a layout id. beforeSuperCreate runs before the platform onCreate,
 * and initData and initFeatures run after it. The content is set next, followed by onContentReady
 * and onFinishCreate, so subclasses override only the steps they need.
 */
package com.torvinor.ui.core.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * # 所有activity的基类
 * - 内容视图优先使用[getContentView] -> [ViewGroup?]，其次使用[getContentLayoutId] -> [Int]
 */
@Deprecated("2021年9月份后删除，请使用BaseFragmentV2")
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        initData(savedInstanceState)
        initFeatures(savedInstanceState)
        //设置内容，内容视图>内容layoutId>，设置后就是已经把customView加载到rootView上了
        if (getContentView() != null) {
            setContentView(getContentView())
        } else if (getContentLayoutId() != -1) {
            setContentView(getContentLayoutId())
        }
        onContentReady(savedInstanceState)
        onFinishCreate(savedInstanceState)
    }

    /**
     * 在onCreate走完时回调
     */
    open fun onFinishCreate(savedInstanceState: Bundle?) {

    }

    /**
     * 在setContentView()之后回调
     */
    open fun onContentReady(savedInstanceState: Bundle?) {

    }

    /**
     * 在它的父类的[onCreate]回调前回调
     */
    open fun beforeSuperCreate(savedInstanceState: Bundle?) {

    }

    /**
     * 在[initData]之后、设置内容视图之前回调
     */
    open fun initFeatures(savedInstanceState: Bundle?) {

    }

    /**
     * 在父类的[onCreate]之后、[initFeatures]之前回调
     */
    open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Returns the framework content container, which holds whatever setContentView attached.
     */
    open fun getContentRoot(): ViewGroup {
        val decorView = window.decorView
        return decorView.findViewById(android.R.id.content)
    }

    /**
     * 给layoutId 优先级低于[getContentView]
     */
    @LayoutRes
    open fun getContentLayoutId(): Int {
        // -1 is the "no layout" marker that onCreate checks before inflating.
        return -1
    }

    /**
     * 覆写该方法,该参数优先级大
     */
    open fun getContentView(): ViewGroup? {
        return null
    }
}
