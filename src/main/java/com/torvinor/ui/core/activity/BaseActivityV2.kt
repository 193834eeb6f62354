/*
 * Variant base activity whose layout is passed to the AppCompatActivity constructor, so the
 * platform onCreate sets the content itself. Here beforeSuperCreate, initData and initFeatures all
 * run before super.onCreate and see no views yet. onContentReady and onFinishCreate follow once
 * the content is set.
 */
package com.torvinor.ui.core.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * # 所有activity的基类
 */

abstract class BaseActivityV2(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperCreate(savedInstanceState)
        initData(savedInstanceState)
        initFeatures(savedInstanceState)
        // This call sets the constructor's layout as content, so any hook that needs views must
        // come after it.
        super.onCreate(savedInstanceState)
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
     * 在[initData]之后、父类的[onCreate]之前回调
     */
    open fun initFeatures(savedInstanceState: Bundle?) {

    }

    /**
     * 在[beforeSuperCreate]之后、[initFeatures]之前回调
     */
    open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 获取根实例
     */
    fun getContentRoot(): ViewGroup {
        return window.decorView.findViewById(android.R.id.content);
    }
    
}
