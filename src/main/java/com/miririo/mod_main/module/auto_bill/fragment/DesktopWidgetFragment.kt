/*
 * A fragment that inflates FragmentDesktopWidgetBinding and reports the same layout resource
 * through getLayout. Its listener, observer, resume and restore hooks are all empty, so it only
 * displays that layout.
 */
package com.miririo.mod_main.module.auto_bill.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.FragmentDesktopWidgetBinding

/**
 * "桌面小组件"的fragment
 */
class DesktopWidgetFragment : BaseMvvmFragment<FragmentDesktopWidgetBinding, BaseViewModel>() {

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentDesktopWidgetBinding {
        // Passing false leaves attaching the view to the fragment's container.
        return FragmentDesktopWidgetBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_desktop_widget
    }

    fun initObserver() {
    }

    override fun onResume2() {
    }

    override fun initViewListener() {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        // Only delegates to the superclass, since the fragment holds nothing of its own to
        // release.
        super.onDestroyView()
    }
}
