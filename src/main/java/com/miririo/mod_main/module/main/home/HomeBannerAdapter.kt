/*
 * Banner adapter over a list of HomeBannerBean that, for each page, loads the bean's thumb into
 * the holder's image view with Glide.
 */
package com.miririo.mod_main.module.main.home

import com.bumptech.glide.Glide
import com.miririo.mod_main.bean.HomeBannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import java.util.ArrayList

/**
 * 功能描述 :首页轮播广告
 */
internal class HomeBannerAdapter(
    private val items: ArrayList<HomeBannerBean>,
) : BannerImageAdapter<HomeBannerBean>(items) {

    //绑定数据
    override fun onBindView(holder: BannerImageHolder, data: HomeBannerBean, position: Int, size: Int) {
        // Glide.with(itemView) binds the request to the lifecycle of the view's host.
        Glide.with(holder.itemView).load(data.thumb).into(holder.imageView)
    }
}
