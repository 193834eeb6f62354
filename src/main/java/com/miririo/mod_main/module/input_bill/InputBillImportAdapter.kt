/*
 * Shows imported bill rows for one billType fixed at construction, and that type sets the amount
 * color of every row. The adapter also mixes in LoadMoreModule for paging. Deleting does not
 * remove anything here. Instead, the delete listener passes the item's id and current position to
 * onDeleteListener, and the owner decides what to change. As in the other bill adapter, each bind
 * attaches a new listener whose flag ignores repeat taps for 600 ms.
 */
package com.miririo.mod_main.module.input_bill

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.date.DateUtils
import app.format.formatCents
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.widgets.FontTextView
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListBean
import image.ImageLoader
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.module.LoadMoreModule

class InputBillImportAdapter(val billType:Int) : BaseQuickAdapter<HomeBillListBean,BaseViewHolder>(R.layout.item_input_bill), LoadMoreModule {
    /**
     * This receives the item id and the row's layout position at click time. While it is null, a
     * delete tap only sets the repeat-tap flag.
     */
    var onDeleteListener:((Long,Int)->Unit)?=null
    override fun convert(holder: BaseViewHolder, item: HomeBillListBean) {
        val iv_category = holder.getView<ImageView>(R.id.iv_category)
        val fl_delete = holder.getView<FrameLayout>(R.id.fl_delete)
        val tv_time = holder.getView<TextView>(R.id.tv_time)
        val tv_category = holder.getView<TextView>(R.id.tv_category)
        val view_bottom_line = holder.getView<View>(R.id.view_bottom_line)
        val ll_content = holder.getView<LinearLayout>(R.id.ll_content)
        val tvDelete = holder.getView<TextView>(R.id.tvDelete)
        val position = holder.layoutPosition
        val size = data.size
        if (position == size - 1) {
            view_bottom_line.visibility = View.GONE
        } else {
            view_bottom_line.visibility = View.GONE
        }
        val tv_money = holder.getView<FontTextView>(R.id.tv_money)

        // 绑定数据
        if (item!!.imageUrl.length>0) {
            ImageLoader.load(iv_category, item.imageUrl)
            iv_category.visibility=View.VISIBLE
        } else {
            ImageLoader.load(iv_category, null)
            iv_category.visibility=View.VISIBLE
        }
        // An empty title shows just cateName. Otherwise the two are joined with a dash.
        if (item.title.isEmpty()) {
            tv_category.text = item.cateName
        } else {
            tv_category.text = item.cateName + "-" + item.title
        }
        // billTime is multiplied by 1000 before formatting, so a value of 60 is formatted as
        // 60000.
        tv_time.setText(DateUtils.formatTime(item.billTime * 1000, "yyyy-MM-dd HH:mm:ss"))
        // The color comes from the adapter's billType, not from the item. 1 gives the income
        // color, 2 gives red, and any other value, such as 0, gives the secondary text color.
        when(billType){
            1-> {
                holder.setText(R.id.tv_money, item.money.formatCents(false))
                tv_money.setTextColor((context
                    .resources.getColor(com.lanrotro.basicmodule.R.color.colorBillIncomeText)))
            }
            2-> {
                holder.setText(R.id.tv_money,  item.money.formatCents(false))
                tv_money.setTextColor((context
                    .resources.getColor(com.lanrotro.basicmodule.R.color.colorNotifyRed)))
            }
            else-> {
                holder.setText(R.id.tv_money, item.money.formatCents(false))
                tv_money.setTextColor((context
                    .resources.getColor(com.lanrotro.basicmodule.R.color.colorSecondaryText42)))
            }
        }

        ll_content.setOnClickListener { view -> onContentClick(view) }
        // The flag is new on each bind, so a recycled holder does not inherit a block left from an
        // earlier row.
        val isSingleClick= Ref.BooleanRef()
        fl_delete!!.setOnClickListener(ImportDeleteClickListener(isSingleClick,fl_delete,600,this,item,holder))

        // There is no select mode here, so the button is always labeled for deletion.
        tvDelete.setText("删除")
    }

    private fun onContentClick(view: View?) {


    }

    // 删除按钮点击，delayMillis 内忽略重复点击
    class ImportDeleteClickListener(
        private val isSingleClick:Ref.BooleanRef,
        private val clickView:View,
        private val delayMillis:Long,
        private val adapter: InputBillImportAdapter,
        private val item: HomeBillListBean,
        private val holder:BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(v:View) {
            MainScope().launch {
                if(isSingleClick.element){
                    return@launch
                }
                // The position is taken at tap time. The flag is set only after the callback
                // returns, and a second tap within 600 ms stops at the check above.
                adapter.onDeleteListener?.invoke(item.id,holder.layoutPosition)
                isSingleClick.element=true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
