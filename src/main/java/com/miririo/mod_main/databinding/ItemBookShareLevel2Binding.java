/*
 * Holds the views of item_book_share_level_2: a LinearLayout root with three ImageViews, a nested
 * LinearLayout, a RecyclerView and a TextView. inflate builds the tree and always delegates to
 * bind. bind looks up the six child ids in declaration order and stops at the first one it cannot
 * find. It then reports that id's resource name in a NullPointerException instead of returning a
 * partly filled holder.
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

public final class ItemBookShareLevel2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivParentArrow;

  @NonNull
  public final ImageView ivParentIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Exposed for a nested list; it shows nothing until the caller attaches an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvLevel3;

  @NonNull
  public final TextView tvParentName;

  public ItemBookShareLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivParentArrow, @NonNull ImageView ivParentIcon, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvLevel3,
      @NonNull TextView tvParentName) {
    this.root = rootView;
    this.ivParentArrow = ivParentArrow;
    this.ivParentIcon = ivParentIcon;
    this.ivSelect = ivSelect;
    this.llContainer = llContainer;
    this.rvLevel3 = rvLevel3;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookShareLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShareLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps attaching under the
    // attachToParent flag alone. That flag set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_book_share_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShareLevel2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivParentArrow;
      ImageView ivParentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivParentArrow == null) {
        break missingId;
      }

      id = R.id.ivParentIcon;
      ImageView ivParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParentIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Asked for as a LinearLayout; a view of another class under this id throws
      // ClassCastException at this assignment, not the missing-view error.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvLevel3;
      RecyclerView rvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel3 == null) {
        break missingId;
      }

      id = R.id.tvParentName;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView happens only after all six children were found.
      return new ItemBookShareLevel2Binding((LinearLayout) rootView, ivParentArrow, ivParentIcon,
          ivSelect, llContainer, rvLevel3, tvParentName);
    }
    // Reached only through a break. For example, if ivSelect is missing, id holds R.id.ivSelect,
    // while the ivParentArrow and ivParentIcon already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
