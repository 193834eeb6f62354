package com.norteria.mod_vip.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R
import com.norteria.mod_vip.databinding.DialogVipLevelRuleBinding

/**
 * 详细说明：积分规则说明
 */
class V5RuleDialog : DialogFragment() {

    private lateinit var binding: DialogVipLevelRuleBinding

    private var ruleText = ""

    fun setRuleText(rules: String) {
        ruleText = rules
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("rule_text")?.let { ruleText = it }
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogVipLevelRuleBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("rule_text", ruleText)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.text = ruleText
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
