/*
 * Bottom sheet that lets the user pick one account from three lists, or no account at all.
 * onViewCreated builds one AccountChoiceAdapter per list, wires the clicks and then fills the
 * lists from AccountListCache, so all three steps need the binding to exist. A row tap clears the
 * other two adapters, highlights the row and records its list in selectedSection. Confirm reads
 * the item back from that adapter and hands it to the listener, while the unlimited button hands
 * it null.
 */
package com.miririo.mod_main.module.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miririo.mod_main.bean.AccountItemBean
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.databinding.DialogAccountChoiceBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AccountChoiceDialog : BottomSheetDialogFragment() {
    private var _binding: DialogAccountChoiceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding: DialogAccountChoiceBinding
        get() = _binding!!

    /**
     * Receives the chosen account, or null from the unlimited button. If it is never set, the
     * buttons still dismiss but report nothing.
     */
    private var listener: ((AccountItemBean?) -> Unit)? = null
    private var selectedItem: AccountItemBean? = null

    // Adapters
    private var cashAdapter: AccountChoiceAdapter? = null
    private var creditAdapter: AccountChoiceAdapter? = null
    private var rechargeAdapter: AccountChoiceAdapter? = null

    // 选中状态管理：-1=未选中, 1=现金, 2=信用卡, 3=充值账户
    private var selectedSection: Int = -1

    companion object {
        fun create(): AccountChoiceDialog = AccountChoiceDialog()
    }

    fun setListener(listener: (AccountItemBean?) -> Unit) {
        this.listener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAccountChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters()
        initListeners()
        loadAccounts()
    }

    private fun initAdapters() {
        // 现金账户
        cashAdapter = AccountChoiceAdapter().apply {
            // Inside apply, this is the adapter, so the dialog's context has to be named
            // explicitly.
            binding.rvCashAccounts.layoutManager = LinearLayoutManager(this@AccountChoiceDialog.context)
            binding.rvCashAccounts.adapter = this
        }

        // 信用卡
        creditAdapter = AccountChoiceAdapter().apply {
            binding.rvCreditAccounts.layoutManager = LinearLayoutManager(this@AccountChoiceDialog.context)
            binding.rvCreditAccounts.adapter = this
        }

        // 充值账户
        rechargeAdapter = AccountChoiceAdapter().apply {
            binding.rvRechargeAccounts.layoutManager = LinearLayoutManager(this@AccountChoiceDialog.context)
            binding.rvRechargeAccounts.adapter = this
        }
    }

    private fun initListeners() {
        // This local flag is captured by the click lambda. Each tap launches on a new MainScope,
        // and the check and the set happen on the main thread with no suspension between them. A
        // second tap within 600 ms therefore finds the flag set and does nothing.
        var isBackClicked = false
        // 返回按钮
        binding.ivBack.setOnClickListener {
            MainScope().launch {
                if (!isBackClicked) {
                    dismiss()
                    isBackClicked = true
                    kotlinx.coroutines.delay(600)
                    isBackClicked = false
                }
            }
        }

        var isUnlimitedClicked = false
        // 不限按钮
        binding.tvUnlimited.setOnClickListener {
            MainScope().launch {
                if (!isUnlimitedClicked) {
                    listener?.invoke(null)
                    dismiss()
                    isUnlimitedClicked = true
                    kotlinx.coroutines.delay(600)
                    isUnlimitedClicked = false
                }
            }
        }

        // Adapter点击事件
        cashAdapter?.setOnItemClickListener { _, _, position ->
            clearOtherSelections(1)
            // Clearing the other lists first keeps at most one check mark across all three.
            // Recording the section afterwards tells confirm which adapter to ask.
            cashAdapter?.selectPosition(position)
            selectedSection = 1
        }

        creditAdapter?.setOnItemClickListener { _, _, position ->
            clearOtherSelections(2)
            creditAdapter?.selectPosition(position)
            selectedSection = 2
        }

        rechargeAdapter?.setOnItemClickListener { _, _, position ->
            clearOtherSelections(3)
            rechargeAdapter?.selectPosition(position)
            selectedSection = 3
        }

        var isConfirmClicked = false
        // 确认按钮
        binding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (!isConfirmClicked) {
                    // 根据选中的section获取选中的项
                    val selected = when (selectedSection) {
                        // The initial value of -1 falls through to else, so confirming before any
                        // tap yields null.
                        1 -> cashAdapter?.getSelectedItem()
                        2 -> creditAdapter?.getSelectedItem()
                        3 -> rechargeAdapter?.getSelectedItem()
                        else -> null
                    }

                    // With nothing chosen, the sheet stays open and the tap only starts the 600 ms
                    // guard.
                    if(selected != null){
                        listener?.invoke(selected)
                        dismiss()
                    }

                    isConfirmClicked = true
                    kotlinx.coroutines.delay(600)
                    isConfirmClicked = false
                }
            }
        }
    }

    /**
     * 清除其他section的选中状态
     */
    private fun clearOtherSelections(exceptSection: Int) {
        // Every adapter except the tapped one is reset. clearSelection rebinds a row only if one
        // was highlighted.
        if (exceptSection != 1) cashAdapter?.clearSelection()
        if (exceptSection != 2) creditAdapter?.clearSelection()
        if (exceptSection != 3) rechargeAdapter?.clearSelection()
    }

    private fun loadAccounts() {
        val cashAccounts = AccountListCache.getCashAccounts()
        val creditCardAccounts = AccountListCache.getCreditCardAccounts()
        val rechargeAccounts = AccountListCache.getRechargeAccounts()

        // 加载现金账户
        if (cashAccounts.isNotEmpty()) {
            // An empty list hides its whole section, and its adapter is never filled, so nothing
            // from that list can be selected.
            binding.llCashSection.visibility = View.VISIBLE
            cashAdapter?.setList(cashAccounts)
        } else {
            binding.llCashSection.visibility = View.GONE
        }

        // 加载信用卡
        if (creditCardAccounts.isNotEmpty()) {
            binding.llCreditSection.visibility = View.VISIBLE
            creditAdapter?.setList(creditCardAccounts)
        } else {
            binding.llCreditSection.visibility = View.GONE
        }

        // 加载充值账户
        if (rechargeAccounts.isNotEmpty()) {
            binding.llRechargeSection.visibility = View.VISIBLE
            rechargeAdapter?.setList(rechargeAccounts)
        } else {
            binding.llRechargeSection.visibility = View.GONE
        }
    }
}
