/*
 * Routed activity at "/home/TestActivity" that inflates ActivityTestBinding and uses a plain
 * BaseViewModel; every lifecycle and listener hook is empty.
 */
package com.miririo.mod_main.module.test

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.databinding.ActivityTestBinding

@Route(path = "/home/TestActivity")
class TestActivity : BaseViewMvvmActivity<ActivityTestBinding, BaseViewModel>() {

    /**
     * The inflated binding becomes the view binding the base activity works with.
     */
    override fun getViewBinding(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    fun onInit() {

    }

    override fun initViewListener() {

    }

    override fun onResume2() {

    }

}
