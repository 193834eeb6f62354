/*
 * Binds the item_vip_price layout, a FrameLayout root, to a LinearLayout, four TextViews and a
 * FontTextView, and exposes the root a second time as container. inflate builds the tree and
 * passes it to bind, which fills container from the root itself and finds the other children by ID
 * in a fixed order. The first child not found ends the search with a NullPointerException naming
 * it; otherwise a complete binding is returned.
 */
package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.norteria.mod_vip.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final FontTextView tvMoney;

  @NonNull
  public final TextView tvTime;

  public ItemVipPriceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout llPrice, @NonNull TextView tvContent, @NonNull TextView tvCost,
      @NonNull TextView tvMarker, @NonNull FontTextView tvMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.llPrice = llPrice;
    this.tvContent = tvContent;
    this.tvCost = tvCost;
    this.tvMarker = tvMarker;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root rather than the parent; attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills container, so this step needs no lookup and cannot reach the
      // missing-ID path; a root that is not a FrameLayout throws ClassCastException before any
      // child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      TextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The generic lookup is cast to FontTextView on assignment, so a tv_money view of another
      // class throws ClassCastException here.
      FontTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and container are passed as the same FrameLayout, so both fields end up pointing
      // at one view.
      return new ItemVipPriceBinding((FrameLayout) rootView, container, llPrice, tvContent, tvCost,
          tvMarker, tvMoney, tvTime);
    }
    // Reports only the first missing ID; with tv_cost and tv_time both absent, tv_cost is named
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
