/*
 * Holds one grouped row: a title text and a nested RecyclerView that shows
 * CapitalIconChoiceAdapter items in a grid, wired once when the holder is built.
 */
package com.miririo.mod_main.module.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R

class VH(itemView: View) : BaseViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    /**
     * Each holder owns its own public adapter instance.
     */
    val adapter = CapitalIconChoiceAdapter()
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.rvList)

    init {
        recyclerView.adapter = adapter
        // Five items per grid row.
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 5)
    }


}
