/*
 * Shows a bottom sheet for picking a book from the cached book tree and reports the result through
 * a callback. onViewCreated builds the adapter with bookId preselected, wires the three buttons,
 * then fills the list from BookListCache. Back only closes the sheet. Unlimited reports null and
 * closes. Confirm looks up the adapter's selected id in the cache and reports that item. Set
 * bookId and the listener before the view is created, because bookId is read only once, when the
 * adapter is built.
 */
package com.miririo.mod_main.module.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miririo.mod_main.bean.BookItemBean
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.databinding.DialogBookChoiceBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookChoiceDialog: BottomSheetDialogFragment() {

    companion object Factory {
        fun createInstance(): BookChoiceDialog {
            return BookChoiceDialog()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. getBinding throws outside that window.
     */
    private var binding: DialogBookChoiceBinding? = null

    private fun getBinding(): DialogBookChoiceBinding {
        return binding!!
    }


    /**
     * Used only as the initial selection for the adapter. Later taps change the adapter's id, not
     * this field.
     */
    var bookId: Long = 0 // 当前所选书籍ID
    private var adapter: BookChoiceAdapter? = null
    private var listener: ((bookItem: BookItemBean?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBookChoiceBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initListener()
        loadBooks()
    }

    /**
     * 设置回调
     */
    fun setOnBookSelectedListener(listener: (bookItem: BookItemBean?) -> Unit) {
        this.listener = listener
    }

    /**
     * 初始化点击事件
     * 每次点击后600毫秒内忽略重复点击
     */
    private fun initListener() {
        // Each flag is a local captured by its click lambda, so it persists across clicks on that
        // button. It blocks repeats for 600 ms after a handled click.
        var isBackClicking = false
        getBinding().ivBack.setOnClickListener {
            MainScope().launch {
                if (isBackClicking) return@launch
                dismiss()
                isBackClicking = true
                delay(600L)
                isBackClicking = false
            }
        }
        var isUnlimitedClicking = false
        getBinding().tvUnlimited.setOnClickListener {
            MainScope().launch {
                if (isUnlimitedClicking) return@launch
                // Null means no book filter was chosen.
                listener?.invoke(null)
                dismiss()
                isUnlimitedClicking = true
                delay(600L)
                isUnlimitedClicking = false
            }
        }
        var isConfirmClicking = false
        getBinding().tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isConfirmClicking) return@launch
                // 0 stands for "nothing selected", which is also the default when no bookId was
                // set.
                val selectedId = adapter?.getSelectedBookId() ?: 0L
                // With no selection the sheet stays open and nothing is reported, but the 600 ms
                // block still applies.
                if (selectedId > 0) {
                    // The cache lookup may return null. That null is passed to the listener
                    // unchanged, just like the unlimited choice.
                    val bookItem = findBookItem(selectedId)
                    listener?.invoke(bookItem)
                    dismiss()
                }
                isConfirmClicking = true
                delay(600L)
                isConfirmClicking = false
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        adapter = BookChoiceAdapter(bookId)
        getBinding().rvBookList.layoutManager = LinearLayoutManager(context)
        getBinding().rvBookList.adapter = adapter
    }

    /**
     * 加载书籍列表
     */
    private fun loadBooks() {
        // If the cache is null or empty, the list stays empty and confirm can only succeed with a
        // preset bookId.
        val bookList = BookListCache.get()
        if (!bookList.isNullOrEmpty()){
            // Only the first cached entry's list is used. For example, with two entries, the books
            // of the second are never shown.
            val firstLevelBooks = bookList.firstOrNull()?.list?: arrayListOf()
            // Only items with level 1 become top rows. Deeper levels appear through each item's
            // children.
            adapter?.setList(firstLevelBooks.filter { it.level == 1 })
        }
    }

    /**
     * 根据ID查找书籍项
     */
    private fun findBookItem(bookId: Long): BookItemBean? {
        return BookListCache.getBookItemById(bookId)
    }
}
