/*
 * Binds the item_vip_level_price layout, a FrameLayout root, to eight typed children: an
 * ImageView, a LinearLayout, six TextViews and one FontTextView. inflate creates the tree and
 * calls bind, which resolves the children one by one and builds the binding only when all are
 * present. A missing child ends the lookup at once and raises a NullPointerException naming that
 * ID.
 */
package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.norteria.mod_vip.R;

public final class ItemVipLevelPriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCost1;

  @NonNull
  public final FontTextView tvMarker;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUnit;

  /**
   * Keeps the given views as they are; no check happens here, so correctness depends on the views
   * coming from bind.
   */
  public ItemVipLevelPriceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llPrice, @NonNull TextView tvContent, @NonNull TextView tvCost,
      @NonNull TextView tvCost1, @NonNull FontTextView tvMarker, @NonNull TextView tvMoney,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llPrice = llPrice;
    this.tvContent = tvContent;
    this.tvCost = tvCost;
    this.tvCost1 = tvCost1;
    this.tvMarker = tvMarker;
    this.tvMoney = tvMoney;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLevelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLevelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here, because attachToRoot is false
    // and the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_vip_level_price, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLevelPriceBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the ID that failed, so the throw after this block can report it;
    // falling off the end is impossible because the block ends in a return.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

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

      id = R.id.tv_cost_1;
      TextView tvCost1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCost1 == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      // findChildViewById is generic, so the value is cast to FontTextView on assignment; a
      // tv_marker view of another class throws ClassCastException here rather than taking the
      // missing-ID path.
      FontTextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new ItemVipLevelPriceBinding((FrameLayout) rootView, ivLogo, llPrice, tvContent,
          tvCost, tvCost1, tvMarker, tvMoney, tvUnit);
    }
    // Only the first missing ID is reported; e.g. with tv_cost and tv_unit both absent, tv_cost is
    // named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
