package com.norteria.mod_vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.vip.UserBean
import com.norteria.mod_vip.databinding.ItemVipOpenRecordBinding
import image.ImageLoader

/**
 * 详细说明：会员开通记录（列表缓慢滚动到末尾）
 */
class RecordAdapter(private val context: Context, private val records: ArrayList<UserBean>) :
    RecyclerView.Adapter<RecordAdapter.Holder>() {

    class Holder(val binding: ItemVipOpenRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemVipOpenRecordBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = records.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = records[position]
        holder.binding.tvName.text = "${record.nickname} 开通了V${record.vip_type}会员"
        ImageLoader.loadImage(holder.binding.ivAvatar, record.avatar)
    }
}
