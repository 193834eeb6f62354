/*
 * Binds feedback image items: an item of type 0 shows the add icon with no close button, and any
 * other item loads its path into the image and shows close. Tapping close removes that item, may
 * append a new default item at the end, and then passes the removed path to imageClickListener.
 */
package com.miririo.mod_main.module.feedback

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.FeedbackImgBean
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackImageAdapter : BaseQuickAdapter<FeedbackImgBean,BaseViewHolder>(R.layout.item_feedback_image){

  //点击回调
  var imageClickListener: ((imagePath:String) -> Unit)? = null

  override fun convert(holder: BaseViewHolder, item: FeedbackImgBean) {
    val ivAdd = holder.getView<ImageView>(R.id.iv_add)
    val ivClose = holder.getView<ImageView>(R.id.iv_close)
    if (item.type == 0) {
      ivClose.visibility = View.GONE
      ivAdd.setImageResource(R.drawable.feedback_img_add)
    }else {
      ivClose.visibility = View.VISIBLE
      ImageLoader.loadImage(ivAdd, item.path)
    }
    //连击 标识
    var isSingleClick = false
    ivClose.setOnClickListener {
      MainScope().launch {
        if(isSingleClick)return@launch
        val imagePath = item.path
        remove(item)

        // Appends only when the last remaining item is not type 0; e.g. removing one of three
        // images adds one item, while removing from [image, image, add] adds nothing.
        for ( x in data.indices){
          if(data[x].type != 0){
            if(x == data.size - 1){
              val imageBean = FeedbackImgBean()
              addData(imageBean)
            }
          }
        }
        imageClickListener?.let { it(imagePath) }
        isSingleClick = true
        delay(600L)
        isSingleClick = false
      }
    }
  }
}
