/*
 * Activity base that sets its content from a ViewBinding and creates the ViewModel named by the
 * class's second generic argument through ViewModelProvider. It forwards loading and message
 * LiveData to the dialog and toast helpers.
 */
package com.miririo.mod_base.base.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.miririo.mod_base.base.BaseActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

//activity绑定Viewmodel
abstract class BaseViewMvvmActivity<T : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    private lateinit var _binding: T

    lateinit var viewModel: VM
    val mBinding get() = _binding

    //通过传入T来创建相关的view
    abstract fun getViewBinding(): T
//setContentView在这里执行
    override fun setViewBinding() {
        _binding = getViewBinding()
        setContentView(_binding.root)
    }
//根据泛型参数创建ViewModel
    override fun setupPresenterOrViewModel() {
        val type = javaClass.genericSuperclass
        // Fails unless the direct superclass is parameterized; argument 1 is VM, and BaseViewModel
        // is used when it is not a plain Class.
        require(type is ParameterizedType) { "Generic error" }
        //获取到泛型的真实类型
        val tp = type as ParameterizedType
        val tClass = tp.getActualTypeArguments()[1] as Class<*>
        //在创建ViewModel时需要使用
        createViewModel(tp.getActualTypeArguments()[1])
    }

    //通过独立的方法来创建
    private fun createViewModel(type: Type) {
        val tClass = type as? Class<BaseViewModel> ?: BaseViewModel::class.java
        // Scoped to this activity, so a configuration change returns the same ViewModel instance.
        viewModel = ViewModelProvider(this).get(tClass) as VM
    }

    override fun initResponseListener() {
        //对于viewmodel 都绑定了同一个变量有无加载的检测器 显示toast信息的监测器
        viewModel.showLoading.observe(this) { if (it) showLoading() else hideLoading() }//有一定的加载loaddialog
        viewModel.showMsg.observe(this) { s ->
            s?.let { showToast(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
