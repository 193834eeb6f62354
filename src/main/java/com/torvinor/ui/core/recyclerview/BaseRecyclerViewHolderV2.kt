/*
 * Holds a ViewBinding and hands its root view to ViewHolder.
 */
package com.torvinor.ui.core.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseRecyclerViewHolderV2<T: ViewBinding>(val mVB: T): RecyclerView.ViewHolder(mVB.root)
