/*
 * Binds the item_book_manager_main layout: a LinearLayout root holding three image views, a
 * RecyclerView and a book-name text view. inflate produces the root, optionally adds it to a
 * parent and calls bind. bind looks up ivChange, ivMainBookIcon, ivMainUsing, rvLevel2 and
 * tvMainBookName in that order and throws NullPointerException naming the first one missing.
 * Otherwise it builds the binding, whose constructor only stores the references.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemBookManagerMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final ImageView using;

  /**
   * Found under rvLevel2. bind only locates it, so the adapter and layout manager are up to the
   * caller.
   */
  @NonNull
  public final RecyclerView level2List;

  @NonNull
  public final TextView bookName;

  public ItemBookManagerMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView change,
      @NonNull ImageView bookIcon, @NonNull ImageView using,
      @NonNull RecyclerView level2List, @NonNull TextView bookName) {
    this.rootView = rootView;
    this.change = change;
    this.bookIcon = bookIcon;
    this.using = using;
    this.level2List = level2List;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookManagerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookManagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_manager_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookManagerMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only tvMainBookName is missing, all four earlier lookups succeed and the message names
    // tvMainBookName, the last value id is set to.
    missingId: {
      id = R.id.ivChange;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.ivMainBookIcon;
      ImageView bookIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.ivMainUsing;
      ImageView using = ViewBindings.findChildViewById(rootView, id);
      if (using == null) {
        break missingId;
      }

      id = R.id.rvLevel2;
      RecyclerView level2List = ViewBindings.findChildViewById(rootView, id);
      if (level2List == null) {
        break missingId;
      }

      id = R.id.tvMainBookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise this throws ClassCastException instead of
      // the missing-view message.
      return new ItemBookManagerMainBinding((LinearLayout) rootView, change, bookIcon, using,
          level2List, bookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
