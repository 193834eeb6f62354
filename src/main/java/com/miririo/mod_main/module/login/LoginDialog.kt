/*
 * Shows a bottom-anchored dialog where the user enters a phone number and an SMS code, passes
 * login and SMS requests to LoginViewModel, and reacts to its LiveData results. onCreateView
 * builds the binding and view model, onViewCreated wires observers and click handlers, and onStart
 * sizes the window, so binding must exist before any listener or updateLoginButton runs. loginType
 * and isNeedShowBack pick the button text, logo and which links show, and they survive recreation
 * through the saved instance state. A successful login stores the user, posts login and refresh
 * events and closes the dialog.
 */
package com.miririo.mod_main.module.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import app.util.CodeCountdown
import util.PhoneUtils
import app.util.ToastUtils
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_main.databinding.DialogLoginBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.EventBus as AppEventBus
import event.LoginEvent
import event.RefreshEvent

/**
 * loginType 0, 1 or 2 selects a layout mode in onViewCreated, and any other value leaves the
 * layout as inflated. When the framework recreates the fragment it uses the no-argument form, so
 * these defaults apply and onCreate restores the real values from the bundle.
 */
class LoginDialog(
    var loginType: Int = 0,
    var isNeedShowBack: Boolean = false
) : DialogFragment(){
    private lateinit var binding: DialogLoginBinding
    private var viewModel: LoginViewModel? = null
    private val TAG: String = LoginDialog::class.java.simpleName
    /**
     * Built in onViewCreated around the code button and its two text views, started on each
     * SMS-sent event and cancelled in onDismiss.
     */
    private var codeTimer: CodeCountdown? = null
    /**
     * Host-supplied callbacks. A null callback means the event is silently ignored, and each event
     * reads the field again, so a later setter applies to later events.
     */
    private var onShowLoading: (() -> Unit)? = null//显示进度
    private var onHideLoading: (() -> Unit)? = null//隐藏进度
    private var onConfirm: (() -> Unit)? = null//返回一键授权

    fun setOnShowLoading(l: () -> Unit) { onShowLoading = l }
    fun setOnHideLoading(l: () -> Unit) { onHideLoading = l }
    fun setOnConfirm(l: () -> Unit) { onConfirm = l }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the constructor values stand. On recreation the
        // saved keys win, and the current value is the fallback if a key is absent.
        savedInstanceState?.let {
            loginType = it.getInt("loginType", loginType)
            isNeedShowBack = it.getBoolean("isNeedShowBack", isNeedShowBack)
        }
        // setStyle only affects a dialog created after it, so it must run here, before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 设置点击外部可以关闭
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent because the dialog window, not the container, decides the
        // size, which onStart sets.
        binding = DialogLoginBinding.inflate(LayoutInflater.from(context))
        // Scoped to this fragment's ViewModelStore, so the same instance and its LiveData persist
        // across configuration changes.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings go here, once the dialog exists, so bottom gravity, full width and
        // wrap-content height replace the style's defaults.
        val dialog = getDialog()!!
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogBottomAnim)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            codeTimer = CodeCountdown(flCode, tvCodeNotify, tvCode)
            // true calls the host's show-loading callback and false calls hide. With no callbacks
            // set, nothing is shown.
            viewModel?.showLoading?.observe(this@LoginDialog) { isLoading ->
                if (isLoading) {
                    onShowLoading?.invoke()
                } else {
                    onHideLoading?.invoke()
                }
            }
            viewModel?.showMsg?.observe(this@LoginDialog) {
                ToastUtils.showToast(it)
            }
            // Any emission counts as a successful send, because the value is not read. The
            // countdown starts here rather than on click, so a failed request never starts it.
            viewModel?.smsSentState?.observe(this@LoginDialog) {
                ToastUtils.showToast("验证码已发送，请查看手机")
                codeTimer?.start()

            }
            // A null user is ignored. The user is saved before LoginEvent is posted so that event
            // listeners can already read the session. The logout flag is then cleared and
            // RefreshEvent(1) is posted before closing, and the state-loss variant avoids an
            // exception if state was already saved.
            viewModel?.userInfo?.observe(this@LoginDialog) { it: UserPO? ->
                //保存信息
                it?.let {
                    //保存用户信息
                    UserSessionManager.saveUser(it)
                    //登录成功
                    ToastUtils.showToast("登录成功")
                    AppEventBus.post(LoginEvent(true))
                    //存储信息
                    UserSessionManager.getUserSettings().setLogoutFlag(false)
                    AppEventBus.post(RefreshEvent(1))
                    dismissAllowingStateLoss()
                }
            }
            // Starts disabled. Only updateLoginButton turns it on, once both fields are non-empty.
            tvLogin.isEnabled = false
            //退出
            var closeSingle = false
            ivClose.setOnClickListener {
                //防抖
                MainScope().launch {
                    if (closeSingle) return@launch
                    dismissAllowingStateLoss()
                    closeSingle = true
                    delay(600)
                    closeSingle = false
                }
            }

            // Both watchers recompute the login button state after every edit.
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                }
            })
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                }
            })
            //隐私政策
            var privacySingle = false
            tvPrivacy.setOnClickListener {
                //防抖
                MainScope().launch {
                    if (privacySingle) return@launch
                    val bundle = Bundle()
                    // Opens the privacy page through the in-app route, passing the page address as
                    // the "url" extra.
                    bundle.putString("url", "https://api.ledger.example/?s=V1.Agreement.Privacy")
                    RouteNavigator.navigate("/basic_module/H5Activity", bundle)
                    privacySingle = true
                    delay(600)
                    privacySingle = false
                }
            }

            //用户协议
            var agreementSingle = false
            tvUserAgreement.setOnClickListener {
                //防抖
                MainScope().launch {
                    if (agreementSingle) return@launch
                    val bundle = Bundle()
                    bundle.putString("url", "https://api.ledger.example/?s=V1.Agreement.User")
                    RouteNavigator.navigate("/basic_module/H5Activity", bundle)
                    agreementSingle = true
                    delay(600)
                    agreementSingle = false
                }
            }

            //登录相关
            var loginSingle = false
            tvLogin.setOnClickListener {
                //防抖
                MainScope().launch {
                    // Checks run in order: agreement ticked, phone non-empty, phone format, code
                    // non-empty. Only the first failure is toasted, and the debounce flag is set
                    // whether or not validation passed.
                    if (loginSingle) return@launch
                    // 检查是否同意协议
                    if (binding.ivAgreement.isSelected) {
                        val phone = this@LoginDialog.binding.etPhone.text.toString()
                        // Holds the SMS code typed into etCode.
                        val password = this@LoginDialog.binding.etCode.text.toString()
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showToast("请输入手机号")
                        } else if (!PhoneUtils.isPhoneNumber(phone)) {
                            ToastUtils.showToast("请输入正确的手机号")
                        } else if (TextUtils.isEmpty(password)) {
                            ToastUtils.showToast("请输入验证码")
                        } else {
                            // 开始登录
                            viewModel?.loginCode(phone, password)
                        }
                    } else {
                        ToastUtils.showToast("请先勾选同意协议")
                    }
                    loginSingle = true
                    delay(600)
                    loginSingle = false
                }

            }

            //验证码获取
            var codeSingle = false
            flCode.setOnClickListener {
                //防抖
                MainScope().launch {
                    // The phone is validated the same way as at login before sendSms is called.
                    if (codeSingle) return@launch
                    val phone = binding.etPhone.text.toString() // 获取手机号
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast("请输入手机号")
                    } else if (!PhoneUtils.isPhoneNumber(phone)) {
                        ToastUtils.showToast("请输入正确的手机号")
                    } else {
                        viewModel?.sendSms(phone)
                    }
                    codeSingle = true
                    delay(600)
                    codeSingle = false
                }
            }


            //返回登录
            var backSingle = false
            tvBackOneKey.setOnClickListener {
                //防抖
                MainScope().launch {
                    if (backSingle) return@launch
                    // The callback runs before dismissing so the host can switch back to one-key
                    // authorization.
                    onConfirm?.invoke()
                    dismissAllowingStateLoss()
                    backSingle = true
                    delay(600)
                    backSingle = false
                }
            }

            //立即绑定
            var bindSingle = false
            tvBind.setOnClickListener {
                //防抖
                MainScope().launch {
                    if (bindSingle) return@launch
                    dismissAllowingStateLoss()
                    bindSingle = true
                    delay(600)
                    bindSingle = false
                }
            }

            //同意
            var agreeSingle = false
            // The selected state set here is what the login handler checks as agreement consent.
            ivAgreement.setOnClickListener {
                //防抖
                MainScope().launch {
                    if (agreeSingle) return@launch
                    val ivAgreement = binding.ivAgreement
                    ivAgreement.isSelected = !binding.ivAgreement.isSelected
                    agreeSingle = true
                    delay(600)
                    agreeSingle = false
                }
            }
            // Mode 0 shows "登录" with the back link. Modes 1 and 2 show "立即绑定" with the bind link
            // and differ only in the logo.
            when (loginType) {
                0 -> {
                    //账户登录
                    tvLogin.setText("登录")
                    tvBackOneKey.visibility = View.VISIBLE
                    tvBind.visibility = View.GONE
                    ivVipLogo.setImageResource(com.miririo.mod_main.R.drawable.login_logo)
                }

                1 ->{
                    //账户绑定
                    tvLogin.setText("立即绑定")
                    tvBackOneKey.visibility = View.GONE
                    tvBind.visibility = View.VISIBLE
                    ivVipLogo.setImageResource(com.miririo.mod_main.R.drawable.login_logo)
                }

                2 ->{
                    //会员登录
                    tvLogin.setText("立即绑定")
                    tvBackOneKey.visibility = View.GONE
                    tvBind.visibility = View.VISIBLE
                    ivVipLogo.setImageResource(com.miririo.mod_main.R.drawable.login_vip_login)
                }
            }
            // This runs after the when block, so isNeedShowBack false hides the back link even in
            // mode 0.
            if (!isNeedShowBack){
                tvBackOneKey.visibility = View.GONE
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the countdown so it no longer drives the code button's views after the dialog
        // closes.
        codeTimer?.cancel()
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putInt("loginType", loginType)
        outState.putBoolean("isNeedShowBack", isNeedShowBack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only emptiness is checked here. Phone format is checked on click, so "138" with code "1"
     * enables the button but the click toasts a format error.
     */
    private fun updateLoginButton() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        binding.tvLogin.isEnabled = phone.isNotEmpty() && code.isNotEmpty()
    }
}
