/*
 * Shows a bottom sheet that offers two choices: watch an ad, or get the VIP membership. The host
 * sets seeAdCallback and vipCallback before showing it. The lifecycle runs in order: onCreateView
 * inflates the binding, then onViewCreated wires the two buttons and fills the message text, then
 * onStart pins the window full-width at the bottom. Each button runs its callback and dismisses
 * the dialog, and a per-button flag ignores repeat taps for 600 ms.
 */
package com.miririo.mod_main.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogRewardVideoNotifyBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardVideoNotifyDialog : DialogFragment() {
    /**
     * Assigned only in onCreateView, so initListener must not run before then or the lateinit
     * access throws.
     */
    private lateinit var mBinding: DialogRewardVideoNotifyBinding
    /**
     * Either callback may stay null, and the button still dismisses the dialog.
     */
    var seeAdCallback : (() -> Unit)? = null
    var vipCallback : (() -> Unit)? = null

    var mode : Int = 0

    //设置按钮点击事件（600ms 内防重复点击）和提示文本
    fun initListener() {
        mBinding.run {
            toVipText.setOnClickListener {
                // MainScope runs on the main thread, so a second tap queued within 600 ms sees the
                // flag still true and returns early.
                MainScope().launch {
                    if(isVipSingleClick){
                        return@launch
                    }
                    vipCallback?.invoke()
                    dismissAllowingStateLoss()
                    isVipSingleClick = true
                    delay(600)
                    isVipSingleClick = false
                }
            }
            seeAdText.setOnClickListener {
                MainScope().launch {
                    if(isAdSingleClick){
                        return@launch
                    }
                    seeAdCallback?.invoke()
                    dismissAllowingStateLoss()
                    isAdSingleClick = true
                    delay(600)
                    isAdSingleClick = false
                }
            }

            // Html.fromHtml turns the font tags into colored spans that highlight two phrases.
            contentText.text = Html.fromHtml("尊敬的用户，广告可以让我们为您提供更好地服务，每日首次使用完整观看<font color='#F64F88'>1次广告</font>" +
                "当日即可<font color='#F64F88'>畅快使用</font>，若您不想观看广告也可以点击下方按钮开通免广告会员获取清爽体验。")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置样式和主题风格
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //点击window外消失
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        // Keeps the window from resizing or shifting when a soft keyboard appears.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DialogRewardVideoNotifyBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog already exists here because onCreateDialog ran earlier in the lifecycle.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each flag is true only during the 600 ms after its button's first accepted tap.
     */
    private var isVipSingleClick = false
    private var isAdSingleClick = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because mBinding has just been set in onCreateView.
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
