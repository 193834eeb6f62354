/*
 * Shows a bottom-sheet list of the cached accounts, placed between a "no account" row with id 0
 * and a "create account" row with id -1, with the selected id highlighted. Callers set the id
 * through setSelectedAccountId before the view exists. onViewCreated then builds the list, creates
 * the adapter and applies that id. A tap records the new id, calls onItemClick and dismisses the
 * dialog. A delete calls onItemChange and removes the matching id from the local list. Each change
 * hands the adapter a fresh copy made with toList.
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririo.mod_main.bean.AccountItemBean
import com.miririo.mod_main.bean.AccountListCache
import com.miririo.mod_main.databinding.DialogCapitalChoiceBinding

class CapitalChoiceDialog : DialogFragment() {

    private lateinit var binding: DialogCapitalChoiceBinding

    private lateinit var adapter: CapitalChoiceAdapter
    var onItemClick: ((AccountItemBean) -> Unit)? = null
    var onItemChange: ((AccountItemBean) -> Unit)? = null
    /**
     * 0 selects the "no account" row, and the value is kept even before the adapter exists.
     */
    private var selectedId: Long = 0
    private val accounts: MutableList<AccountItemBean> = arrayListOf()
    /**
     * Counts the two added rows too, so an empty or missing cache still gives 2.
     */
    val accountCount: Int
        get() = accounts.size

    // Cached accounts framed by a leading "no account" entry and a trailing "create account" entry
    private fun loadAccounts() {
        accounts.clear()
        accounts.add(AccountItemBean().apply {
            id = 0
            name = "不计入账户"
            balance = 0
            type = 0
            is_delete = 1
            image_url = ""
            credit_limit = 0
        })
        AccountListCache.get()?.let { accounts.addAll(it) }
        accounts.add(AccountItemBean().apply {
            id = -1
            name = "创建账户"
            balance = 0
            type = 0
            is_delete = 1
            image_url = ""
            credit_limit = 0
        })
        // This holds for any id that is not negative, so an id of -1 skips the refresh. On the
        // first onViewCreated the adapter is not yet assigned, so this call only stores the id.
        if (selectedId > 0 || selectedId == 0L) {
            updateSelectedId(selectedId)
        }
    }

    private fun updateSelectedId(selectedAccountId: Long) {
        selectedId = selectedAccountId
        // Reading a lateinit property before onViewCreated assigns it would throw, so the adapter
        // is touched only once it exists.
        if (::adapter.isInitialized) {
            adapter.updateSelectedAccountId(selectedAccountId)
            adapter.submitList(accounts.toList())
        }
    }

    fun setSelectedAccountId(selectedAccountId: Long) {
        selectedId = selectedAccountId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.lanrotro.basicmodule.R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogCapitalChoiceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(com.lanrotro.basicmodule.R.style.DialogBottomAnim)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAccounts()
        adapter = CapitalChoiceAdapter().apply choice@{
            binding.rvList.apply {
                layoutManager = LinearLayoutManager(this@CapitalChoiceDialog.context)
                adapter = this@choice
            }
            // The adapter is told the new selection before the caller's callback runs and before
            // the dialog dismisses.
            onItemClickListener = {
                updateSelectedId(it.id)
                this@CapitalChoiceDialog.onItemClick?.invoke(it)
                dismiss()
            }
            updateSelectedAccountId(selectedId)
            // The caller is told first, and then every entry with that id is removed. For example,
            // deleting id 5 drops all rows whose id is 5 and resubmits the rest.
            onDeleteListener = {
                this@CapitalChoiceDialog.onItemChange?.invoke(it)
                accounts.removeAll { item ->
                    item.id == it.id
                }
                submitList(accounts.toList())
            }
            submitList(accounts.toList())
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


}
