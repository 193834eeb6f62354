/*
 * Dialog for adding or editing a plan: it collects a name, a target amount, a current amount and
 * an optional position text, then passes the result to a callback the caller supplies. Callers set
 * planItem (only when editing) and onSaveCallback before showing the dialog. onViewCreated fills
 * the fields from planItem and adds watchers that turn the confirm button on and off. A confirm
 * click updates the given planItem or builds a new one, invokes the callback and dismisses.
 * Neither property survives recreation.
 */
package com.miririo.mod_main.module.main.plan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.format.formatCents
import app.format.parseCents
import app.ui.util.showKeyboard
import com.miririo.mod_main.bean.PlanItemBean
import com.miririo.mod_main.databinding.DialogPlanSettingBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 计划设置对话框
 * 用于新增或编辑计划
 */
class PlanSettingDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws, because it is lateinit.
     */
    private lateinit var mBinding: DialogPlanSettingBinding
    
    // 要编辑的计划对象，如果为null则是新增模式
    var planItem: PlanItemBean? = null
    
    // 保存回调
    var onSaveCallback: ((PlanItemBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it creates its dialog, so it has to be set here in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the window size comes from setLayout in onStart, not from
        // the layout's root params.
        mBinding = DialogPlanSettingBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        // Stretches the window to full screen in both directions, replacing the theme's default
        // dialog size.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 重建后回调和编辑对象都无法恢复，直接关闭对话框
        if (savedInstanceState != null && onSaveCallback == null) {
            // A restored instance has neither a callback nor a plan, so it closes itself. The
            // state-loss variant avoids an exception when state has already been saved.
            dismissAllowingStateLoss()
            return
        }

        // 初始化数据
        planItem?.let { item ->
            mBinding.tvTitle.text = "修改计划"
            mBinding.tvConfirm.text = "确认修改"
            
            mBinding.etPlanName.setText(item.title)
            mBinding.etPlanMoney.setText(item.plan_money.formatCents())
            mBinding.etCurrentMoney.setText(item.save_money.formatCents())
            // The position field is written only when the text is non-empty; an empty value leaves
            // the field as the layout defines it.
            if (item.position.isNotEmpty()) {
                mBinding.etPlanCapital.setText(item.position)
            }
        }

        // 关闭按钮
        var singleClick1 = false
        mBinding.ivClose.setOnClickListener {
            MainScope().launch {
                // The flag is set after dismissing and cleared 600 ms later. Coroutines on
                // MainScope run on the main thread, so a tap that lands inside that window returns
                // here.
                if (singleClick1) {
                    return@launch
                }
                dismissAllowingStateLoss()
                singleClick1 = true
                delay(600)
                singleClick1 = false
            }
        }

        // 弹出软键盘
        mBinding.etPlanName.postDelayed({
            mBinding.etPlanName.showKeyboard()
            // In edit mode, the cursor moves to the end of the prefilled title. The block runs 200
            // ms after it is posted.
            planItem?.let { mBinding.etPlanName.setSelection(it.title.length) }
        }, 200)

        // 输入变化时刷新确认按钮状态
        mBinding.etPlanMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // All three watchers call the same check, so any edit to the amount or name fields
                // re-evaluates the button.
                updateConfirmButton()
            }
        })

        mBinding.etCurrentMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        mBinding.etPlanName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        // 确认按钮点击
        var singleClick2 = false
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (singleClick2) {
                    return@launch
                }
                
                // Values are read from the fields at click time. Nothing is cached by the
                // watchers.
                val planMoney = mBinding.etPlanMoney.text.toString().parseCents()
                val capital = mBinding.etPlanCapital.text.toString()
                val currentMoney = mBinding.etCurrentMoney.text.toString().parseCents()
                val title = mBinding.etPlanName.text.toString()

                // In edit mode, the caller's own object is changed in place, so the callback gets
                // that same instance back.
                if (planItem != null) {
                    // 修改模式
                    planItem!!.title = title
                    planItem!!.plan_money = planMoney
                    planItem!!.save_money = currentMoney
                    planItem!!.position = capital
                } else {
                    // 新增模式
                    planItem = PlanItemBean().apply {
                        this.title = title
                        this.plan_money = planMoney
                        this.save_money = currentMoney
                        this.position = capital
                        // New plans start with id 0 and finish_time 0L; what those values mean is
                        // up to the callback's receiver.
                        this.id = 0
                        this.finish_time = 0L
                    }
                }

                // 回调保存
                onSaveCallback?.invoke(planItem!!)
                dismissAllowingStateLoss()

                singleClick2 = true
                delay(600)
                singleClick2 = false
            }
        }
    }

    private fun updateConfirmButton() {
        val hasPlanMoney = mBinding.etPlanMoney.text.toString().isNotEmpty()
        val hasCurrentMoney = mBinding.etCurrentMoney.text.toString().isNotEmpty()
        val hasTitle = mBinding.etPlanName.text.toString().isNotEmpty()
        
        if (hasPlanMoney && hasCurrentMoney && hasTitle) {
            val planMoney = mBinding.etPlanMoney.text.toString().parseCents()
            val currentMoney: CharSequence = mBinding.etCurrentMoney.text.toString()

            // Text in all three fields is not enough. If the target amount parses to 0L (for
            // example, the user typed only "0"), the button stays disabled.
            mBinding.tvConfirm.isEnabled = !(planMoney == 0L || currentMoney.length == 0)
        } else {
            mBinding.tvConfirm.isEnabled = false
        }
    }

    /**
     * Only delegates to super. The close and confirm paths call dismissAllowingStateLoss, not this
     * method.
     */
    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
