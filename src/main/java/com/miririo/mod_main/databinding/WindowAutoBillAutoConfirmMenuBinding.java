/*
 * Holds typed references to the views of the window_auto_bill_auto_confirm_menu layout: a
 * FrameLayout root, a CardView, an ImageView, three LinearLayouts, and plain TextView and
 * FontTextView children. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind also works on a root obtained elsewhere. bind looks up all eleven children by id in a fixed
 * order and throws NullPointerException naming the first one absent. Unlike some sibling bindings,
 * no separate rootLayout field exists; the root is reachable only as rootView or through getRoot.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

/**
 * A view binding class for the window_auto_bill_auto_confirm_menu.xml layout file.
 */
public final class WindowAutoBillAutoConfirmMenuBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llConfirmNotify;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final TextView tvConfirmLoading;

  @NonNull
  public final FontTextView tvMoney;

  @NonNull
  public final FontTextView tvSeeDetail;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the eleven child references and the root unchecked; bind is the path that proves each
   * exists before calling this.
   */
  public WindowAutoBillAutoConfirmMenuBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvItem, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llConfirmNotify, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMoney, @NonNull TextView tvCategory, @NonNull FontTextView tvConfirm,
      @NonNull TextView tvConfirmLoading, @NonNull FontTextView tvMoney,
      @NonNull FontTextView tvSeeDetail, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivLogo = ivLogo;
    this.llConfirmNotify = llConfirmNotify;
    this.llLoading = llLoading;
    this.llMoney = llMoney;
    this.tvCategory = tvCategory;
    this.tvConfirm = tvConfirm;
    this.tvConfirmLoading = tvConfirmLoading;
    this.tvMoney = tvMoney;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAutoBillAutoConfirmMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAutoBillAutoConfirmMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent, if non-null, only supplies layout params for the root; the
    // attach step follows separately.
    View root = inflater.inflate(R.layout.window_auto_bill_auto_confirm_menu, parent, false);
    // When true, parent must be non-null. The root is added before bind, so a missing child leaves
    // it attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; otherwise the cast at construction throws ClassCastException
   * after all lookups succeed. A child whose class differs from the declared type, such as a plain
   * TextView under tvConfirm, fails with ClassCastException at its assignment.
   */
  @NonNull
  public static WindowAutoBillAutoConfirmMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Each lookup first records its id, so leaving the block on a null result leaves id naming
    // that child; e.g. if llLoading is absent, the error names llLoading and tvCategory through
    // tvTime are never searched.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_confirm_notify;
      LinearLayout llConfirmNotify = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmNotify == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmLoading;
      TextView tvConfirmLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLoading == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      FontTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      FontTextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast here only; tvCategory through tvTime are passed in the same order as the
      // constructor parameters.
      return new WindowAutoBillAutoConfirmMenuBinding((FrameLayout) rootView, cvItem, ivLogo,
          llConfirmNotify, llLoading, llMoney, tvCategory, tvConfirm, tvConfirmLoading, tvMoney,
          tvSeeDetail, tvTime);
    }
    // Turns the int id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
