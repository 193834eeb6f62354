/*
 * Collects a target amount, a current amount and a plan-day count in a full-screen dialog, and
 * hands them back through onConfirm. Any edit to any of the three fields reruns
 * refreshConfirmState, which enables the confirm button and shows a per-day amount hint. The
 * binding is created in onCreateView, so onViewCreated and every listener rely on it existing.
 * Both buttons dismiss the dialog, and a local flag in each click handler drops repeat clicks for
 * 600 ms.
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
import app.format.formatCents
import app.format.parseCents
import app.ui.util.showKeyboard
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.DialogTargetSettingBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TargetSettingDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then, for example from refreshConfirmState,
     * throws because it is lateinit.
     */
    private lateinit var mBinding: DialogTargetSettingBinding

    /**
     * 点击回调
     */
    var onConfirm: ((Int, Long, Long) -> Unit)? = null

    /**
     * Recomputes the button state and hint from the current text of all three inputs, so the
     * result never depends on which field changed.
     */
    private fun refreshConfirmState() {
        val targetStr = mBinding.targetMoneyInput.text.toString()
        val currentStr = mBinding.currentMoneyInput.text.toString()
        val planDayStr = mBinding.planDayInput.text.toString()

        // 必填校验：三个输入框都必须有值
        if (targetStr.isEmpty() || currentStr.isEmpty() || planDayStr.isEmpty()) {
            mBinding.confirmText.isEnabled = false
            mBinding.dailyMoneyText.visibility = View.INVISIBLE
            return
        }

        val targetCent = targetStr.parseCents()
        val planMonth  = planDayStr.parseCents()
        val currentCent = if (currentStr.isEmpty()) 0L else currentStr.parseCents()

        // The current amount may be zero, but a zero target or zero plan value keeps confirm
        // disabled even when all fields are filled.
        mBinding.confirmText.isEnabled = (planMonth != 0L) && (targetCent != 0L)

        // 计算每日存钱金额（target - current > 0 时显示）
        if (planMonth != 0L && targetCent - currentCent > 0) {
            val diff = (targetCent - currentCent).toFloat()
            // The difference in cents is divided by the parsed plan value, truncated to an Int,
            // then multiplied by 100; for example 50000 minus 20000 over 7 gives 4285.71,
            // truncated to 4285, shown from 428500.
            val dailyCents = (diff / planMonth).toInt() * 100
            val mill = dailyCents.formatCents(false)
            mBinding.dailyMoneyText.visibility = View.VISIBLE
            mBinding.dailyMoneyText.text = getString(R.string.target_per_money, mill)
        } else {
            mBinding.dailyMoneyText.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, com.lanrotro.basicmodule.R.style.DialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without the container, and the binding is stored here for all later
        // callbacks.
        mBinding = DialogTargetSettingBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart; dialog!! throws if this fragment has no dialog.
        val dialogWindow = dialog!!.window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 关闭按钮：600ms 内忽略重复点击
        var closeSingleClick = false
        mBinding.closeIcon.setOnClickListener {
            // Each tap launches a main-thread coroutine; the captured flag is set only after
            // dismissing, and is cleared after 600 ms.
            MainScope().launch {
                if (closeSingleClick) {
                    return@launch
                }
                dismissAllowingStateLoss()
                closeSingleClick = true
                delay(600)
                closeSingleClick = false
            }
        }

        // 聚焦目标金额输入框并弹出软键盘
        mBinding.targetMoneyInput.postDelayed({
            mBinding.targetMoneyInput.showKeyboard()
        }, 200)

        // 三个输入框：监听输入变化并动态刷新确认按钮与提示文案
        mBinding.targetMoneyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // All three watchers call the same refresh, so the button state stays consistent
                // whichever field is edited.
                refreshConfirmState()
            }
        })

        mBinding.currentMoneyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshConfirmState()
            }
        })

        mBinding.planDayInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshConfirmState()
            }
        })

        // 确认按钮：600ms 内忽略重复点击
        var confirmSingleClick = false
        mBinding.confirmText.setOnClickListener {
            MainScope().launch {
                if (confirmSingleClick) {
                    return@launch
                }
                val targetCent = mBinding.targetMoneyInput.text.toString().parseCents() // 目标金额
                // toInt is applied to the raw text, unlike the amounts, which go through
                // parseCents.
                val planDay = mBinding.planDayInput.text.toString().toInt()             // 计划天数（直接取整）
                val currentCent = mBinding.currentMoneyInput.text.toString().parseCents()// 当前金额

                // 第一个参数为计划天数，后两个为目标金额与当前金额
                onConfirm?.invoke(planDay, targetCent, currentCent)
                // The callback runs before dismissal, while the dialog is still attached.
                dismissAllowingStateLoss()
                confirmSingleClick = true
                delay(600)
                confirmSingleClick = false
            }
        }
    }

    /**
     * Both overrides only forward to the superclass.
     */
    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
