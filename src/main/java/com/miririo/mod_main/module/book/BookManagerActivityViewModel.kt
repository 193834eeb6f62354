/*
 * Loads the managed books from the API, groups them by owning user, and turns the selected user's
 * books into a flat list of display items for a book-management screen. refresh starts the load
 * through launchOnlyResult. On success, the cached books and booksByUser are replaced and
 * selectedUserId is set. buildItems then derives a main-book card, followed by the level-2 books
 * packed two per item, each pair carrying the level-3 books of both. selectBook and onBookChanged
 * rebuild from cached data without a new request, so they only show books after a load has
 * succeeded. Observers receive results through items.
 */
package com.miririo.mod_main.module.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.BookManagerListBean

import api.ApiClient

import app.user.session.UserSessionManager

import http.user.UserRequestParams

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class BookManagerActivityViewModel : BaseViewModel() {
    
    // 当前选中的用户id
    private var selectedUserId: Long? = null

    // 当前选中的账本id
    private var selectedBookId: Long? = null

    // API调用实例
    private val apiClient: ApiClient by lazy { ApiClient.getInstance() }

    /**
     * Last list returned by the server. It stays empty until a load succeeds, and onBookChanged
     * checks ids against it.
     */
    private var books: List<BookManagerListBean> = emptyList()

    // 按照用户id分组
    private var booksByUser: Map<Long, List<BookManagerListBean>> = emptyMap()

    // 当前选中的账本
    private val selectedBook = MutableLiveData<BookManagerListBean?>()

    // 账本列表元素
    private val mutableItems = MutableLiveData<List<BookManagerItem>>()
    
    /**
     * Read-only view of mutableItems for observers. buildItems and the load error path are its
     * only writers.
     */
    val items: LiveData<List<BookManagerItem>> = mutableItems

    /**
     * Reads only cached state (selectedUserId and booksByUser) and posts both selectedBook and
     * mutableItems on every exit, so the two are always cleared or filled together.
     */
    private fun buildItems() {
        // No selected user means an empty list, for example when the signed-in user owns none of
        // the loaded books.
        val userId = selectedUserId ?: run {
            selectedBook.postValue(null)
            mutableItems.postValue(emptyList())
            return
        }

        val sourceList = booksByUser[userId].orEmpty()
        if (sourceList.isEmpty()) {
            selectedBook.postValue(null)
            mutableItems.postValue(emptyList())
            return
        }

        // The main book is the first level-1 book owned by the signed-in user. If there is none,
        // it falls back to the first book of the group, which may be of any level. The level-2
        // filter below then matches books whose pid equals that book's id.
        val currentUserId = UserSessionManager.getCurrentUser().user_id

        // 获取一级主账本
        val mainBook = sourceList.firstOrNull { it.level == 1 && it.userId == currentUserId }
            ?: sourceList.first()

        selectedBook.postValue(mainBook)

        val result = mutableListOf<BookManagerItem>()

        // 获取二级账本列表
        val level2Books = sourceList.filter { it.level == 2 && it.pid == mainBook.id }

        // 构建主账本item（包含二级账本数量）
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // startRecordTime is treated as seconds and multiplied by 1000 for Date's milliseconds.
        // Zero or a negative value shows the placeholder instead of a date. The same rule is
        // repeated for the level-2 and level-3 cards below.
        val startRecordTimeText = if (mainBook.startRecordTime > 0) {
            "开始记录时间：" + sdf.format(Date(mainBook.startRecordTime * 1000))
        } else {
            "开始记录时间：--"
        }

        // Amounts are divided by 100.0, so stored values are in hundredths: an income of 12345
        // becomes 123.45.
        result.add(
            BookManagerItem.MainBookCard(
                book = mainBook,
                childCount = level2Books.size,
                totalIncome = (mainBook.income / 100.0),
                totalExpense = (mainBook.expenses / 100.0),
                startTime = startRecordTimeText
            )
        )

        // 组上二级账本列表
        val level2Items = level2Books.map { l2 ->
            // 获取二级账本下的三级账本
            val level3Children = sourceList.filter { it.level == 3 && it.pid == l2.id }
            val startTimeText = if (l2.startRecordTime > 0) {
                "开始记录时间：" + sdf.format(Date(l2.startRecordTime * 1000))
            } else {
                "开始记录时间：--"
            }
            // The level-3 children are kept here as raw beans; they are only converted to
            // Level3BookCard when the pairs are built below.
            BookManagerItem.Level2BookCard(
                book = l2,
                totalIncome = l2.income / 100.0,
                totalExpense = l2.expenses / 100.0,
                startTime = startTimeText,
                level3Children = level3Children
            )
        }

        // 二级账本组建成两个一组组成的item
        val layeredItems = mutableListOf<BookManagerItem>()
        // Walks the level-2 cards two at a time. With 5 cards, i is 0, 2 and 4, giving the pairs
        // (0,1), (2,3) and (4,null), so the final list holds 1 + ceil(n/2) items.
        for (i in level2Items.indices step 2) {
            val left = level2Items[i]
            // An odd count leaves the last pair with a null right side, whose children are skipped
            // by the safe call below.
            val right = if (i + 1 < level2Items.size) level2Items[i + 1] else null
            
            // 合并两个二级账本下的所有三级账本
            val mergedLevel3Children = mutableListOf<BookManagerItem.Level3BookCard>()

            // 左边的二级账本下的三级账本
            left.level3Children.forEach { child ->
                val childStartTimeText = if (child.startRecordTime > 0) {
                    "开始记录时间：" + sdf.format(Date(child.startRecordTime * 1000))
                } else {
                    "开始记录时间：--"
                }
                // The left card's children are added first and the right card's after them, each
                // side keeping its sourceList order.
                mergedLevel3Children.add(
                    BookManagerItem.Level3BookCard(
                        book = child,
                        totalIncome = child.income / 100.0,
                        totalExpense = child.expenses / 100.0,
                        startTime = childStartTimeText
                    )
                )
            }

            // 右边的二级账本下的三级账本
            right?.level3Children?.forEach { child ->
                val childStartTimeText = if (child.startRecordTime > 0) {
                    "开始记录时间：" + sdf.format(Date(child.startRecordTime * 1000))
                } else {
                    "开始记录时间：--"
                }
                mergedLevel3Children.add(
                    BookManagerItem.Level3BookCard(
                        book = child,
                        totalIncome = child.income / 100.0,
                        totalExpense = child.expenses / 100.0,
                        startTime = childStartTimeText
                    )
                )
            }

            layeredItems.add(
                BookManagerItem.Level2PairBookCard(
                    left = left,
                    right = right,
                    mergedLevel3Children = mergedLevel3Children
                )
            )
        }
            
        // 添加二级账本组合项、
        result.addAll(layeredItems)
        // postValue hands the list to the main thread; if several posts happen before it runs,
        // observers see only the last one.
        mutableItems.postValue(result)
    }
    
    /**
     * 选择用户
     */
    fun selectBook(userId: Long) {
        selectedBookId = userId

        // Rebuilds from the cached books; no network request is made.
        buildItems()
    }

    /**
     * 账本变化
     */
    fun onBookChanged(bookId: Long, isDeleted: Boolean) {

        // Ids not in the last loaded list are ignored. The rebuild reuses the cached books, so it
        // reflects the data from the last load.
        val currentlyVisible = books.any { it.id == bookId }
        if (!currentlyVisible) {
            return
        }

        buildItems()
    }
    
    /**
     * 刷新数据
     */
    fun refresh() {
        loadBookManagerList()
    }


    /**
     * 加载列表
     */
    private fun loadBookManagerList() {
        // On error, both LiveData values are cleared, leaving the screen empty. isShowDialog and
        // isShowError are passed as false.
        launchOnlyResult(
            block = {
                // 加载账本列表数据
                val loadParams = HashMap<String, Any>()
                apiClient.listManagedBooks(UserRequestParams.addUserParams(loadParams))
            },
            success = { response ->
                books = response.items
                
                // 按用户分组
                booksByUser = books.groupBy { it.userId }
                
                // 当前用户
                val currentUserId = UserSessionManager.getCurrentUser().user_id

                // 默认选中当前用户，否则不选中
                selectedUserId = when {
                    // Only the signed-in user is ever selected here. If they own none of the
                    // returned books, the selection becomes null and buildItems posts an empty
                    // list.
                    booksByUser.containsKey(currentUserId) -> currentUserId
                    else -> null
                }

                buildItems()
            },
            error = {
                selectedBook.postValue(null)
                mutableItems.postValue(emptyList())
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    // 账本元素类型-密封类
    sealed class BookManagerItem {

        // 主账本元素
        data class MainBookCard(
            val book: BookManagerListBean,
            val childCount: Int,
            val totalIncome: Double,
            val totalExpense: Double,
            val startTime: String
        ) : BookManagerItem()

        // 二级账本元素
        data class Level2BookCard(
            val book: BookManagerListBean,
            val totalIncome: Double,
            val totalExpense: Double,
            val startTime: String,
            val level3Children: List<BookManagerListBean>
        ) : BookManagerItem()

        // 三级账本元素
        data class Level3BookCard(
            val book: BookManagerListBean,
            val totalIncome: Double,
            val totalExpense: Double,
            val startTime: String
        ) : BookManagerItem()

        // 合并二级账本元素
        data class Level2PairBookCard(
            val left: Level2BookCard?,
            val right: Level2BookCard?,
            val mergedLevel3Children: List<Level3BookCard>
        ) : BookManagerItem()
    }
}
