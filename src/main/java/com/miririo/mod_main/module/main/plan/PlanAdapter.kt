/*
 * Binds each savings-plan item to a list row. It picks a money-bag image from the saved-to-target
 * ratio, shows the target, saved and remaining amounts, and turns the two amounts into a
 * percentage for the progress bar. It then switches the row between a finished and an unfinished
 * look. Edit, delete and save taps call the adapter's optional callbacks, each throttled to one
 * call per 600 ms.
 */
package com.miririo.mod_main.module.main.plan

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.format.formatCents
import app.util.TimeUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.widgets.FontTextView
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.PlanItemBean
import com.miririo.mod_main.widget.chart.RoundedProgressBar

class PlanAdapter : BaseQuickAdapter<PlanItemBean,PlanAdapter.ViewHolder>(R.layout.item_plan) {
    /**
     * The owner sets these three callbacks; while one is null, its tap launches a coroutine that
     * does nothing.
     */
    var onEditClick:((PlanItemBean)->Unit)? = null
    var onSaveClick:((PlanItemBean)->Unit)? = null
    var onDeleteClick:((PlanItemBean)->Unit)? = null
    override fun convert(holder: ViewHolder, item: PlanItemBean) {
        //选图
        holder.qiandaiImage.setImageResource(pickQiandaiDrawable(item.plan_money,item.save_money))
        //标题
        holder.nameText.text = item.title
        //目标金额
        holder.planMoneyText.text = item.plan_money.formatCents(true)
        //资金类型
        if(item.position.isNotEmpty()){
            holder.capitalText.visibility = View.VISIBLE
            holder.capitalText.text = "存入：${item.position}"
        } else {
            holder.capitalText.visibility = View.GONE
        }
        //存款
        holder.saveMoneyNumText.text = item.save_money.formatCents()
        //需攒数
        if(item.plan_money > item.save_money){
            // The remaining amount is target minus saved. For example, plan 10000 and saved 2500
            // gives 7500, formatted in cents.
            holder.needMoneyText.text = (item.plan_money-item.save_money).formatCents()
        } else {
            holder.needMoneyText.text = "0.00"
        }
        //进度
        val progress = if(item.plan_money > item.save_money){
            (item.save_money * 100/item.plan_money).toInt()
        } else {
            100
        }
        // Progress uses integer percent. For example, saved 2500 of 10000 gives 2500*100/10000 =
        // 25, and fractions are truncated. The division only runs when plan_money exceeds
        // save_money; otherwise the bar is capped at 100.
        holder.progressBar.updateProgress(progress, context.resources.getColor(com.lanrotro.basicmodule.R.color.colorTheme))
        //完成日期
        if(item.save_money >= item.plan_money){
            //已完成，隐藏编辑
            holder.editImage.visibility = View.GONE
            //完成日期
            holder.doneTimeLayout.visibility = View.VISIBLE
            // finish_time is multiplied by 1000, so it is stored in seconds while formatTime
            // receives milliseconds.
            holder.doneTimeText.text = TimeUtils.formatTime(item.finish_time * 1000L,"yyyy年MM月dd日")

            //存入金额
            holder.saveMoneyText.visibility = View.GONE
            //目标完成
            holder.doneText.visibility = View.VISIBLE
            holder.itemLayout.setBackgroundResource(R.drawable.shape_plan_done_bg)
        } else {
            //未完成，显示编辑
            holder.editImage.visibility = View.VISIBLE
            //完成日期
            holder.doneTimeLayout.visibility = View.GONE
            //存入金额
            holder.saveMoneyText.visibility = View.VISIBLE
            //目标完成
            holder.doneText.visibility = View.GONE
            // Both branches set every toggled view's visibility and the background because holders
            // are recycled. Skipping one would leave the previous item's state on a reused row.
            holder.itemLayout.setBackgroundResource(R.drawable.shape_plan_bg)
        }

        // 编辑（600ms 内只响应一次点击）
        var isEditClicking = false
        // The flag is a local captured by this listener, so each bind starts with a fresh, unset
        // flag. The coroutine runs on the main dispatcher. After the callback it sets the flag for
        // 600 ms, and taps in that window return early.
        holder.editImage.setOnClickListener {
            MainScope().launch {
                if (isEditClicking) return@launch
                onEditClick?.invoke(item)
                isEditClicking = true
                delay(600L)
                isEditClicking = false
            }
        }

        // 删除（600ms 内只响应一次点击）
        var isDeleteClicking = false
        holder.deleteImage.setOnClickListener {
            MainScope().launch {
                if (isDeleteClicking) return@launch
                onDeleteClick?.invoke(item)
                isDeleteClicking = true
                delay(600L)
                isDeleteClicking = false
            }
        }

        // 存入金额（600ms 内只响应一次点击）
        var isSaveClicking = false
        holder.saveMoneyText.setOnClickListener {
            MainScope().launch {
                if (isSaveClicking) return@launch
                onSaveClick?.invoke(item)
                isSaveClicking = true
                delay(600L)
                isSaveClicking = false
            }
        }
    }

    // 根据已存金额占目标金额的比例选择钱袋图片
    fun pickQiandaiDrawable(target: Long, current: Long): Int {
        // The zero check runs first, so an empty plan shows the first image before the ratio is
        // used. For example, current 6000 of target 10000 gives 0.6, which picks the third image.
        // If the target is 0 and current is above 0, float division gives Infinity, which counts
        // as reached.
        val ratio = current.toFloat()  / target
        return when {
            current == 0L -> com.miririo.mod_main.R.drawable.home_target_qiandai_1
            ratio >= 1f -> com.miririo.mod_main.R.drawable.home_target_qiandai_4 // 达标
            ratio >= 0.5f -> com.miririo.mod_main.R.drawable.home_target_qiandai_3 // 过半
            else -> com.miririo.mod_main.R.drawable.home_target_qiandai_2 // 启动/少量
        }
    }
    /**
     * Every view is looked up once when the holder is built and reused by each later convert call.
     * Each id must exist in item_plan.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameText = getView<FontTextView>(R.id.tv_name)
        val planMoneyText = getView<FontTextView>(R.id.tv_plan_money)
        val capitalText = getView<TextView>(R.id.tv_capital)
        val saveMoneyText = getView<FontTextView>(R.id.tv_save_money)
        val doneText = getView<FontTextView>(R.id.tv_done)
        val itemLayout = getView<FrameLayout>(R.id.fl_item)
        val doneTimeText = getView<FontTextView>(R.id.tv_done_time)
        val progressBar = getView<RoundedProgressBar>(R.id.roundedProgressBar)
        val saveMoneyNumText = getView<FontTextView>(R.id.tv_save_money_num)
        val needMoneyText = getView<FontTextView>(R.id.tv_need_money)
        val qiandaiImage = getView<ImageView>(R.id.iv_qiandai)
        val doneTimeLayout = getView<LinearLayout>(R.id.ll_done_time)
        val editImage = getView<ImageView>(R.id.iv_edit)
        val deleteImage = getView<ImageView>(R.id.iv_delete)
    }
}
