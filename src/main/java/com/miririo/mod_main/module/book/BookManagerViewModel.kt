/*
 * Turns per-user book lists from BookListCache into a tree of BookNode objects, flattens the
 * visible part for display, and sends include-state and sharing changes to the remote API. Loading
 * runs through setSelectedBookIds, then the cache (fetching it remotely first if needed), then
 * loadBooksFromCache. That indexes the books per user, picks a user, rebuilds the tree and
 * publishes titles, level-one items and list items. The tree lives in rootNodes and is changed in
 * place, so every update method reads the flags left by the one before it. rebuildBookTree must
 * run before updateListItems, because it replaces rootNodes.
 */
package com.miririo.mod_main.module.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.BookItemBean
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.bean.ShareManagerBean
import http.user.UserRequestParams
import app.user.session.UserSessionManager

/**
 * 账本管理页面 ViewModel。
 *
 * 把 [BookListCache] 中的账本数据转换成 UI 需要的状态，并调用账本相关接口。
 */
class BookManagerViewModel : BaseViewModel() {

    /**
     * Orders only the root nodes by name, and only in updateListItems. sortedWith is stable, so
     * roots with equal names keep their tree order, and children always keep their insertion
     * order.
     */
    private class TitleComparator : Comparator<BookNode> {
        override fun compare(o1: BookNode, o2: BookNode): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    /**
     * One-shot UI notifications published through the events LiveData.
     */
    sealed class BookEvent {
        data class ShowError(val msg: String) : BookEvent()
        data class CurrentBookChanged(val nodeId: Long, val bookName: String) : BookEvent()
        data class IncludeStateChanged(val bookId: Long, val included: Boolean) : BookEvent()
    }

    /**
     * The flags are var because the ViewModel rewrites them in place on nodes that are already
     * published. parentId is kept as a string so it can be looked up directly among the keys of
     * rebuildBookTree's map.
     */
    data class BookNode(
        val id: Long,
        val name: String,
        val level: Int,
        val parentId: String?,
        var isInUse: Boolean,
        var isIncluded: Boolean,
        var isExpanded: Boolean = false,
        var imageUrl: String = "",
        var borderUrl: String = "",
        var belongsToCurrentRoot: Boolean = false,
        var isChildOfSelected: Boolean = false,
        val children: MutableList<BookNode> = mutableListOf(),
        var isSelect: Boolean = false
    ) {
        /**
         * Sets isInUse to true on matching nodes and false on every other node in the subtree.
         * Calling it on every root therefore also clears the previous current book.
         */
        fun markNodeInUse(targetNodeId: Long) {
            isInUse = id == targetNodeId
            children.forEach { it.markNodeInUse(targetNodeId) }
        }

        companion object {
            /** 由账本数据创建树节点，子节点由调用方挂载。 */
            fun create(
                item: BookItemBean,
                selectedIds: Set<Long>,
                currentBookId: Long?
            ): BookNode {
                // A pid of 0 becomes a null parentId, which rebuildBookTree treats as a root.
                return BookNode(
                    id = item.ledgerId,
                    name = item.name,
                    level = item.level,
                    parentId = if (item.pid == 0L) null else item.pid.toString(),
                    isInUse = item.ledgerId == currentBookId,
                    isIncluded = item.isInclude == 1,
                    imageUrl = item.imageUrl,
                    borderUrl = item.borderUrl,
                    isSelect = selectedIds.contains(item.ledgerId)
                )
            }
        }
    }

    /**
     * viewType is the node's own level, while indentLevel is its depth in the displayed tree. The
     * two differ when a node was promoted to a root.
     */
    data class BookListItem(
        val node: BookNode,
        val viewType: Int,
        val indentLevel: Int
    )

    data class LevelOneItem(val node: BookNode)
    data class LevelTwoItem(val node: BookNode)
    data class BookTitleItem(val id: String, val name: String, var isSelected: Boolean)

    private val apiService by lazy { ApiClient.getInstance() }

    /**
     * Reads and writes the persisted current book id.
     */
    private val ledgerRepository by lazy { UserSessionManager.instance.userPreferences }

    private val _titleItems = MutableLiveData<List<BookTitleItem>>()
    val titleItems: LiveData<List<BookTitleItem>> = _titleItems
    private val _levelOneItems = MutableLiveData<List<LevelOneItem>>()
    val levelOneItems: LiveData<List<LevelOneItem>> = _levelOneItems
    private val listItems = MutableLiveData<List<BookListItem>>()
    private val _events = MutableLiveData<BookEvent>()
    val events: LiveData<BookEvent> = _events
    val shareDeletedState = MutableLiveData<Boolean>()
    val shareEditedState = MutableLiveData<Boolean>()

    /**
     * Holds the books of all users, keyed by ledger id. It is cleared and refilled by
     * collectBookItems on every cache load, and toggleInclude updates its entries.
     */
    private var bookItemsById: MutableMap<Long, BookItemBean> = mutableMapOf()
    /**
     * Each user's books, flattened depth-first. If the cache holds two entries with the same
     * userId, only the last one is kept.
     */
    private var bookListsByUser: Map<Long, List<BookItemBean>> = emptyMap()
    private var rootNodes: MutableList<BookNode> = mutableListOf()
    private var expandedNodeIds = mutableSetOf<Long>()
    /**
     * Applied to nodes only when they are created, so a change takes effect at the next
     * rebuildBookTree.
     */
    private var selectedBookIds: Set<Long> = emptySet()
    private var currentBookId: Long? = null
    private var selectedUserId: Long? = null

    /**
     * Entry point for loading. It records the ids to mark as selected, then uses the cache if one
     * exists, otherwise fetches from the server.
     */
    fun setSelectedBookIds(selectBookIdList: ArrayList<Long> = arrayListOf()) {
        selectedBookIds = selectBookIdList.toSet()
        if (BookListCache.hasCache()) {
            loadBooksFromCache()
        } else {
            loadBooksFromRemote()
        }
    }

    fun loadBooksFromCache() {
        val cachedList = BookListCache.get()
        // With no cache, an error is emitted and all existing state is left untouched.
        if (cachedList == null) {
            _events.value = BookEvent.ShowError("账本缓存为空")
            return
        }
        bookItemsById.clear()
        bookListsByUser = cachedList.associate { userModel ->
            val users = mutableListOf<BookItemBean>()
            collectBookItems(users, userModel.list)
            userModel.userId to users
        }
        currentBookId = ledgerRepository.getCurrentBookId()
        val currentUserId = UserSessionManager.instance.getCurrentUser().user_id
        // Prefers the logged-in user's own books and otherwise falls back to the first user in the
        // cache. This gives null for an empty cache, and then rebuildBookTree returns early and
        // keeps the old tree.
        selectedUserId = if (bookListsByUser.containsKey(currentUserId)) currentUserId else bookListsByUser.keys.firstOrNull()
        updateTitleItems()
        rebuildBookTree()
        updateListItems()
    }

    /**
     * Recomputes belongsToCurrentRoot and isChildOfSelected from currentBookId. When no node
     * matches, including when currentBookId is null and the search is for id 0, every flag stays
     * cleared.
     */
    fun refreshCurrentSelection() {
        rootNodes.forEach { root -> clearSelectionFlags(root) }
        var selectedRoot: BookNode? = null
        var selectedNode: BookNode? = null
        // The loop does not stop at the first match, so if several roots contain the id, the last
        // one wins.
        rootNodes.forEach { root ->
            val path = mutableListOf<BookNode>()
            val found = findPathToNode(root, currentBookId ?: 0L, path)
            if (found != null) {
                selectedRoot = path.firstOrNull()
                selectedNode = found
            }
        }
        val root = selectedRoot ?: return
        markSelectionFlags(root)
        val node = selectedNode ?: return
        // Marks only the descendants of the current node. For example, with root A, then B as the
        // current book, then C under B, C gets isChildOfSelected while A and B do not.
        propagateIncludeState(node, root, false)
    }

    /**
     * The id is persisted first. Then the in-use flags and selection flags are refreshed before
     * the three LiveData lists are republished, so observers see consistent nodes. The path to the
     * new book is not expanded.
     */
    fun setCurrentBook(bookId: Long, bookName: String) {
        currentBookId = bookId
        ledgerRepository.setCurrentBookId(bookId)
        rootNodes.forEach { it.markNodeInUse(bookId) }
        refreshCurrentSelection()
        updateTitleItems()
        updateLevelOneItems()
        updateListItems()
        _events.value = BookEvent.CurrentBookChanged(bookId, bookName)
    }

    /**
     * An unknown id is ignored. Only the list items are republished, since expansion does not
     * affect titles or level-one items.
     */
    fun toggleExpanded(nodeId: Long) {
        val node = findNodeById(nodeId) ?: return
        node.isExpanded = !node.isExpanded
        if (node.isExpanded) {
            expandedNodeIds.add(nodeId)
        } else {
            expandedNodeIds.remove(nodeId)
        }
        updateListItems()
    }

    /**
     * any() stops at the first user model that contains the book. The cache is rewritten only when
     * a match was modified, and in place.
     */
    fun updateCachedInclude(bookId: Long, included: Boolean) {
        val cachedList = BookListCache.get() ?: return
        cachedList.any { model ->
            val result = setIncludeRecursive(bookId, if (included) 1 else 0, model.list)
            if (result) {
                BookListCache.cache(cachedList)
            }
            result
        }
    }

    fun updateLevelOneItems() {
        _levelOneItems.value = rootNodes.map { LevelOneItem(it) }
    }

    fun updateTitleItems() {
        val currentUserId = UserSessionManager.instance.getCurrentUser().user_id
        // Titles are built from bookListsByUser, so a user with a duplicate entry appears only
        // once. Each title id is the userId as a string, which selectUser parses back.
        _titleItems.value = bookListsByUser.map { (userId, books) ->
            val user = BookListCache.get()?.firstOrNull { it.userId == userId }
            val title = when {
                userId == currentUserId -> "我的账本"
                user != null && user.nickname.isNotEmpty() -> user.nickname
                else -> books.firstOrNull()?.name.orEmpty()
            }
            BookTitleItem(userId.toString(), title, selectedUserId == userId)
        }
    }

    /** 根据当前选中的用户重建账本树，层级不超过 3 的节点挂到其父节点下，其余作为根节点。 */
    fun rebuildBookTree() {
        val userId = selectedUserId ?: return
        val rawBooks = bookListsByUser[userId].orEmpty()
        val nodesById = rawBooks.associate { book ->
            book.ledgerId.toString() to BookNode.create(book, selectedBookIds, currentBookId)
        }
        val newRoots = mutableListOf<BookNode>()
        nodesById.forEach { (_, node) ->
            if (node.level == 1 || node.parentId.isNullOrEmpty() || node.parentId == "0") {
                newRoots.add(node)
                return@forEach
            }
            val parent = nodesById[node.parentId]
            // A node joins its parent only if that parent is in the same user's list, is exactly
            // one level above, and the node is at level 3 or less. For example, a level-4 node, or
            // a level-3 node whose parent is at level 1, becomes its own root instead.
            if (parent != null && node.level == parent.level + 1 && node.level <= 3) {
                parent.children.add(node)
            } else {
                newRoots.add(node)
            }
        }
        // Every node is newly created with isExpanded false, so earlier toggles are lost. Only the
        // path to the current book is reopened below.
        rootNodes = newRoots
        // Expansion runs before refreshCurrentSelection, and both work on the new rootNodes.
        currentBookId?.let { expandPathTo(it) }
        refreshCurrentSelection()
        updateLevelOneItems()
    }

    /**
     * Builds the flat display list from the sorted roots. Descendants of collapsed nodes are left
     * out.
     */
    fun updateListItems() {
        val visibleItems = mutableListOf<BookListItem>()
        rootNodes.sortedWith(TitleComparator())
            .forEach { root -> flattenVisibleNodes(visibleItems, root, 0) }
        listItems.value = visibleItems
    }

    /**
     * Walks the tree in pre-order, so a parent always comes before its children. With A containing
     * B, and C after A, the result is A, B, C.
     */
    private fun collectBookItems(result: MutableList<BookItemBean>, books: MutableList<BookItemBean>) {
        books.forEach { book ->
            bookItemsById[book.ledgerId] = book
            result.add(book)
            if (book.children.isNotEmpty()) {
                collectBookItems(result, book.children)
            }
        }
    }

    /**
     * Only the first root containing the target is used. Nodes on the path below level 3 are
     * opened, but every id on the path is recorded in expandedNodeIds.
     */
    private fun expandPathTo(targetNodeId: Long) {
        rootNodes.forEach { root ->
            val path = mutableListOf<BookNode>()
            val found = collectPathToNode(targetNodeId, root, path)
            if (found) {
                path.forEach { node ->
                    if (node.level < 3) {
                        node.isExpanded = true
                    }
                }
                expandedNodeIds.addAll(path.map { it.id })
                return
            }
        }
    }

    /**
     * Backtracking search. On true, path holds the nodes from the root to the target. On false,
     * the entries this call added are removed again.
     */
    private fun collectPathToNode(
        targetNodeId: Long,
        node: BookNode,
        path: MutableList<BookNode>
    ): Boolean {
        path.add(node)
        if (node.id == targetNodeId) {
            return true
        }
        for (child in node.children) {
            if (collectPathToNode(targetNodeId, child, path)) {
                return true
            }
        }
        path.removeAt(path.size - 1)
        return false
    }

    /**
     * Returns the first match in root order, searching each subtree depth-first.
     */
    fun findNodeById(nodeId: Long): BookNode? {
        rootNodes.forEach { root ->
            val found = findNodeInSubtree(nodeId, root)
            if (found != null) {
                return found
            }
        }
        return null
    }

    private fun findNodeInSubtree(nodeId: Long, node: BookNode): BookNode? {
        if (node.id == nodeId) {
            return node
        }
        node.children.forEach { child ->
            val found = findNodeInSubtree(nodeId, child)
            if (found != null) {
                return found
            }
        }
        return null
    }

    private fun flattenVisibleNodes(
        result: MutableList<BookListItem>,
        node: BookNode,
        indentLevel: Int
    ) {
        result.add(BookListItem(node, node.level, indentLevel))
        if (node.isExpanded && node.children.isNotEmpty()) {
            node.children.forEach { child ->
                flattenVisibleNodes(result, child, indentLevel + 1)
            }
        }
    }

    private fun clearSelectionFlags(node: BookNode) {
        node.belongsToCurrentRoot = false
        node.isChildOfSelected = false
        node.children.forEach(::clearSelectionFlags)
    }

    private fun markSelectionFlags(node: BookNode) {
        node.belongsToCurrentRoot = true
        node.children.forEach(::markSelectionFlags)
    }

    /**
     * Same backtracking as collectPathToNode, but it returns the found node and path.first() is
     * its root.
     */
    private fun findPathToNode(
        root: BookNode,
        targetNodeId: Long,
        path: MutableList<BookNode>
    ): BookNode? {
        path.add(root)
        if (root.id == targetNodeId) {
            return root
        }
        for (child in root.children) {
            val found = findPathToNode(child, targetNodeId, path)
            if (found != null) {
                return found
            }
        }
        path.removeAt(path.size - 1)
        return null
    }

    private fun propagateIncludeState(
        targetNode: BookNode,
        node: BookNode,
        shouldPropagate: Boolean
    ) {
        // Once the walk reaches the target, next stays true for every level below it.
        val next = shouldPropagate || node.id == targetNode.id
        node.children.forEach { child ->
            if (next) {
                child.isChildOfSelected = true
                propagateIncludeState(targetNode, child, true)
            } else {
                propagateIncludeState(targetNode, child, false)
            }
        }
    }

    /**
     * Changes the cached bean in place, and only the first bean with the id, searching
     * depth-first.
     */
    private fun setIncludeRecursive(
        bookId: Long,
        include: Int,
        books: MutableList<BookItemBean>
    ): Boolean {
        books.forEach { book ->
            if (book.ledgerId == bookId) {
                book.isInclude = include
                return true
            }
            if (book.children.isNotEmpty() && setIncludeRecursive(bookId, include, book.children)) {
                return true
            }
        }
        return false
    }

    /**
     * A non-numeric id, or one that belongs to no known user, leaves the selection unchanged.
     */
    fun selectUser(userTitleId: String) {
        val userId = userTitleId.toLongOrNull() ?: return
        if (!bookListsByUser.containsKey(userId)) {
            return
        }
        selectedUserId = userId
        rebuildBookTree()
        updateListItems()
    }

    /**
     * The cache is replaced only when the response has items. loadBooksFromCache then runs either
     * way, so it may use the earlier cache or emit the empty-cache error.
     */
    fun loadBooksFromRemote() {
        launchOnlyResult(
            block = {
                val params: HashMap<String, Any> = hashMapOf()
                apiService.listBooks(UserRequestParams.addUserParams(params))
            },
            success = {
                it.items?.let { userModels -> BookListCache.cache(userModels) }
                loadBooksFromCache()
            },
            error = {
                _events.value = BookEvent.ShowError(it.message ?: "加载账本失败")
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * Local state changes only after the server accepts the update. If the node is no longer in
     * the current tree, the cache and bookItemsById are not touched either.
     */
    fun toggleInclude(nodeId: Long, included: Boolean) {
        launchOnlyResult(
            block = {
                val params: HashMap<String, Any> = hashMapOf(
                    "id" to nodeId,
                    "is_include" to if (included) 1 else 0
                )
                apiService.updateLedgerInclude(UserRequestParams.addUserParams(params))
            },
            success = {
                val updatedNode = findNodeById(nodeId) ?: return@launchOnlyResult
                updatedNode.isIncluded = included
                updateCachedInclude(nodeId, included)
                bookItemsById[nodeId]?.isInclude = if (included) 1 else 0
                updateLevelOneItems()
                updateListItems()
                _events.value = BookEvent.IncludeStateChanged(nodeId, included)
            },
            error = {
                _events.value = BookEvent.ShowError(it.message ?: "更新计入状态失败")
            }
        )
    }

    /**
     * Success is reported through postValue. Failures show only through the dialog and error flags
     * passed to launchOnlyResult.
     */
    fun deleteShareUser(item: ShareManagerBean) {
        launchOnlyResult(
            block = {
                val requestParams: HashMap<String, Any> = hashMapOf()
                requestParams["id"] = item.id
                apiService.cancelShare(UserRequestParams.addUserParams(requestParams))
            },
            success = {
                shareDeletedState.postValue(true)
            },
            error = {},
            isShowDialog = true,
            isShowError = true
        )
    }

    /**
     * Sends the id, nickname and book_ids string as given, and reports success through
     * shareEditedState.
     */
    fun editShareUser(nickname: String, book_ids: String, id: Int) {
        launchOnlyResult(
            block = {
                val requestParams: HashMap<String, Any> = hashMapOf()
                requestParams["id"] = id
                requestParams["nickname"] = nickname
                requestParams["book_ids"] = book_ids
                apiService.editShareInfo(UserRequestParams.addUserParams(requestParams))
            },
            success = {
                shareEditedState.postValue(true)
            },
            error = {},
            isShowDialog = true,
            isShowError = true
        )
    }

}
