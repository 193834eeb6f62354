/*
 * Renders a book list as a RecyclerView of two card kinds: a single main-book card, and a row
 * pairing two level-2 books that can expand a grid of their level-3 children. submitItems converts
 * view-model items into CardItem wrappers, and convert then dispatches each holder to bindMain or
 * bindLevel2Pair by view type. Expansion state lives on each CardItem, so a rebind restores
 * whichever side was open. The toggle helpers change that state and rebuild the child grid in
 * place, without notifying the adapter. Clicks either forward a book id to onClickBook or navigate
 * by route to the add-book screen with the id in a Bundle.
 */
package com.miririo.mod_main.module.book

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.RouteNavigator
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookManagerListBean
import com.miririo.mod_main.module.book.BookManagerActivityViewModel.BookManagerItem as BookCard
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import image.ImageLoader

/**
 * onClickBook is shared with every nested BookLevel3Adapter, so tapping a level-3 child, a level-2
 * name or the main item all reach the same callback with only a book id.
 */
class BookManagerMainAdapter(
    private val onClickBook : (bookId: Long) -> Unit)
    : BaseMultiItemQuickAdapter<BookManagerMainAdapter.CardItem, BaseViewHolder>() {

    /**
     * Each item type must map to a layout before binding; convert relies on these two constants
     * matching CardItem.itemType.
     */
    init {
        addItemType(TYPE_MAIN, R.layout.item_book_manager_main_card)
        addItemType(TYPE_LEVEL2, R.layout.item_book_manager_level2_card)
    }

    companion object {
        const val TYPE_MAIN = 0
        const val TYPE_LEVEL2 = 1

        /**
         * Flips the left side's expansion and forces the right side closed, so at most one side of
         * a pair is open at a time. It rebuilds the child grid directly on the already bound views
         * instead of rebinding the row.
         */
        private fun toggleLeftChildren(
            cardItem: CardItem,
            leftChildren: List<BookCard.Level3BookCard>,
            rvThree: RecyclerView,
            adapter: BookManagerMainAdapter,
            llThree: LinearLayout,
            tvMore1: TextView,
            tvMore2: TextView,
            v: View
        ) {
            cardItem.leftExpanded = !cardItem.leftExpanded
            cardItem.rightExpanded = false
            // Collapsing yields an empty list, which hides llThree below; so does expanding a side
            // with no children.
            val list = if (cardItem.leftExpanded) leftChildren else emptyList()
            // A new adapter replaces the old one each toggle rather than updating it, so the grid
            // always shows exactly the chosen list.
            rvThree.adapter = BookLevel3Adapter(list.map { it }, adapter.onClickBook)
            llThree.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            tvMore1.text = if (cardItem.leftExpanded) "收起" else "展开"
            // The right label is reset unconditionally because opening or closing the left side
            // always leaves the right closed.
            tvMore2.text = "展开"
        }

        private fun toggleRightChildren(
            cardItem: CardItem,
            rightChildren: List<BookCard.Level3BookCard>,
            rvThree: RecyclerView,
            adapter: BookManagerMainAdapter,
            llThree: LinearLayout,
            tvMore2: TextView,
            tvMore1: TextView,
            v: View
        ) {
            // Mirror of toggleLeftChildren with the sides swapped; it closes the left side and
            // resets its label.
            cardItem.rightExpanded = !cardItem.rightExpanded
            cardItem.leftExpanded = false
            val list = if (cardItem.rightExpanded) rightChildren else emptyList()
            rvThree.adapter = BookLevel3Adapter(list.map { it }, adapter.onClickBook)
            llThree.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            tvMore2.text = if (cardItem.rightExpanded) "收起" else "展开"
            tvMore1.text = "展开"
        }

        // 点击左侧二级帐本
        private fun onLeftBookClick( adapter: BookManagerMainAdapter,
                                     leftBook: BookManagerListBean, view: View ) {
            // The left and right level-2 handlers and the main one below differ only in which bean
            // they read; all forward the bean's id to onClickBook.
            adapter.onClickBook(leftBook.id)
        }

        // 点击右侧二级帐本
        private fun onRightBookClick( adapter: BookManagerMainAdapter,
                                      rightBook: BookManagerListBean, view: View ) {
            adapter.onClickBook(rightBook.id)
        }

        // 点击主帐本
        private fun onMainBookClick( adapter: BookManagerMainAdapter,
                                     book: BookManagerListBean, view: View ) {
            adapter.onClickBook(book.id)
        }
    }

    /**
     * Each instance carries exactly one payload matching its itemType: mainBook for TYPE_MAIN,
     * levelPair for TYPE_LEVEL2. The two flags persist across view recycling, which is how
     * bindLevel2Pair restores an expanded side.
     */
    class CardItem(override val itemType: Int) : MultiItemEntity {
        var mainBook: BookCard.MainBookCard? = null
        var levelPair: BookCard.Level2PairBookCard? = null
        var leftExpanded: Boolean = false
        var rightExpanded: Boolean = false
        companion object {
            // 帐本HolderItem
            fun ofMainBook(card: BookCard.MainBookCard): CardItem {
                val cardItem = CardItem(TYPE_MAIN)
                cardItem.mainBook = card
                return cardItem
            }
            // 帐本的二级行HolderItem
            fun ofLevelPair(card: BookCard.Level2PairBookCard): CardItem {
                val cardItem = CardItem(TYPE_LEVEL2)
                cardItem.levelPair = card
                return cardItem
            }
        }
    }

    /**
     * If the payload for the holder's type is null, nothing is bound and the recycled views keep
     * whatever a previous item left in them.
     */
    override fun convert(holder: BaseViewHolder, item: CardItem) {
        when (holder.itemViewType) {
            TYPE_MAIN -> {
                val mainCard = item.mainBook
                if (mainCard != null) {
                    bindMain(holder, mainCard)
                }
            }
            TYPE_LEVEL2 -> {
                val pair = item.levelPair
                if (pair != null) {
                    bindLevel2Pair(holder, pair, item)
                }
            }
        }
    }

    // 帐本的二级行HolderItem绑定数据
    private fun bindLevel2Pair(holder: BaseViewHolder, pair: BookCard.Level2PairBookCard, item: CardItem) {
        // 左侧二级帐本
        val tvLevelName1 = holder.getView<TextView>(R.id.tvLevelName1)
        val tvLevelIncome1 = holder.getView<TextView>(R.id.tvLevelIncome1)
        val tvLevelExpense1 = holder.getView<TextView>(R.id.tvLevelExpense1)
        val tvLevelStartTime1 = holder.getView<TextView>(R.id.tvLevelStartTime1)
        val tvMore1 = holder.getView<TextView>(R.id.tvMore1)
        val ivLevelTag1 = holder.getView<View>(R.id.ivLevelTag1)
        val ivLevelCover1 = holder.getView<ImageView>(R.id.ivLevelCover1)
        val ivLevelCoverBorder1 = holder.getView<ImageView>(R.id.ivLevelCoverBorder1)
        val llItem1 = holder.getView<LinearLayout>(R.id.llItem1)
        // 右侧二级帐本
        val tvLevelName2 = holder.getView<TextView>(R.id.tvLevelName2)
        val tvLevelIncome2 = holder.getView<TextView>(R.id.tvLevelIncome2)
        val tvLevelExpense2 = holder.getView<TextView>(R.id.tvLevelExpense2)
        val tvLevelStartTime2 = holder.getView<TextView>(R.id.tvLevelStartTime2)
        val tvMore2 = holder.getView<TextView>(R.id.tvMore2)
        val ivLevelTag2 = holder.getView<View>(R.id.ivLevelTag2)
        val ivLevelCover2 = holder.getView<ImageView>(R.id.ivLevelCover2)
        val ivLevelCoverBorder2 = holder.getView<ImageView>(R.id.ivLevelCoverBorder2)
        val llItem2 = holder.getView<LinearLayout>(R.id.llItem2)
        val cvItem2 = holder.getView<CardView>(R.id.cvItem2)

        // 左侧帐本
        val leftBook = pair.left
        // 右侧帐本
        val rightBook = pair.right
        // 两侧帐本的三级子帐本
        val children = pair.mergedLevel3Children
        // Only the left book's child count is used to split the merged list: with 5 merged
        // children and a left count of 3, the left gets the first 3 and the right the last 2. With
        // no left book the count is 0, so every merged child goes to the right.
        val leftChildrenSize = leftBook?.level3Children?.size ?: 0
        // 根据左边子帐本的数目获取左边的子帐本和右边的子帐本
        val leftChildren = children.take(leftChildrenSize)
        val rightChildren = children.drop(leftChildrenSize)

        // 设置左侧二级帐本信息
        if(leftBook != null) {
            val book = leftBook.book
            tvLevelName1.setText(book.name)
            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            tvLevelIncome1.setText("总收入：" + String.format("%.2f", leftBook.totalIncome))
            tvLevelExpense1.setText("总支出：" + String.format("%.2f", leftBook.totalExpense))
            tvLevelStartTime1.setText(leftBook.startTime)
            ImageLoader.load(ivLevelCover1, book.imageUrl, R.drawable.book_image_default, R.drawable.book_image_default)
            ImageLoader.load(ivLevelCoverBorder1, book.borderUrl, 0, 0)
            tvLevelName1.visibility = View.VISIBLE
            ivLevelTag1.visibility = View.VISIBLE

            // 点击帐本跳转到添加帐本界面
            var isSingleClick = false
            llItem1.setOnClickListener {
                MainScope().launch {
                    // 如果已经点击就不处理直接返回
                    if (isSingleClick) return@launch
                    // 传递数据
                    val bundle = Bundle()
                    bundle.putLong("extra_book_id", book.id)
                    RouteNavigator.navigateWithFallback("/home/AddBookActivity", bundle)
                    isSingleClick = true
                    // 防止无节制连续点击
                    delay(600)
                    isSingleClick = false
                }
            }
            // 点击帐本名称时执行的逻辑
            tvLevelName1.setOnClickListener {
                onLeftBookClick(this, book, it)
            }
        }
        else{
            // 左边帐本不是有效值就重置全部值
            llItem1.setOnClickListener(null)
            tvLevelName1.setOnClickListener(null)
            ivLevelCover1.setImageDrawable(null)
            ivLevelCoverBorder1.setImageDrawable(null)
            tvLevelName1.setText("")
            tvLevelIncome1.setText("")
            tvLevelExpense1.setText("")
            tvLevelStartTime1.setText("")
            ivLevelTag1.visibility = View.INVISIBLE
        }

        // 设置右侧二级帐本信息
        if(rightBook != null) {
            val book = rightBook.book
            tvLevelName2.setText(book.name)
            tvLevelIncome2.setText("总收入：" + String.format("%.2f", rightBook.totalIncome))
            tvLevelExpense2.setText("总支出：" + String.format("%.2f", rightBook.totalExpense))
            tvLevelStartTime2.setText(rightBook.startTime)
            ImageLoader.load(ivLevelCover2, book.imageUrl, R.drawable.book_image_default, R.drawable.book_image_default)
            ImageLoader.load(ivLevelCoverBorder2, book.borderUrl, 0, 0)
            tvLevelName2.visibility = View.VISIBLE
            ivLevelTag2.visibility = View.VISIBLE

            // 点击帐本名称时执行的逻辑
            tvLevelName2.setOnClickListener {
                onRightBookClick(this, book, it)
            }
            // 点击帐本跳转到添加帐本界面
            var isSingleClick = false
            llItem2.setOnClickListener {
                MainScope().launch {
                    // 如果已经点击就不处理直接返回
                    if (isSingleClick) return@launch
                    // 传递数据
                    val bundle = Bundle()
                    bundle.putLong("extra_book_id", book.id)
                    RouteNavigator.navigateWithFallback("/home/AddBookActivity", bundle)
                    isSingleClick = true
                    // 防止无节制连续点击
                    delay(600)
                    isSingleClick = false
                }
            }

            // The right card is hidden and shown as a whole, unlike the left, which stays visible
            // and is only blanked.
            cvItem2.visibility = View.VISIBLE
        }
        else{
            // 右边帐本不是有效值就设置不可见
            cvItem2.visibility = View.INVISIBLE
            // 右边帐本不是有效值就重置全部值
            tvLevelName2.setText("")
            tvLevelIncome2.setText("")
            tvLevelExpense2.setText("")
            tvLevelStartTime2.setText("")
            ivLevelTag2.visibility = View.INVISIBLE
        }

        // 三级子帐本的适配器
        val rvThree = holder.getView<RecyclerView>(R.id.rvThree)
        val llThree = holder.getView<LinearLayout>(R.id.llThree)
        // A new two-column GridLayoutManager is assigned on every bind, replacing the one from the
        // holder's previous item.
        rvThree.layoutManager = GridLayoutManager(holder.itemView.context, 2)

        // 显示左侧帐本还是右侧帐本的子帐本
        val showLeft = item.leftExpanded
        val showRight = item.rightExpanded
        // Left is checked first, but the toggles keep at most one flag true, so the order only
        // matters if both were set some other way.
        val children2Show = if (showLeft) leftChildren else if (showRight) rightChildren else emptyList()
        rvThree.adapter = BookLevel3Adapter(children2Show.map { it }, onClickBook)
        // Views are recycled, so the grid's visibility is set on every bind; if it were set only
        // when showing children, a collapsed row could keep an earlier row's grid visible.
        llThree.visibility = if (children2Show.isEmpty()) View.GONE else View.VISIBLE

        // 展开 显示左边的帐本是否正在显示
        tvMore1.text = if (showLeft) "收起" else "展开"
        // 展开 显示右边的帐本是否正在显示
        tvMore2.text = if (showRight) "收起" else "展开"
        // 点击展开或收起箭头的逻辑
        tvMore1.setOnClickListener {
            toggleLeftChildren(item, leftChildren, rvThree, this, llThree, tvMore1, tvMore2, it)
        }
        tvMore2.setOnClickListener {
            // tvMore2 is passed before tvMore1 because toggleRightChildren takes its own label
            // first.
            toggleRightChildren(item, rightChildren, rvThree, this, llThree, tvMore2, tvMore1, it)
        }
    }

    // 帐本HolderItem绑定数据
    private fun bindMain(holder: BaseViewHolder, card: BookCard.MainBookCard) {
        val bean = card.book
        val tvMainBookName = holder.getView<TextView>(R.id.tvMainBookName)
        val tvMainStartTime = holder.getView<TextView>(R.id.tvMainStartTime)
        val tvMainChildCount = holder.getView<TextView>(R.id.tvMainChildCount)
        val tvMainIncome = holder.getView<TextView>(R.id.tvMainIncome)
        val tvMainExpense = holder.getView<TextView>(R.id.tvMainExpense)
        val ivMainBookIcon = holder.getView<ImageView>(R.id.ivMainBookIcon)
        val ivMainBookIconBorder = holder.getView<ImageView>(R.id.ivMainBookIconBorder)
        val cvItem = holder.getView<CardView>(R.id.cvItem)
        // 设置帐本名
        tvMainBookName.setText(bean.name)
        // 设置创建日期
        tvMainStartTime.setText(card.startTime)
        // 设置子帐本数目
        tvMainChildCount.setText("子帐本：" + card.childCount + "本")
        // 设置总收入
        tvMainIncome.setText("总收入：" + String.format("%.2f", card.totalIncome))
        // 设置总支出
        tvMainExpense.setText("总支出：" + String.format("%.2f", card.totalExpense))
        // 设置帐本图标
        ImageLoader.load(ivMainBookIcon, bean.imageUrl,R.drawable.book_image_default, R.drawable.book_image_default)
        // 设置帐本图标边框
        ImageLoader.load(ivMainBookIconBorder, bean.borderUrl, 0, 0)
        // 点击条目时
        holder.itemView.setOnClickListener { onMainBookClick(this, bean, it) }

        // 点击卡片跳转到添加帐本界面
        var isSingleClick = false
        cvItem.setOnClickListener {
            MainScope().launch {
                // 如果已经点击就不处理直接返回
                if (isSingleClick) return@launch
                // 传递数据
                val bundle = Bundle()
                bundle.putLong("extra_book_id", bean.id)
                // This extra flag is what sets main-book navigation apart from the level-2 cards,
                // which send only the id.
                bundle.putBoolean("extra_is_main_book", true)
                RouteNavigator.navigateWithFallback("/home/AddBookActivity", bundle)
                isSingleClick = true
                // 防止无节制连续点击
                delay(600)
                isSingleClick = false
            }
        }
    }

    /**
     * Main and paired level-2 items become cards; single level-2 and level-3 items produce no row.
     * Every call creates new CardItems, so all rows start collapsed.
     */
    fun submitItems(items: List<BookCard>) {
        val list = mutableListOf<CardItem>()
        for (item in items) {
            when (item) {
                is BookCard.MainBookCard -> list.add(CardItem.ofMainBook(item))
                is BookCard.Level2PairBookCard -> list.add(CardItem.ofLevelPair(item))
                is BookCard.Level2BookCard -> { /* 忽略单项，不展示 */ }
                is BookCard.Level3BookCard -> { /* 忽略三级项 */ }
            }
        }
        // setNewInstance replaces the adapter's whole data list with this new one.
        setNewInstance(list)
    }
}
