/*
 * Holds the views of the item_book_parent layout: a LinearLayout root with five ImageViews, a
 * nested LinearLayout, a RecyclerView and a TextView. Inflation and binding are split, so a view
 * inflated elsewhere can be wrapped by calling bind alone, and inflate always ends in bind. bind
 * resolves the eight child ids one by one. It returns a holder only if every one is found, and
 * otherwise throws a NullPointerException carrying the resource name of the first missing id.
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

public final class ItemBookParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivParentArrow;

  @NonNull
  public final ImageView ivParentChange;

  @NonNull
  public final ImageView ivParentIcon;

  @NonNull
  public final ImageView ivParentInclude;

  @NonNull
  public final ImageView ivUsing;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Only exposed here; a RecyclerView shows no rows until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvLevel3;

  @NonNull
  public final TextView tvParentName;

  public ItemBookParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivParentArrow,
      @NonNull ImageView ivParentChange, @NonNull ImageView ivParentIcon,
      @NonNull ImageView ivParentInclude, @NonNull ImageView ivUsing,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvLevel3,
      @NonNull TextView tvParentName) {
    this.root = rootView;
    this.ivParentArrow = ivParentArrow;
    this.ivParentChange = ivParentChange;
    this.ivParentIcon = ivParentIcon;
    this.ivParentInclude = ivParentInclude;
    this.ivUsing = ivUsing;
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
  public static ItemBookParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while leaving attachToRoot false builds layout params from
    // the parent without adding the view. The explicit addView below attaches it only when asked,
    // and it fails on a null parent.
    View root = inflater.inflate(R.layout.item_book_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookParentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures. Any unsuccessful lookup breaks out with id
    // still holding that view's id, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.ivParentArrow;
      ImageView ivParentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivParentArrow == null) {
        break missingId;
      }

      id = R.id.ivParentChange;
      ImageView ivParentChange = ViewBindings.findChildViewById(rootView, id);
      if (ivParentChange == null) {
        break missingId;
      }

      id = R.id.ivParentIcon;
      ImageView ivParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParentIcon == null) {
        break missingId;
      }

      id = R.id.ivParentInclude;
      ImageView ivParentInclude = ViewBindings.findChildViewById(rootView, id);
      if (ivParentInclude == null) {
        break missingId;
      }

      id = R.id.ivUsing;
      ImageView ivUsing = ViewBindings.findChildViewById(rootView, id);
      if (ivUsing == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvLevel3;
      // The view is requested as a RecyclerView, so if the view with this id is some other class,
      // the assignment throws ClassCastException rather than the missing-view error.
      RecyclerView rvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel3 == null) {
        break missingId;
      }

      id = R.id.tvParentName;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is a ViewGroup but
      // not a LinearLayout therefore fails at this point and not earlier.
      return new ItemBookParentBinding((LinearLayout) rootView, ivParentArrow, ivParentChange,
          ivParentIcon, ivParentInclude, ivUsing, llContainer, rvLevel3, tvParentName);
    }
    // Example: if ivUsing cannot be found, the four earlier lookups succeeded but their results
    // are dropped, id equals R.id.ivUsing, and the message ends with a name such as
    // "com.miririo.mod_main:id/ivUsing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
