/*
 * Shows the invite rules in a centred dialog that fills the screen width and wraps its content
 * height. onCreate sets the dialog style and onCreateView inflates the view binding that the later
 * callbacks read. onStart sizes the window, and onViewCreated wires the close button. The close
 * handler dismisses the dialog and ignores further clicks for 600 ms.
 */
package com.miririo.mod_main.module.invite

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogInviteRuleBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InviteRuleDialog: DialogFragment() {

    private lateinit var mBinding: DialogInviteRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, or the style will not apply to it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is held in mBinding so that onViewCreated can reach the close button.
        mBinding = DialogInviteRuleBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog and its window exist by this point.
        val window = dialog!!.window
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivClose: View = mBinding.ivClose
        // Guards against repeated clicks within 600 ms
        var isSingleClick = false
        ivClose.setOnClickListener {

            // isSingleClick is a local captured by the listener, so all clicks share it. The first
            // click dismisses and sets it. A click within the next 600 ms sees true and returns,
            // and after the delay the flag resets.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }


    }

    /**
     * This only calls the superclass; the close button uses dismissAllowingStateLoss instead.
     */
    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
