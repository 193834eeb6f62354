/*
 * Shows icon groups in a bottom sheet, each group a title above a list of icons, and returns the
 * picked icon together with its group's title. The caller fills parentItems before the view is
 * created. setupAdapter hands that list to CapitalIconChoiceParentAdapter and routes the adapter's
 * per-group callback to this dialog's onIconSelected, then dismisses the dialog.
 */
package com.miririo.mod_main.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririo.mod_main.bean.AccountIconBean
import com.miririo.mod_main.bean.AccountIconParentItem
import com.miririo.mod_main.databinding.DialogCapitalIconChoiceBinding

class CapitalIconChoiceDialog : DialogFragment() {

    private lateinit var binding: DialogCapitalIconChoiceBinding

    private lateinit var mAdapter: CapitalIconChoiceParentAdapter

    /**
     * Read once in setupAdapter, so changes made after the view is created are not shown.
     */
    var parentItems = arrayListOf<AccountIconParentItem>()

    /**
     * Receives the group title and the chosen icon.
     */
    var onIconSelected: ((String, AccountIconBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.lanrotro.basicmodule.R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the sheet cancels it without calling onIconSelected.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogCapitalIconChoiceBinding.inflate(LayoutInflater.from(context))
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
        setupAdapter()
    }

    private fun setupAdapter() {
        mAdapter = CapitalIconChoiceParentAdapter().apply parents@{
            binding.rvList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@parents
                // The list's size does not depend on the content of its items.
                this.setHasFixedSize(true)
            }
            setList(parentItems)
            // The caller is told before dismissal. dismissAllowingStateLoss lets the dismissal go
            // through even after the host has saved its state.
            onIconSelected = { title, icon ->
                this@CapitalIconChoiceDialog.onIconSelected?.invoke(title, icon)
                dismissAllowingStateLoss()
            }
        }
    }

}
