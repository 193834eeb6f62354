/*
 * Gives typed access to the item_bill_source layout: a LinearLayout root with an ImageView and a
 * TextView inside it. inflate builds the layout and passes the root to bind. bind reuses the root
 * as contentLayout and looks up the two children by id. The binding is constructed only when both
 * children are found.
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

public final class ItemBillSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSourceItem;

  public ItemBillSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivIcon,
      @NonNull TextView tvSourceItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.tvSourceItem = tvSourceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the layout is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout itself, which bind casts and
    // keeps.
    View root = inflater.inflate(R.layout.item_bill_source, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSourceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // contentLayout is the root itself, not a child, so it needs no lookup and cannot be the
      // missing id; rootView and contentLayout always refer to the same LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Of the two lookups, only these can fail; ivIcon is checked first, so it is the one
      // reported when both are missing.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSourceItem;
      TextView tvSourceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceItem == null) {
        break missingId;
      }

      return new ItemBillSourceBinding((LinearLayout) rootView, contentLayout, ivIcon,
          tvSourceItem);
    }
    // The thrown message carries the resource name of the failed id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
