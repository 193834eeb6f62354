/*
 * Shows account rows and tracks at most one highlighted row by adapter position. convert fills
 * each row and shows the check mark only where the row's binding position equals selectedPosition.
 * selectPosition and clearSelection change that field and rebind the affected rows, and
 * getSelectedItem maps it back to a data item.
 */
package com.miririo.mod_main.module.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountItemBean
import app.format.formatCents

class AccountChoiceAdapter : BaseQuickAdapter<AccountItemBean, BaseViewHolder>(
    R.layout.item_account_choice
) {

    /**
     * NO_POSITION (-1) means nothing is highlighted, and every method below treats any negative
     * value the same way.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, item: AccountItemBean) {
        val ivIcon = holder.getView<ImageView>(R.id.ivAccountIcon)
        val tvName = holder.getView<TextView>(R.id.tvAccountName)
        val tvLimit = holder.getView<TextView>(R.id.tvAccountLimit)
        val tvBalance = holder.getView<TextView>(R.id.tvAccountBalance)
        val ivSelected = holder.getView<ImageView>(R.id.ivSelected)

        tvName.text = item.name

        Glide.with(context)
            .load(item.image_url)
            .error(R.drawable.category_default)
            .into(ivIcon)

        // Items whose type is 2 get a leading "- " on the balance and a visible remaining-limit
        // line. Other types set that line back to GONE, because a recycled row keeps the
        // visibility of the row it last showed.
        item.type.toInt().let { type ->
            when (type) {
                2 -> {
                    tvBalance.text = "- ${item.balance.formatCents()}"
                    tvLimit.visibility = View.VISIBLE
                    tvLimit.text = "剩余额度 ${item.remain_limit.formatCents()}"
                }
                else -> {
                    tvBalance.text = item.balance.formatCents()
                    tvLimit.visibility = View.GONE
                }
            }
        }

        // 控制选中状态：选中时显示，未选中时隐藏
        val isSelected = holder.bindingAdapterPosition == selectedPosition
        ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    fun getSelectedItem(): AccountItemBean? {
        // The bounds check catches a position left over after the list was replaced or shrank, so
        // a stale index returns null instead of throwing.
        return if (selectedPosition >= 0 && selectedPosition < data.size) {
            data[selectedPosition]
        } else {
            null
        }
    }

    fun clearSelection() {
        val oldPosition = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition)
        }
    }

    fun selectPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        // The old row is rebound so its check mark disappears, and then the new row so its check
        // mark appears. Picking the same row again rebinds it twice.
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition)
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }
}
