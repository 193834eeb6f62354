package com.miririo.mod_base.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Fixed offsets (px) around every item of a list; the message list gives its cards a gap below.
 */
class ItemOffsetDecoration(
    private val left: Int,
    private val top: Int,
    private val bottom: Int,
    private val right: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
