/*
 * Shows bill rows with a category icon, a label, a formatted time and a colored amount. Tapping
 * the content opens the detail route for the bill's billId. Tapping the delete area removes the
 * row from the adapter. When selectMode is on, it first posts a RestoreBillEvent. Each bind gives
 * the delete area a new listener with its own flag, which ignores repeat taps for 600 ms.
 */
package com.miririo.mod_main.module.input_bill

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bill4.BillVO
import app.date.DateUtils
import app.format.formatCents
import app.route.RouteNavigator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.widgets.FontTextView
import com.miririo.mod_main.R
import event.EventBus
import message.RestoreBillEvent
import image.ImageLoader
import kotlin.jvm.internal.Ref

class InputBillAdapter() : BaseQuickAdapter<BillVO,BaseViewHolder>(R.layout.item_input_bill){
    /**
     * The value is read twice: once when a row is bound, to set the button label, and again when
     * the button is clicked, to decide whether to post the restore event. After changing it, rows
     * must be rebound before their labels match.
     */
    var selectMode=false // 选择模式   选中可恢复和直接删除


    /**
     * Only billId goes into the bundle. navigateWithFallback handles the case where the detail
     * route cannot be reached.
     */
    fun openBillDetail(item: BillVO, view: View?) {
        val bundle = Bundle()
        bundle.putString("billId", item!!.billId)
        RouteNavigator.navigateWithFallback("/home/BillDetailActivity", bundle)
    }

    override fun convert(holder: BaseViewHolder, item: BillVO) {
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
        if (item!!.categoryLocalRes != 0) {
            iv_category.setImageResource(item.categoryLocalRes)
        } else {
            ImageLoader.load(iv_category, item.categoryIcon)
        }
        // An empty remark shows just the category name. Otherwise the two are joined with a dash,
        // so category "Food" with remark "lunch" gives "Food-lunch".
        if (item.remark.isEmpty()) {
            tv_category.text = item.categoryName
        } else {
            tv_category.text = item.categoryName + "-" + item.remark
        }
        // item.time is formatted as it is, with no scaling, whereas the import adapter multiplies
        // its time by 1000.
        tv_time.setText(DateUtils.formatTime(item.time, "yyyy-MM-dd HH:mm:ss"))
        // billType 2 gets the red color and every other value gets the income color. The amount
        // text is built the same way in both branches.
        if (item.billType == 2) {
            holder.setText(R.id.tv_money, item.money.formatCents(false))
            tv_money.setTextColor((context
                .resources.getColor(com.lanrotro.basicmodule.R.color.colorNotifyRed)))
        } else {
            holder.setText(R.id.tv_money, item.money.formatCents(false))
            tv_money.setTextColor((context
                .resources.getColor(com.lanrotro.basicmodule.R.color.colorBillIncomeText)))
        }

        ll_content.setOnClickListener { view -> openBillDetail(item, view) }
        // A new flag is made on every bind, so a rebound holder starts with its repeat-tap block
        // cleared.
        val isSingleClick=Ref.BooleanRef()
        fl_delete!!.setOnClickListener(BillDeleteClickListener(isSingleClick,fl_delete,600,this,item,holder))

        if(selectMode){
            tvDelete.setText("恢复")
        }else{
            tvDelete.setText("删除")
        }
    }

    // 删除按钮点击，delayMillis 内忽略重复点击
    class BillDeleteClickListener(
        private val isSingleClick:Ref.BooleanRef,
        private val clickView:View,
        private val delayMillis:Long,
        private val adapter: InputBillAdapter,
        private val item: BillVO,
        private val holder:BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(v:View) {
            MainScope().launch {
                // The coroutine runs on the main thread and sets the flag before it suspends in
                // delay. A second tap 300 ms after the first therefore returns here, and a tap
                // after 600 ms goes through.
                if(isSingleClick.element){
                    return@launch
                }
                if(adapter.selectMode){
                    EventBus.post(RestoreBillEvent(item))
                }
                // The position is read when the click happens, not when the row was bound, so
                // earlier removals that shifted the row are taken into account.
                adapter.removeAt(holder.layoutPosition)
                isSingleClick.element=true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

}
