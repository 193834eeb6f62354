/*
 * Binds each photo-folder row with its cover thumbnail, name, image count and a check mark, and
 * reports the tapped folder through onFolderSelected. A click stores its position in
 * checkedPosition and redraws all rows so only that row is marked, then a flag shared by all rows
 * blocks further clicks for 600 ms.
 */
package com.torvinor.imagepicker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.torvinor.imagepicker.R
import com.torvinor.imagepicker.databinding.ListItemFolderBinding
import com.torvinor.imagepicker.model.MedialFile
import com.torvinor.ui.core.recyclerview.BaseRecyclerAdapter
import com.torvinor.ui.core.recyclerview.BaseRecyclerViewHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.ImageFolder
import imageloader.loadUriCenterCrop

/**
 * 相册文件夹
 */

internal class ImageFolderAdapter(
  mContext: Context,
  private var checkedPosition: Int = -1,
) : BaseRecyclerAdapter<Any, ImageFolder>(mContext) {
  // 选中监听
  var onFolderSelected: ((Int, String, List<MedialFile>) -> Unit)? = null

  // Shared by every row so the click lockout survives rebinding
  private var isSingleClick = false

  class FolderViewHolder(itemView: View?) : BaseRecyclerViewHolder(itemView) {
    /**
     * The binding is taken from the view with id container inside the row, not from the row root.
     */
    val mVB: ListItemFolderBinding by viewBinding { viewHolder ->
      ListItemFolderBinding.bind(ViewCompat.requireViewById(viewHolder.itemView, R.id.container))
    }
  }

  @SuppressLint("StringFormatMatches")
  override fun itemViewChange(holder: BaseRecyclerViewHolder, position: Int) {
    // A position with no item leaves the row unbound.
    val item = getItem(position) ?: return
    (holder as FolderViewHolder).mVB.run {
      firstImage.loadUriCenterCrop(item.firstImageUri!!, R.drawable.ic_image_24dp)
      folderName.text = item.name
      imageCount.text = resources.getString(R.string.num_postfix, item.imageNum)
      // With the default checkedPosition of -1, no row is marked until the first click.
      checkedIcon.visibility = if (checkedPosition != position) View.GONE else View.VISIBLE

      // Ignores repeated clicks for 600 ms after a click
      // The flag belongs to the adapter, so the 600 ms lockout still holds after a rebind
      // replaces the listener.
      container.setOnClickListener {
        // The coroutine runs on the main thread, so reads and writes of isSingleClick happen on
        // one thread.
        MainScope().launch {
          if (isSingleClick) {
            return@launch
          }
          // The position is the one captured when the row was bound.
          checkedPosition = position
          // A full refresh is needed so the previously marked row also hides its check mark.
          notifyDataSetChanged()
          onFolderSelected?.invoke(position, item.name, item.images)
          isSingleClick = true
          delay(600)
          isSingleClick = false
        }
      }
    }
  }

  override val itemLayoutRes: Int
    get() = R.layout.list_item_folder

  override fun createItemViewHolder(itemView: View?): BaseRecyclerViewHolder {
    return FolderViewHolder(itemView)
  }
}
