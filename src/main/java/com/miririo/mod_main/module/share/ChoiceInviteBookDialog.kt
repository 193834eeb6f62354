/*
 * Shows a centered, full-width dialog that lists books from BookManagerViewModel so the user can
 * tick some and tap share, which hands the chosen ids to a callback the caller supplies.
 * onViewCreated builds the views first, then observes levelOneItems, then calls
 * setSelectedBookIds. The selected ids live in this fragment and change only through the adapter's
 * toggle callback.
 */
package com.miririo.mod_main.module.share

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ToastUtils
import com.miririo.mod_main.databinding.DialogInviteChoiceBookBinding
import com.miririo.mod_main.module.book.BookManagerViewModel
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChoiceInviteBookDialog : DialogFragment(){
    companion object{
        fun newInstance(): ChoiceInviteBookDialog {
            val fragment = ChoiceInviteBookDialog()
            return  fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogInviteChoiceBookBinding? = null
    private val binding get() = _binding!!
    lateinit var treeAdapter:BookShareLevel1Adapter
    val viewModel : BookManagerViewModel by  viewModels()

    /**
     * The share tap passes this same list object to onSelectionChanged, so later toggles also
     * change what the receiver holds.
     */
    var selectedBookIds = arrayListOf<Long>()
    /**
     * Does nothing by default; the caller assigns it after newInstance to receive the ids.
     */
    var onSelectionChanged: (ArrayList<Long>) -> Unit = {

    }
    private fun initView() {
        treeAdapter = BookShareLevel1Adapter({ id,  name, selected->
            if (selected){
                // Skips duplicates if the adapter reports the same id as selected twice; on
                // deselect, remove is a no-op for an id that is not in the list.
                if (!selectedBookIds.contains(id)){
                    selectedBookIds.add(id)
                }
            }else{
                selectedBookIds.remove(id)
            }
        })
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = treeAdapter
        }

        // Clicks within 600 ms of a handled click are ignored
        var isSingleShareClick = false
        binding.tvShare.setOnClickListener {
            // The flag is set only after a tap is handled, so a second tap within 600 ms returns
            // early; a tap with nothing selected also starts that lockout.
            MainScope().launch {
                if (isSingleShareClick) {
                    return@launch
                }
                if (selectedBookIds.isEmpty()) {
                    ToastUtils.showToast("请选择要分享的账本")
                } else {
                    onSelectionChanged(selectedBookIds)
                }
                isSingleShareClick = true
                delay(600L)
                isSingleShareClick = false
            }
        }

        var isSingleCloseClick = false
        binding.ivClose.setOnClickListener {
            MainScope().launch {
                if (isSingleCloseClick) {
                    return@launch
                }
                // Unlike dismiss, this does not throw if the fragment's state is already saved.
                dismissAllowingStateLoss()
                isSingleCloseClick = true
                delay(600L)
                isSingleCloseClick = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInviteChoiceBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so width is set to match the parent and height
        // wraps the content.
        dialog!!.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeViewModel because onBooksChanged uses the lateinit
        // treeAdapter.
        initView()
        observeViewModel()
        viewModel.setSelectedBookIds()
    }

    private fun onBooksChanged(books: List<BookManagerViewModel.LevelOneItem>) {
        treeAdapter.setList(books)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and _binding is
        // null.
        viewModel.levelOneItems.observe(viewLifecycleOwner){
            onBooksChanged(it)
        }
    }
}
