package com.miririo.mod_main.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.user.session.UserSessionManager
import com.lanrotro.basicmodule.R
import com.miririo.mod_main.databinding.DialogLoginNotifyBinding

/**
 * The once-a-day invitation to log in (MainActivity): "confirm" closes it and runs the dismiss
 * callback, which starts the login; close and cancel only close it.
 */
class LoginNotifyDialog : DialogFragment() {
    private lateinit var mBinding: DialogLoginNotifyBinding
    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogLoginNotifyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown today: needShowAgreement() stays false until the date changes.
        UserSessionManager.getUserSettings().cleanAgreement()
        mBinding.ivConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            dismissCallback?.invoke()
        }
        mBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.ivCancel.setOnClickListener { dismissAllowingStateLoss() }
    }
}
