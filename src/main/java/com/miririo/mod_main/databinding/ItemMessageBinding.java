/*
 * Wraps the inflated item_message layout, whose root is an EasySwipeMenuLayout, and keeps its
 * eight required child views as final fields so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves each child id in a fixed order and either builds
 * the instance or throws naming the first absent id. The fields are set once by the constructor,
 * so an instance stays tied to the one view tree it was bound from.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.miririo.mod_main.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot hands it out for placing into a parent or list cell.
   */
  @NonNull
  public final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewNoRead;

  /**
   * Stores the references without checking them, so only bind guarantees every field was actually
   * found in the tree.
   */
  public ItemMessageBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clRight, @NonNull CardView cvContent, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewNoRead) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.cvContent = cvContent;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewNoRead = viewNoRead;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and false leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // attachment is done by hand below; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the missing view; if
      // tv_time is absent, cl_right through tv_delete were found and id equals R.id.tv_time.
      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_no_read;
      View viewNoRead = ViewBindings.findChildViewById(rootView, id);
      if (viewNoRead == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an EasySwipeMenuLayout, even when
      // every child was found.
      return new ItemMessageBinding((EasySwipeMenuLayout) rootView, clRight, cvContent, ivIcon,
          tvContent, tvDelete, tvTime, tvTitle, viewNoRead);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
