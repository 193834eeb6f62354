/*
 * Binds the item_book_manager_list_container layout for level 2, whose root is a CardView holding
 * one RecyclerView. inflate produces the root and passes it to bind, which either returns a
 * binding with that list or throws NullPointerException naming rvLevel2Container.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemBookManagerLevel2ListContainerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView list;

  public ItemBookManagerLevel2ListContainerBinding(@NonNull CardView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookManagerLevel2ListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookManagerLevel2ListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_manager_level2_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookManagerLevel2ListContainerBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly instead of breaking out of a labelled
    // block. The message is built the same way, from the resource name of the missing id.
    int id = R.id.rvLevel2Container;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast means the layout root must be a CardView; otherwise it throws ClassCastException.
    return new ItemBookManagerLevel2ListContainerBinding((CardView) rootView, list);
  }
}
