/*
 * Shows a full-width, centered dialog with a horizontal list of title tabs and a vertical list of
 * books, and keeps their state in BookManagerViewModel. A tap on a tab calls selectUser. A tap or
 * check change in the book list calls setCurrentBook or toggleInclude. The view model sends back
 * title items, list items and events as LiveData. The dialog passes the lists to the adapters and
 * turns the events into BookManagerListener calls, so the adapters must exist before observing
 * starts.
 */
package com.miririo.mod_main.module.book

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririo.mod_main.databinding.DialogBookManagerBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookManagerDialog : DialogFragment() {


    companion object {
        const val TAG = "BookManagerDialog"

        fun newInstance(): BookManagerDialog = BookManagerDialog()
    }

    private var _binding: DialogBookManagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    interface BookManagerListener {
        /**
         * 设置当前阅读的书籍
         */
        fun onBookSelect(bookId: Long, bookName: String)

        /**
         * 设置是否是显示的书籍
         */
        fun onBookCheckChange(bookId: Long, isCheck: Boolean)

        fun onClickOutside()
    }

    /**
     * Set by the host; while null, book events and outside clicks reach no one.
     */
    var listener: BookManagerListener? = null

    private lateinit var titleAdapter: BookTitleAdapter
    private lateinit var treeAdapter: BookTreeAdapter

    private val viewModel by viewModels<BookManagerViewModel>()

    private fun observeViewModel() {
        // Tied to the view lifecycle so updates stop when the view is destroyed and do not touch a
        // cleared binding.
        viewModel.titleItems.observe(viewLifecycleOwner) { titleAdapter.setList(it) }
        viewModel.levelOneItems.observe(viewLifecycleOwner) { treeAdapter.setList(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBookManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        //设置居中
        dialog!!.window?.apply {
            setGravity(Gravity.CENTER)
            // Full width and content height; applied in onStart because the dialog window exists
            // only by then.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeViewModel()
        // Runs after observeViewModel so the data it produces reaches the adapters.
        viewModel.setSelectedBookIds()
    }

    private fun initView() {

        // Keeps a single selection: clears every item, marks the tapped one, redraws the whole
        // list, then asks the view model for that tab's id.
        titleAdapter = BookTitleAdapter { titleItem ->
            for (item in titleAdapter.data) {
                item.isSelected = false
            }
            titleItem.isSelected = true
            titleAdapter.notifyDataSetChanged()

            viewModel.selectUser(titleItem.id)
        }

        binding.rvBookTitle.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = titleAdapter
        }

        // Both callbacks only forward to the view model; the host hears of the changes later,
        // through events in handleEvent.
        treeAdapter = BookTreeAdapter({ bookId, bookName ->
            viewModel.setCurrentBook(bookId, bookName)

        }, { bookId, isChecked ->
            viewModel.toggleInclude(bookId, isChecked)
        })


        binding.rvBookList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = treeAdapter
        }

        // 防止重复点击: 600ms 内只响应一次
        val flBookManager = binding.flBookManager
        // Each click starts a coroutine on the main thread; the flag is set after dismissing, so a
        // second click within 600 ms returns early.
        var isOutsideClicking = false
        flBookManager.setOnClickListener {
            MainScope().launch {
                if (isOutsideClicking) return@launch
                listener?.onClickOutside()
                dismissAllowingStateLoss()
                isOutsideClicking = true
                delay(600L)
                isOutsideClicking = false
            }
        }

        val ivClose = binding.ivClose
        // Same 600 ms guard as the outside area, but this path does not call onClickOutside.
        var isCloseClicking = false
        ivClose.setOnClickListener {
            MainScope().launch {
                if (isCloseClicking) return@launch
                dismissAllowingStateLoss()
                isCloseClicking = true
                delay(600L)
                isCloseClicking = false
            }
        }
    }


    private fun handleEvent(event: BookManagerViewModel.BookEvent) {
        // CurrentBookChanged and IncludeStateChanged become listener calls; any other event is
        // ignored.
        when (event) {
            is BookManagerViewModel.BookEvent.CurrentBookChanged -> {
                //设置当前阅读的书籍
                listener?.onBookSelect(event.nodeId, event.bookName)
            }

            is BookManagerViewModel.BookEvent.IncludeStateChanged -> {
                //设置是否是显示的书籍
                listener?.onBookCheckChange(event.bookId, event.included)
            }

            else -> Unit
        }
    }
}
