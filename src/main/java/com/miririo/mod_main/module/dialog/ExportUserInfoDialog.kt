/*
 * Shows a bottom-anchored dialog where the user edits an email address and hands the text to a
 * caller-supplied callback. The caller should set the email before the view is created, since
 * onViewCreated reads it only once to prefill the input. The close and confirm buttons each run on
 * a main-thread coroutine. Each button has its own flag that ignores further taps for 600 ms after
 * one is handled.
 */
package com.miririo.mod_main.module.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogExportUserInfoBinding
import com.lanrotro.basicmodule.R
import app.util.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ExportUserInfoDialog : DialogFragment() {

    private lateinit var binding: DialogExportUserInfoBinding
    /**
     * Receives the entered text on confirm; if left null, confirm still dismisses without
     * reporting anything.
     */
    var onConfirm: ((String) -> Unit)? = null
    var email: String = "" // 邮箱地址

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化视图绑定
        binding = DialogExportUserInfoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it is sized here: full width, content height, pinned to
        // the bottom edge.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogBottomAnim)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // 关闭按钮点击事件：点击后退出对话框
        val isCloseClicking = Ref.BooleanRef() // 防止重复点击的标记
        binding.ivClose.setOnClickListener {
            MainScope().launch {
                if (isCloseClicking.element) return@launch
                dismiss()
                isCloseClicking.element = true
                delay(600)
                isCloseClicking.element = false
            }
        }

        // Read only at view creation, so calling updateEmail afterwards does not change the shown
        // text.
        if (!TextUtils.isEmpty(email)) {
            binding.etContent.setText(email)
        }

        // 确认按钮点击事件：传递数据并退出对话框
        val isConfirmClicking = Ref.BooleanRef() // 防止重复点击的标记
        binding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isConfirmClicking.element) return@launch
                // 获取输入框的内容
                val inputText = binding.etContent.text.toString()
                // Empty input shows a toast and keeps the dialog open; whitespace-only text
                // passes, because isEmpty checks length only.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showToast("请输入邮箱地址")
                } else {
                    onConfirm?.invoke(inputText)
                    dismiss()
                }
                // Set after either branch, so a tap within 600 ms of the last handled one is
                // dropped even after a rejected input.
                isConfirmClicking.element = true
                delay(600)
                isConfirmClicking.element = false
            }
        }
    }

    // 设置要显示的邮箱地址
    fun updateEmail(name: String) {
        email = name
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
