/*
 * Shows a dialog fragment built from the input Q&A layout and styled with DialogStyle. It is
 * centered, as wide as its parent and as tall as its content. The view binding lives from
 * onCreateView to onDestroyView, and the confirm button dismisses the dialog.
 */
package com.miririo.mod_main.module.input_bill

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogInputQaBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputQaDialog : DialogFragment() {

    private var _binding: DialogInputQaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置对话框样式
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInputQaBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog!!
        // 获取窗口
        val window = dialog.window
        // 设置居中显示
        window?.setGravity(Gravity.CENTER)
        // 设置宽高
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // 防止重复点击：点击后 600ms 内忽略再次点击
        var isSingleClick = false
        binding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // dismissAllowingStateLoss still dismisses when the fragment state has already
                // been saved.
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
