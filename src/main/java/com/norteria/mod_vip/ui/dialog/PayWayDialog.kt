/*
 * Bottom-anchored dialog that lets the user choose Alipay or WeChat for one VipPriceBean and
 * reports the choice. The bean passed to the constructor is bound to the layout's payWay variable
 * in onViewCreated, and confirm reads it back from the binding. Confirm calls onPayWayListener
 * with whether Alipay is selected, then dismisses. The listener must be assigned before the user
 * confirms, or the choice is dropped.
 */
package com.norteria.mod_vip.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.vip.VipPriceBean
import com.lanrotro.basicmodule.R
import com.norteria.mod_vip.databinding.DialogPayWayBinding

/**
 * 详细说明：选择支付方式
 */
class PayWayDialog(var vipPriceBean: VipPriceBean) : DialogFragment() {

    private lateinit var binding: DialogPayWayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the shared DialogStyle theme before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setCanceledOnTouchOutside(true)
            //软键盘弹出时不调整布局
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //使用DataBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.norteria.mod_vip.R.layout.dialog_pay_way, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart().also {
            // Window gravity, animation and size are set here, after the dialog exists, so the
            // dialog spans the full width at the bottom of the screen.
            val window = dialog!!.window
            //设置对话框位置
            window?.setGravity(Gravity.BOTTOM)
            //设置进场/出场动画
            window?.setWindowAnimations(R.style.DialogBottomAnim)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //绑定数据
        binding.payWay = vipPriceBean
        //初始化点击事件
        bindListeners()
    }


    /**
     * 详细说明：绑定数据点击事件
     * */
    private fun bindListeners() {
        // WeChat starts selected, matching the activity's default.
        binding.cbWechatPay.isSelected = true
        binding.llAlipay.setOnClickListener { selectOptionA(it) }
        binding.llWechatPay.setOnClickListener { selectOptionB(it) }
        binding.setOnCloseListener { dismissDialog(it) }
        binding.setOnPayClick { confirmPay(it) }
    }

    /**
     * Exactly one of the two check views stays selected; confirmPay reads only cbAlipay.
     */
    private fun selectOptionA(view: View) {
        binding.cbAlipay.isSelected = true
        binding.cbWechatPay.isSelected = false
    }

    private fun selectOptionB(view: View) {
        binding.cbWechatPay.isSelected = true
        binding.cbAlipay.isSelected = false
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun confirmPay(view: View) {
        val vipPriceBean = binding.payWay
        // With a null payWay nothing happens and the dialog stays open.
        vipPriceBean?.let { map ->
            //回调结果
            onPayWayListener?.onPaySelected(binding.cbAlipay.isSelected, map)
            dismiss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Assigned by the caller; when it is null, confirm only dismisses the dialog.
     */
    var onPayWayListener: OnPayWayListener? = null

    interface OnPayWayListener {
        fun onPaySelected(isAlipay: Boolean, vipPriceBean: VipPriceBean)
    }
}
