/*
 * Fragment base that builds its view from a ViewBinding and its ViewModel from the class's second
 * generic argument. It then relays the ViewModel's loading and message LiveData to the dialog and
 * toast helpers of BaseFragment.
 */
package com.miririo.mod_base.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.miririo.mod_base.base.BaseFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

//ViewBinding + ViewModel 的Fragment基类
abstract class BaseMvvmFragment<T : ViewBinding, M : BaseViewModel> : BaseFragment() {

    private lateinit var _binding: T
    lateinit var viewModel: M
    val mBinding get() = _binding

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    private fun createViewModel(type: Type) {
        val tClass = type as? Class<BaseViewModel> ?: BaseViewModel::class.java
        viewModel = ViewModelProvider(this).get(tClass) as M
    }

    override fun setupPresenterOrViewModel() {
        val type = javaClass.genericSuperclass
        // Only a direct subclass with concrete type arguments passes; index 1 is M, and a
        // non-Class argument falls back to BaseViewModel.
        require(type is ParameterizedType) { "Generic error" }
        val tp = type
        val tClass = tp.actualTypeArguments[1] as Class<*>
        createViewModel(tp.actualTypeArguments[1])
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Replaces the layout inflation of BaseFragment; because the root view is cached there,
        // this runs once per fragment instance.
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }

    override fun initResponseListener() {
        //ViewModel 通用监听器
        viewModel.showLoading.observe(viewLifecycleOwner) {
            if (it)
                showLoading()
            else
                hideLoading()
        }
        viewModel.showMsg.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
