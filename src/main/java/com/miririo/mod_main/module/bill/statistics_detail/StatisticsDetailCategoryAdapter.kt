/*
 * Binds one category row of the statistics detail list: icon, name, entry count, the category's
 * share of its type's total as a percentage, the formatted amount and a progress bar.
 */
package com.miririo.mod_main.module.bill.statistics_detail

import android.widget.ImageView
import app.bill4.BillCategoryVO
import app.format.formatCents
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.widget.chart.RoundedProgressBar
import image.ImageLoader
import java.text.DecimalFormat

class StatisticsDetailCategoryAdapter :
    BaseQuickAdapter<BillCategoryVO, BaseViewHolder>(R.layout.item_statistics_detail_category) {


    override fun convert(holder: BaseViewHolder, item: BillCategoryVO) {
        val view = holder.getView<ImageView>(R.id.iv_category)
        if (item.categoryLocalRes != 0) {
            view.setImageResource(item.categoryLocalRes)
        } else {
            ImageLoader.loadImage(view, item.categoryIcon)
        }
        holder.setText(R.id.tv_category_name, item.categoryName)
        holder.setText(R.id.tv_count, item.totalCount.toString() + "笔")
        // Type 2 uses the expense total as the denominator, and any other type uses the income
        // total.
        val typeAll = if (item.type == 2) item.expendAllMoney else item.incomeAllMoney
        // For example, a totalMoney of 2500 against a total of 10000 gives 25.0, which is shown as
        // 25.00%.
        val percent: Float = item.totalMoney.toFloat() / typeAll * 100
        val df = DecimalFormat("###,###,##0.00")
        val p = df.format(percent)
        holder.setText(R.id.tv_percentage, "$p%")
        holder.setText(R.id.tv_money, item.totalMoney.formatCents())
        // The bar gets the percentage truncated to an integer, so 25.9 draws as 25, tinted with
        // the category's color resource.
        holder.getView<RoundedProgressBar>(R.id.progress_bar).updateProgress(percent.toInt(), context.resources.getColor(item.color))
    }
}
