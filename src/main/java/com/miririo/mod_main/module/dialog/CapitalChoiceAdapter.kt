/*
 * Shows a list of fund accounts to pick from. Rows with id 0 and id -1 are drawn as special
 * entries: they show no amounts, use fixed drawables and cannot be swiped to delete. List
 * submissions are diffed through AccountItemDiffCallback, and onBindViewHolder sets up each row in
 * order: amounts, selected mark, swipe and delete state, click handlers, then icon. The current
 * choice is kept in selectedAccountId, which both the bind pass and the row click handler use.
 * Changing it does not redraw rows, so only rows bound afterwards show the new choice.
 */
package com.miririo.mod_main.module.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountItemBean
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.format.formatCents

/**
 * 资金账户选择 Adapter，基于 DiffUtil 的 ListAdapter
 * 包含"不关联资金账户"(id=0)和"新增账户"(id=-1)两个特殊项
 */
class CapitalChoiceAdapter : ListAdapter<AccountItemBean, CapitalChoiceAdapter.VH>(AccountItemDiffCallback()) {

    /**
     * Called with the tapped row's item after selectedAccountId has been set to that item's id;
     * while null, a tap only changes the stored selection.
     */
    var onItemClickListener: ((AccountItemBean) -> Unit)? = null
    /**
     * Only rows whose delete area is enabled invoke this, so the item always has a positive id and
     * is_delete equal to 0.
     */
    var onDeleteListener: ((AccountItemBean) -> Unit)? = null
    /**
     * Starts at 0, so the no-account row reads as selected until another id is stored.
     */
    private var selectedAccountId: Long = 0L

    /**
     * Only stores the id; visible rows change only when they are rebound.
     */
    fun updateSelectedAccountId(accountId: Long) {
        selectedAccountId = accountId
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast requires the root view of item_capital_choice to be an EasySwipeMenuLayout,
         * otherwise creating the holder throws.
         */
        val swipeLayout: EasySwipeMenuLayout = itemView as EasySwipeMenuLayout
        val contentLayout: LinearLayout = itemView.findViewById(R.id.ll_content)
        val deleteLayout: FrameLayout = itemView.findViewById(R.id.fl_delete)
        val capitalIcon: ImageView = itemView.findViewById(R.id.iv_capital_icon)
        val moneyText: TextView = itemView.findViewById(R.id.tv_money)
        val limitText: TextView = itemView.findViewById(R.id.tv_limit)
        val nameText: TextView = itemView.findViewById(R.id.tvName)
        val selectedIcon: ImageView = itemView.findViewById(R.id.ivSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_capital_choice, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val isNoBind = item.id == 0L        // 不关联资金账户
        val isAddNew = item.id == -1L       // 新增账户
        val isSpecialItem = isNoBind || isAddNew

        // 名称
        holder.nameText.text = item.name

        if (isSpecialItem) {
            // 特殊项：隐藏金额和额度
            holder.moneyText.visibility = View.GONE
            holder.limitText.visibility = View.GONE
        } else {
            // 普通账户：显示余额
            holder.moneyText.visibility = View.VISIBLE
            holder.moneyText.text = item.balance.formatCents(false)

            // Only accounts with type 2 show the limit line, built from credit_limit.
            if (item.type == 2) {
                holder.limitText.visibility = View.VISIBLE
                holder.limitText.text = "额度 " + item.credit_limit.formatCents(false)
            } else {
                holder.limitText.visibility = View.GONE
            }
        }

        // 选中态
        val isSelected = item.id == selectedAccountId
        // The choice is shown through the indicator's selected state; its visibility is set later
        // by the icon branch.
        holder.selectedIcon.isSelected = isSelected

        // 滑动删除：仅普通且未删除的账户可删除
        val canDelete = !isSpecialItem && item.id > 0 && item.is_delete == 0
        // The id > 0 check already excludes both special rows, so deletion depends only on a
        // positive id and is_delete being 0.
        if (!canDelete) {
            // Holders are recycled, so the area's width is also forced to 0 and any open menu is
            // closed; otherwise a row reused from a deletable account would keep its swipe space.
            holder.deleteLayout.visibility = View.GONE
            // 收起右侧删除区域，避免空白
            holder.deleteLayout.layoutParams = holder.deleteLayout.layoutParams.apply { width = 0 }
            // 关闭当前打开的滑动菜单
            closeSwipeMenu(holder)
            // 禁用滑动：不同版本的方法名不同，逐个尝试
            val methods = arrayOf(
                "setSwipeEnable", "setCanLeftSwipe", "setCanRightSwipe",
                "setLeftSwipeEnable", "setRightSwipeEnable"
            )
            // Each name is looked up as a public method taking one boolean. Names the layout class
            // lacks throw and are skipped, so every one that exists is called with false.
            for (m in methods) {
                try {
                    holder.swipeLayout.javaClass.getMethod(m, Boolean::class.java)
                        .invoke(holder.swipeLayout, false)
                } catch (e: Exception) {}
            }
        } else {
            holder.deleteLayout.visibility = View.VISIBLE
            // 恢复删除区域宽度（70dp）
            val width = (70 * holder.itemView.resources.displayMetrics.density + 0.5f).toInt()
            // Converts 70dp to pixels with rounding; for example, density 3.0 gives 70 * 3.0 + 0.5
            // = 210.5, truncated to 210.
            holder.deleteLayout.layoutParams = holder.deleteLayout.layoutParams.apply { this.width = width }
            // 恢复滑动：与禁用时相同的方法名逐个尝试
            for (m in arrayOf(
                "setSwipeEnable", "setCanLeftSwipe", "setCanRightSwipe",
                "setLeftSwipeEnable", "setRightSwipeEnable"
            )) {
                try {
                    holder.swipeLayout.javaClass.getMethod(m, Boolean::class.java)
                        .invoke(holder.swipeLayout, true)
                } catch (e: Exception) {}
            }
        }

        // 点击事件：600ms 内防止重复点击
        var isContentClicking = false
        // The debounce flag is a local captured by this listener, so each bind starts with a fresh
        // flag and the 600 ms window only covers repeat taps on the same binding.
        holder.contentLayout.setOnClickListener {
            MainScope().launch {
                if (isContentClicking) return@launch
                closeSwipeMenu(holder)
                selectedAccountId = item.id
                onItemClickListener?.invoke(item)
                // The flag is raised after the callback returns and cleared 600 ms later; any tap
                // in between returns early.
                isContentClicking = true
                delay(600L)
                isContentClicking = false
            }
        }

        if (canDelete) {
            var isDeleteClicking = false
            holder.deleteLayout.setOnClickListener {
                MainScope().launch {
                    if (isDeleteClicking) return@launch
                    closeSwipeMenu(holder)
                    onDeleteListener?.invoke(item)
                    isDeleteClicking = true
                    delay(600L)
                    isDeleteClicking = false
                }
            }
        } else {
            // Clearing the listener stops a recycled holder from keeping the delete handler of an
            // account it showed before.
            holder.deleteLayout.setOnClickListener(null)
        }

        // 图标：不关联资金账户 / 新增账户 / 普通账户
        if (isNoBind) {
            holder.selectedIcon.visibility = View.VISIBLE
            holder.capitalIcon.setImageResource(R.drawable.bill_edit_no_capital)
        } else if (isAddNew) {
            // The add row hides the indicator, so it never looks selected even when its id
            // matches.
            holder.selectedIcon.visibility = View.GONE
            holder.capitalIcon.setImageResource(com.miririo.lib_repository.R.drawable.capital_add)
        } else {
            holder.selectedIcon.visibility = View.VISIBLE
            // Ordinary accounts load image_url, with the no-account drawable passed as both
            // fallback arguments.
            ImageLoader.load(
                holder.capitalIcon,
                item.image_url,
                R.drawable.bill_edit_no_capital,
                R.drawable.bill_edit_no_capital
            )
        }
    }

    /** DiffUtil 回调，比较每个账户项是否变化 */
    class AccountItemDiffCallback : DiffUtil.ItemCallback<AccountItemBean>() {
        override fun areItemsTheSame(oldItem: AccountItemBean, newItem: AccountItemBean): Boolean {
            return oldItem.id == newItem.id
        }
        /**
         * Only id, name, balance and credit_limit are compared, so a change only in type,
         * image_url or is_delete leaves that row as it was bound.
         */
        override fun areContentsTheSame(oldItem: AccountItemBean, newItem: AccountItemBean): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.balance == newItem.balance &&
                    oldItem.credit_limit == newItem.credit_limit
        }
    }

    /**
     * Any exception from closeMenu is swallowed, so closing on bind and on click never stops the
     * caller.
     */
    private fun closeSwipeMenu(vh: VH) {
        try {
            vh.swipeLayout.closeMenu()
        } catch (e: Exception) {
            // 忽略
        }
    }
}
