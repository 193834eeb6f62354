/*
 * Shows a dialog anchored to the bottom of the screen in which the user picks a day of the month
 * from a wheel, with the title chosen by dateType. Callers set dateType, selectedIndex and
 * daySelectedListener before the view is created, because onViewCreated reads them once. The
 * binding made in onCreateView is shared with the two click listeners, which read the wheel
 * position, report the day and dismiss the dialog.
 */
package com.miririo.mod_main.module.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogCapitalCalenderChoiceBinding
import com.lanrotro.basicmodule.R
import kotlin.jvm.internal.Ref.BooleanRef

class CapitalCalendarChoiceDialog : DialogFragment() {

    /**
     * Assigned in onCreateView and internal so the listeners can read the wheel; reading it
     * earlier throws.
     */
    internal lateinit var binding: DialogCapitalCalenderChoiceBinding
    
    var dateType: DateType = DateType.BILL_DATE
    /**
     * Zero-based wheel index, so 0 means the 1st; a negative value becomes 0 in onViewCreated.
     */
    var selectedIndex: Int = -1


    /**
     * Receives the day of the month, one more than the wheel index.
     */
    var daySelectedListener: ((Int) -> Unit)? = null

    /**
     * 重置wheelView为默认状态，隐藏所有分割线/中间指示线/中间指示色/文字背景
     * 通过反射调用，不存在的方法会被忽略
     */
    fun resetWheelView() {
        val view = binding.wheelView
        // 尝试不同的反射方法名来禁用指示器/分割线
        val disableIndicatorMethods = arrayOf(
            "setIndicatorEnabled", "setIndicator", "setIndicatorVisible",
            "setDividerVisible", "setShowDivider", "setCurtain"
        )
        // getMethod matches only public methods with this exact name and parameter type, and any
        // lookup or invoke failure is swallowed, so one missing setter does not stop the rest.
        for (methodName in disableIndicatorMethods) {
            try {
                val method = view.javaClass.getMethod(methodName, Boolean::class.javaPrimitiveType)
                method.invoke(view, false)
            } catch (e: Exception) {
                // 忽略不存在的方法
            }
        }
        
        // 尝试设置各种尺寸为0
        val zeroSizeMethods = arrayOf(
            "setIndicatorSize", "setDividerHeight", "setCurtainBorderSize"
        )
        for (methodName in zeroSizeMethods) {
            try {
                val method = view.javaClass.getMethod(methodName, Int::class.javaPrimitiveType)
                method.invoke(view, 0)
            } catch (e: Exception) {
                // 忽略不存在的方法
            }
        }
        
        // 尝试设置float类型的尺寸
        val zeroFloatMethods = arrayOf(
            "setIndicatorSize", "setDividerHeight"
        )
        // The same names are tried again with a float parameter, since an int lookup does not find
        // a float overload.
        for (methodName in zeroFloatMethods) {
            try {
                val method = view.javaClass.getMethod(methodName, Float::class.javaPrimitiveType)
                method.invoke(view, 0f)
            } catch (e: Exception) {
                // 忽略不存在的方法
            }
        }
        
        // 尝试设置颜色为透明
        val transparentColorMethods = arrayOf(
            "setIndicatorColor", "setDividerColor", "setCurtainColor"
        )
        for (methodName in transparentColorMethods) {
            try {
                val method = view.javaClass.getMethod(methodName, Int::class.javaPrimitiveType)
                method.invoke(view, 0x00000000)
            } catch (e: Exception) {
                // 忽略不存在的方法
            }
        }
    }

    enum class DateType {
        BILL_DATE, REPAY_DATE
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog is built so the style applies.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

 

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCapitalCalenderChoiceBinding.inflate(LayoutInflater.from(context))
        
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            // Done in onStart because the window exists only once the dialog is created; width
            // fills the screen and height wraps the content.
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.DialogBottomAnim)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 从XML布局中获取顶部栏的取消、标题和确认控件
        val wheelViewContainer = binding.root.getChildAt(1) as? FrameLayout
        // The as? casts give null if the layout differs, leaving the title unset and the buttons
        // without listeners instead of throwing.
        val btnCancel = wheelViewContainer
            ?.getChildAt(0) as? TextView
        val tvTitle = wheelViewContainer
            ?.getChildAt(1) as? TextView
        val tvConfirm = wheelViewContainer
                ?.getChildAt(2) as? TextView
        tvTitle?.text = when (dateType){
            DateType.BILL_DATE -> "出账日期"
            DateType.REPAY_DATE -> "还款日期"
        }
        // 先重置wheelView为默认状态
        resetWheelView()
        
        // Index i holds day i+1, e.g. index 0 is day 1 and index 30 is day 31; the confirm
        // listener relies on this offset.
        val dayList = (1..31).map { "每月${it}日" }
        binding.wheelView.setData(dayList)

        // 设置选中索引
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        binding.wheelView.currentPosition = selectedIndex

        // Each listener gets its own BooleanRef, so cancel and confirm are throttled separately
        // for 600 ms.
        btnCancel?.setOnClickListener(DismissClickListener(BooleanRef(), btnCancel, 600L, this))
        tvConfirm?.setOnClickListener(ConfirmClickListener(BooleanRef(), tvConfirm, 600L, this))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
