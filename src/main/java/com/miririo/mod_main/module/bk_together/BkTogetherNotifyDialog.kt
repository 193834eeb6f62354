/*
 * Shows a bottom-anchored dialog that explains multi-person bookkeeping with highlighted HTML
 * text. It offers confirm and cancel buttons, and both dismiss the dialog. Confirm first runs the
 * onConfirm callback. The binding is created in onCreateView and used by setupListeners from
 * onViewCreated, so the views exist before listeners and text are set.
 */
package com.miririo.mod_main.module.bk_together

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogBkShareNotifyBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BkTogetherNotifyDialog : DialogFragment() {

    private lateinit var mBinding: DialogBkShareNotifyBinding
    /**
     * Runs before the dialog dismisses on confirm, and when null, confirm only closes the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside closes the dialog, and the soft input mode keeps the window from
        // resizing or panning for a keyboard.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is assigned only here, and setupListeners reads it later from onViewCreated.
        mBinding = DialogBkShareNotifyBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart(), once the dialog window exists: bottom gravity, full
        // width, content height and a bottom animation.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogBottomAnim)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // Each flag blocks repeated clicks for 600 ms
        var confirmSingleClick = false
        var cancelSingleClick = false
        mBinding.tvConfirm.setOnClickListener {
            // Each click launches a main-thread coroutine that checks the flag first, so a tap
            // landing while the flag is true is dropped.
            MainScope().launch {
                if (confirmSingleClick) return@launch
                onConfirm?.invoke()
                dismissAllowingStateLoss()
                // Set after dismissal and cleared after the delay, so a second tap 300 ms after
                // the first finds true and returns.
                confirmSingleClick = true
                delay(600)
                confirmSingleClick = false
            }
        }
        mBinding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (cancelSingleClick) return@launch
                dismissAllowingStateLoss()
                cancelSingleClick = true
                delay(600)
                cancelSingleClick = false
            }
        }

        // The text holds three numbered points separated by double line breaks, with key phrases
        // wrapped in font color tags. Html.fromHtml turns them into styled text.
        val html1 = "" +
                "1.开启多人记账后，双方账单将<font color='#4CBAFF'>合并</font>，且仅对本月账单生效，若关闭多人记账，已有记录将保存在双方的账单中。再次开启后可再次共同记账；<br><br>" +
                " 2.多人记账记录在列表中将有特殊标记方便您进行分辨，当前最多支持<font color='#4CBAFF'>2人</font>一起记账；<br><br>" +
                " 3.若您需要多人记账请将点击下方按钮<font color='#4CBAFF'>分享给好友</font>进行邀请，好友接受后即可进行多人记账。"
        val text = html1
        mBinding.tvNotify.text = Html.fromHtml(text)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
