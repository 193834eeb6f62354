/*
 * Backs a screen that creates, edits or deletes an account book ("ledger"), keeping each form
 * field in its own observable holder that the UI reads through the getters and writes through the
 * setters. loadBook must run first: it decides between add mode and edit mode, fills the fields
 * from BookListCache, and sets up the parent choices. submit reads the fields back, validates
 * them, and sends either an add or an update request. After a successful add, edit or delete, the
 * book list is fetched again and stored in BookListCache, and the result reaches the UI as an
 * AddBookUiEvent.
 */
package com.miririo.mod_main.module.book

import api.ApiClient
import app.common.AppUtils
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_base.http.error.ResponseThrowable
import com.miririo.mod_main.bean.BookItemBean
import com.miririo.mod_main.bean.BookListBean
import com.miririo.mod_main.bean.BookListCache
import http.user.UserRequestParams

class AddBookViewModel : BaseViewModel() {

    // 用于缓存与编辑账本同级/上级的账本列表，UI 可以监听
    private val bookList = BusMutableLiveData<List<BookItemBean>>()
    /**
     * The chosen parent book. It stays null at level 3 until the user picks one, and submit
     * refuses to send while it is null.
     */
    private val selectedBook = BusMutableLiveData<BookItemBean?>()

    /**
     * 1 is the user's main book, found by getMainBook. Level 3 books need a level 2 parent. When
     * no level has been set, submit and loadBook fall back to 2.
     */
    private val level = BusMutableLiveData<Int>()
    private val name = BusMutableLiveData<String>()
    private val imageUrl = BusMutableLiveData<String>()
    /**
     * When no image or border has been chosen, submit sends 0 for the id.
     */
    private val imageId = BusMutableLiveData<Int>()
    private val borderId = BusMutableLiveData<Int>()
    private val borderUrl = BusMutableLiveData<String>()
    private val apiService by lazy { ApiClient.getInstance() }
    private val loading = BusMutableLiveData<Boolean>()

    // 1. 统一UI事件
    private val error = BusMutableLiveData<AddBookUiEvent?>()
    /**
     * A value of 0 is treated the same as null by submit, deleteBook and loadBook.
     */
    private var editingBookId: Long? = null           // null=新增，非null=编辑
    /**
     * Set by the first getMainBook call that finds a book. After that it is returned as is, even
     * after refreshBookListCache replaces the cache.
     */
    private var mainBook: BookItemBean? = null        // 缓存主账本对象

    /**
     * Saved and Deleted are also posted through the error holder, so observers of getError receive
     * successful outcomes as well as failures.
     */
    sealed class AddBookUiEvent {
        object Saved : AddBookUiEvent()
        object Deleted : AddBookUiEvent()
        data class ShowError(val msg: String) : AddBookUiEvent()
    }

    fun getName() = name

    fun getBorderId() = borderId

    fun getBorderUrl() = borderUrl

    fun getImageUrl() = imageUrl

    fun getLevel() = level

    fun getImageId() = imageId

    fun getBookList() = bookList

    fun getSelectedBook() = selectedBook

    fun getError() = error

    fun getLoading() = loading

    fun setName(newName: String) {
        name.postValue(newName)
    }

    fun setSelectedBook(bean: BookItemBean?) {
        selectedBook.postValue(bean)
    }

    fun setImage(url: String, id: Int) {
        imageUrl.postValue(url)
        imageId.postValue(id)
    }

    fun setBorder(url: String, id: Int) {
        borderUrl.postValue(url)
        borderId.postValue(id)
    }

    fun setLevel(newLevel: Int) {
        val oldLevel = level.value
        // If the level is unchanged, the current parent selection and book list are kept instead
        // of being reset.
        if (oldLevel == newLevel) return
        level.postValue(newLevel)
        when (newLevel) {
            3 -> {
                // 三级账本：列出可选的二级账本作为上级
                val list = getBooksForLevel(3)
                bookList.postValue(list)
                selectedBook.postValue(null)
            }
            else -> {
                // Levels 1, 2 and any other value except 3 land here. They preselect the main book
                // and clear the list.
                val main = getMainBook()
                if (main != null) {
                    selectedBook.postValue(main)
                    bookList.postValue(emptyList())
                } else {
                    error.postValue(AddBookUiEvent.ShowError("加载主账本失败"))
                }
            }
        }
    }


    fun submit() {
        val bookName = name.value?.trim() ?: ""
        // The checks run in this order: name, then the level 3 parent, then the cover image. Only
        // the first failure is reported. A name made only of spaces counts as empty.
        if (bookName.isEmpty()) return error.postValue(AddBookUiEvent.ShowError("账本名称不能为空"))
        val level = getLevel().value ?: 2
        if (level == 3 && selectedBook.value == null) return error.postValue(AddBookUiEvent.ShowError("请选择上级账本"))

        // Example: at level 3 with a selected book whose ledgerId is 5, parent is "5". Level 1
        // always sends an empty parent. Level 2 sends the selected main book's id, or empty if
        // there is none.
        val parent: String = when (level) {
            1 -> ""
            2 -> selectedBook.value?.ledgerId?.toString() ?: ""
            // This non-null assertion holds because the level 3 check above has already returned
            // when selectedBook is null.
            3 -> selectedBook.value!!.ledgerId.toString()          // 必须非空
            else -> ""
        }
        val image = imageUrl.value ?: ""
        if (image.isEmpty()) return error.postValue(AddBookUiEvent.ShowError("请为账本选择封面"))

        // The border is optional, unlike the image, so an empty URL is sent as is.
        val border = borderUrl.value ?: ""

        if (editingBookId != null && editingBookId != 0L) {
            editBook(
                bookName = bookName,
                bookId = editingBookId.toString(),
                imageId = imageId.value ?: 0,
                imageUrl = image,
                borderId = borderId.value ?: 0,
                borderUrl = border,
                parentId = parent,
                level = level
            )
        } else {
            // New books get their id on the client side, sent as book_id. editBook instead sends
            // the existing id under the key id.
            addBook(
                bookName = bookName,
                bookId = AppUtils.randomId(),
                imageId = imageId.value ?: 0,
                imageUrl = image,
                borderId = borderId.value ?: 0,
                borderUrl = border,
                parentId = parent,
                level = level
            )
        }
    }

    fun deleteBook() {
        // When editingBookId is null or 0, takeIf yields null, and the elvis branch reports that
        // the screen is not in edit mode.
        editingBookId?.takeIf { it != 0L }?.let { id ->
            launchOnlyResult(
                {
                    apiService.deleteLedger(UserRequestParams.addUserParams(hashMapOf<String, Any>("id" to id)))
                },
                {
                    // The cache is refreshed before Deleted is posted. The refresh runs as its own
                    // request, so the screen may react before the new list is stored.
                    refreshBookListCache()          // 直接调用成员方法
                    error.postValue(AddBookUiEvent.Deleted)
                },
                { e -> error.postValue(AddBookUiEvent.ShowError(e.message ?: "删除失败")) },
                isShowDialog = true, isShowError = true
            )
        } ?: error.postValue(AddBookUiEvent.ShowError("当前不是编辑状态，无法删除"))
    }

    fun getBooksForLevel(level: Int): List<BookItemBean> {
        // Only level 3 books have candidate parents. Every other level gets an empty list.
        if (level != 3) return emptyList()
        val allBooks = BookListCache.getAllBookItems()
        val userId = UserSessionManager.getCurrentUser().user_id
        val myBooks = allBooks
            .filter { it.userId == userId && it.level == 2 }
        // Example: the user's level 2 books are 5 and 7, and book 7 is being edited. The result is
        // just [5], so a book cannot be listed as its own parent.
        val all = editingBookId?.let { id -> myBooks.filter { it.ledgerId != id } } ?: myBooks
        return all
    }

    fun loadBook(bookId: Long?) {
        // Add mode: no book fields are filled. A level is set only if none exists yet, and the
        // main book becomes the parent.
        if (bookId == null || bookId == 0L) {
            loading.postValue(false)
            editingBookId = null
            if (level.value == null) level.postValue(2)
            getMainBook()?.let {
                selectedBook.postValue(it)
                bookList.postValue(emptyList())
            } ?: error.postValue(AddBookUiEvent.ShowError("未找到主账本"))
            return
        }

        loading.postValue(true)
        editingBookId = bookId
        // editingBookId is set before the lookup, so getBooksForLevel can already exclude this
        // book. It is cleared again if the id is not in the cache.
        val entity = BookListCache.getAllBookItems().find { it.ledgerId == bookId } ?: run {
            editingBookId = null
            loading.postValue(false)
            error.postValue(AddBookUiEvent.ShowError("账本不存在或已删除"))
            return
        }

        // 通用回显
        name.postValue(entity.name)
        // Every cached field is copied into the form. The parent setup depends on the book's own
        // level.
        level.postValue(entity.level)
        imageUrl.postValue(entity.imageUrl)
        imageId.postValue(entity.imageId)
        borderId.postValue(entity.borderId)
        borderUrl.postValue(entity.borderUrl)
        // 把所有账本等级准备好，Spinner 只放数据
        when (entity.level) {
            2 -> {  // 二
                // 选中主账本即可
                val main = getMainBook()
                selectedBook.postValue(main)
                bookList.postValue(emptyList())
            }
            3 -> {  // 三
                // 二级目录用来回显 Spinner
                val myBooks = getBooksForLevel(3)
                // This goes through the same filtering as setLevel(3), so the parent list in edit
                // mode omits the edited book.
                bookList.postValue(myBooks)
                // 选中二级目录里"真实父账本"
                val parent = myBooks.find { it.ledgerId == entity.pid }
                selectedBook.postValue(parent)   // 如果 pid 不在池子里就为 null
            }
            else -> {  // 主账本及其他等级：无上级
                bookList.postValue(emptyList())
                selectedBook.postValue(null)
            }
        }
        return
    }

    fun getMainBook(): BookItemBean? {
        // The main book is looked up once and then reused from mainBook. If no level 1 book exists
        // for the current user, null is returned and the search is repeated on the next call.
        mainBook?.let { return it }
        val allBooks = BookListCache.getAllBookItems()
        val userId = UserSessionManager.getCurrentUser().user_id
        return allBooks.find {
            it.userId == userId && it.level == 1
        }.also { mainBook = it }
    }

    fun addBook(
        bookName: String,
        bookId: String,
        imageId: Int,
        imageUrl: String,
        borderId: Int,
        borderUrl: String,
        parentId: String,
        level: Int
    ) {
        launchOnlyResult(
            {
                // Every value is sent, including an empty pid and 0 ids.
                // UserRequestParams.addUserParams wraps the map before the request.
                val params = hashMapOf<String, Any>(
                    "name" to bookName,
                    "book_id" to bookId,
                    "image_id" to imageId,
                    "image_url" to imageUrl,
                    "border_id" to borderId,
                    "border_url" to borderUrl,
                    "pid" to parentId,
                    "level" to level
                )
                apiService.addLedger(UserRequestParams.addUserParams(params))
            },
            {
                // The cache is refreshed and then Saved is posted. Edits and additions both end
                // with the same event.
                refreshBookListCache()
                error.postValue(AddBookUiEvent.Saved)
            },
            { e -> error.postValue(AddBookUiEvent.ShowError(e.message ?: "添加失败")) },
            isShowDialog = true,
            isShowError = true
        )
    }

    fun editBook(
        bookName: String,
        bookId: String,
        imageId: Int,
        imageUrl: String,
        borderId: Int,
        borderUrl: String,
        parentId: String,
        level: Int
    ) {
        launchOnlyResult(
            {
                // This is the same payload as addBook, except the book is identified by id instead
                // of book_id.
                val params = hashMapOf<String, Any>(
                    "name" to bookName,
                    "id" to bookId,
                    "image_id" to imageId,
                    "image_url" to imageUrl,
                    "border_id" to borderId,
                    "border_url" to borderUrl,
                    "pid" to parentId,
                    "level" to level
                )
                apiService.updateBook(UserRequestParams.addUserParams(params))
            },
            {
                refreshBookListCache()
                error.postValue(AddBookUiEvent.Saved)
            },
            { e -> error.postValue(AddBookUiEvent.ShowError(e.message ?: "编辑失败")) },
            isShowDialog = true,
            isShowError = true
        )
    }

    private fun refreshBookListCache() {
        // The refresh shows no dialog and no error. A failed refresh leaves BookListCache
        // unchanged, and so does a response with null items.
        launchOnlyResult(
            {
                apiService.listBooks(
                    UserRequestParams.addUserParams(hashMapOf())
                )
            },
            { result ->

                result.items?.let { bookList ->
                    // 缓存到 BookListCache
                    BookListCache.cache(bookList)

                    // 调试日志
                    "BookListCache refreshed: ${bookList.size} users"
                }
            },
            { error ->
                "Failed to refresh BookListCache: ${error.message}"
            },
            isShowDialog = false,
            isShowError = false
        )
    }
}
