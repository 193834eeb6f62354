/*
 * Shows a full-screen dialog for entering an amount to save toward a target, with a money-bag
 * image chosen by how far the saved amount has reached. The caller sets targetMoney, currentMoney
 * and onConfirm before the view is created, because onViewCreated reads the two amounts once to
 * pick the image. Typed text is parsed to cents, and the confirm button stays disabled until the
 * parsed value is nonzero. Confirming passes that amount to onConfirm and then dismisses the
 * dialog.
 */
package com.miririo.mod_main.module.target

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.format.parseCents
import app.ui.util.showKeyboard
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.DialogSaveMoneyBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 目标储蓄 - 输入金额弹窗
 * 随进度更新钱袋图片
 */
class TargetSaveMoneyDialog : DialogFragment() {

    private lateinit var mBinding: DialogSaveMoneyBinding

    var targetMoney: Long = 0       // 目标金额
    var currentMoney: Long = 0      // 当前已存
    var onConfirm: ((Long) -> Unit)? = null  // 回调：本次存入金额

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.lanrotro.basicmodule.R.style.DialogStyle)
    }

    // 根据进度返回对应钱袋图片
    fun progressIconRes(target: Long, current: Long): Int {
        // Zero saved always gives the first image, whatever the target.
        if (current == 0L) return R.drawable.target_save_money_qiandai_1
        // Float division, so a zero target with a nonzero amount gives Infinity and falls into the
        // top image. For example, target 10000 and current 6000 give 0.6, which picks image 3.
        val percent = current.toFloat() / target
        return when {
            percent >= 0.75 -> R.drawable.target_save_money_qiandai_4
            percent >= 0.5  -> R.drawable.target_save_money_qiandai_3
            else            -> R.drawable.target_save_money_qiandai_2
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSaveMoneyBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            setGravity(Gravity.CENTER)
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            setLayout(-1, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 点击内容区域关闭弹窗（600ms 内忽略重复点击）
        var isSingleClick = false
        // The flag is a local captured by the listener. A first tap sets it, and for 600 ms every
        // later tap returns early.
        mBinding.contentLayout.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

        // 延迟唤起键盘
        mBinding.moneyInput.postDelayed({
            mBinding.moneyInput.showKeyboard()
        }, 200)

        // 输入后控制确定按钮可用状态
        mBinding.moneyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = mBinding.moneyInput.text.toString()
                // The emptiness check runs before parsing. Any text that parses to 0 keeps the
                // button disabled.
                mBinding.confirmText.isEnabled = input.isNotEmpty() && input.parseCents() != 0L
            }
        })

        // 确定按钮（600ms 内忽略重复点击）
        var isSingleClickConfirm = false
        mBinding.confirmText.setOnClickListener {
            MainScope().launch {
                if (isSingleClickConfirm) return@launch
                // The callback gets the amount in cents. If onConfirm is null, nothing is reported
                // and the dialog still dismisses.
                onConfirm?.invoke(mBinding.moneyInput.text.toString().parseCents())
                dismissAllowingStateLoss()
                isSingleClickConfirm = true
                delay(600)
                isSingleClickConfirm = false
            }
        }

        // 根据进度更新钱袋图片
        val iconRes = progressIconRes(targetMoney, currentMoney)
        mBinding.headImage.setImageResource(iconRes)
    }

    override fun dismiss() {
        super.dismiss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
