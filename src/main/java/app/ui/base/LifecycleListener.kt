package app.ui.base

import android.os.Bundle

/**
 * The steps BaseActivity and BaseFragment run in order while a screen is created; a screen
 * overrides only the ones it needs.
 */
interface LifecycleListener {

    /** Reads the screen's route or intent parameters before its views are set up. */
    fun initParams() {}

    fun initView(savedInstanceState: Bundle? = null) {}

    /** Fragments: shows or hides the title bar's views (BaseActivity has initTitleView). */
    fun initTitleBar() {}

    fun initConfig() {}

    fun onRestoreState(savedInstanceState: Bundle?) {}

    fun initListener() {}

    fun initResponseListener() {}

    fun initData() {}

    fun initViewListener() {}

    fun onResume2() {}

    fun onStart2() {}
}
