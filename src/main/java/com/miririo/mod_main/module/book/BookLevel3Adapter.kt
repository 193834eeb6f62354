/*
 * Shows a fixed list of level-3 book cards, each with income and expense text, start time, name,
 * cover image and border image. A card has two click paths. A click on the whole row passes the
 * book id to onClickBook. A click on the cvItem view opens AddBookActivity with that id, with
 * further taps ignored for 600 ms.
 */
package com.miririo.mod_main.module.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import app.route.RouteNavigator
import com.miririo.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookLevel3Adapter(
    private val children: List<BookManagerActivityViewModel.BookManagerItem.Level3BookCard>,
    private val onClickBook: (Long) -> Unit
) : RecyclerView.Adapter<BookLevel3Adapter.ChildVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildVH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_book_manager_level3_card, parent, false)
        return ChildVH(view)
    }

    override fun getItemCount() = children.size

    override fun onBindViewHolder(holder: ChildVH, position: Int) {
        val item = children[position]
        holder.bind(item)
    }

    /**
     * Inner, so its click handler can reach the adapter's onClickBook.
     */
    inner class ChildVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIncome: TextView = itemView.findViewById(R.id.tvLevelIncome)
        val tvExpense: TextView = itemView.findViewById(R.id.tvLevelExpense)
        val tvStartTime: TextView = itemView.findViewById(R.id.tvLevelStartTime)
        val ivCover: ImageView = itemView.findViewById(R.id.ivLevelCover)
        val ivCoverBorder: ImageView = itemView.findViewById(R.id.ivLevelCoverBorder)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val cvItem = itemView.findViewById<View>(R.id.cvItem)

        fun bind(item: BookManagerActivityViewModel.BookManagerItem.Level3BookCard) {
            // Labels are prefixed in Chinese ("total income", "total expense") before the raw
            // values.
            tvIncome.text = "总收入：${item.totalIncome}"
            tvExpense.text = "总支出：${item.totalExpense}"
            tvStartTime.text = item.startTime

            itemView.setOnClickListener {
                onItemClick(item, it)
            }
            tvName.text = item.book.name

            //封面图片
            ImageLoader.load(
                ivCover,
                item.book.imageUrl,
                R.drawable.book_image_default,
                R.drawable.book_image_default
            )
            // The border image is given 0 for both drawable arguments, unlike the cover, which
            // uses book_image_default.
            ImageLoader.load(
                ivCoverBorder,
                item.book.borderUrl,
                0,
                0
            )
            // The flag is created anew in each bind and captured only by this bind's listener, so
            // a rebound holder starts unguarded. Trace: the first tap navigates and sets true, a
            // tap 300 ms later returns early, and after 600 ms taps work again.
            var isSingleClick = false
            cvItem.setOnClickListener {
                // MainScope runs on the main dispatcher, so every read and write of the flag
                // happens on the main thread.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    val bundle = Bundle().apply {
                        putLong("extra_book_id", item.book.id)
                    }
                    RouteNavigator.navigate("/home/AddBookActivity", bundle)
                    // No suspension point lies between the check and this write, so two taps
                    // cannot both pass the check.
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }

        /**
         * Forwards only the book id. The clicked view is not used.
         */
        private fun onItemClick(item: BookManagerActivityViewModel.BookManagerItem.Level3BookCard, it: View) {
            onClickBook(item.book.id)
        }
    }
}
