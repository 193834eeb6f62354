/*
 * Connects the widget_pay layout to typed fields. inflate builds the tree and passes its root to
 * bind. bind finds two ImageViews and one TextView by id and returns a holder of final fields only
 * when all three exist. The first absent id is thrown as a NullPointerException.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class WidgetPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPayLogo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvPayMoney;

  /**
   * Same object as rootView, both set from one cast in bind.
   */
  @NonNull
  public final FrameLayout layout;

  public WidgetPayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPayLogo,
      @NonNull ImageView ivVip, @NonNull TextView tvPayMoney, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.ivPayLogo = ivPayLogo;
    this.ivVip = ivVip;
    this.tvPayMoney = tvPayMoney;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params that fit it; the actual
    // attach is the addView below.
    View root = inflater.inflate(R.layout.widget_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPayBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // This order sets which id is reported when several are missing: without iv_vip and
      // tv_pay_money, the message names iv_vip.
      id = R.id.iv_pay_logo;
      ImageView ivPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      // Reached only after all three lookups pass; a root other than a FrameLayout throws
      // ClassCastException here.
      FrameLayout layout = (FrameLayout) rootView;

      return new WidgetPayBinding((FrameLayout) rootView, ivPayLogo, ivVip, tvPayMoney, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
