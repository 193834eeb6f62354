/*
 * Binds the item_book_image_store layout and holds its LinearLayout root, two image views and two
 * text views. inflate inflates the layout, optionally adds it to a parent and hands the root to
 * bind. bind checks ivCover, ivUsing, tvName and tvV5Only in that order. It either returns a
 * binding holding all four or throws NullPointerException carrying the resource name of the first
 * one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemBookImageStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView using;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView v5Only;

  public ItemBookImageStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView using, @NonNull TextView name, @NonNull TextView v5Only) {
    this.rootView = rootView;
    this.cover = cover;
    this.using = using;
    this.name = name;
    this.v5Only = v5Only;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookImageStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookImageStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added with
    // addView instead, and bind still runs on the same inflated root.
    View root = inflater.inflate(R.layout.item_book_image_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookImageStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivCover and ivUsing are found but tvName is not, id still holds R.id.tvName when the
    // block is left, so the message names that id and tvV5Only is never searched.
    missingId: {
      id = R.id.ivCover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivUsing;
      ImageView using = ViewBindings.findChildViewById(rootView, id);
      if (using == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvV5Only;
      TextView v5Only = ViewBindings.findChildViewById(rootView, id);
      if (v5Only == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new ItemBookImageStoreBinding((LinearLayout) rootView, cover, using, name, v5Only);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
