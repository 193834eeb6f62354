/*
 * Binds the activity_vip_level_price_choice_dialog layout, whose root is a LinearLayout, to six
 * typed child fields. inflate produces the tree and defers to bind. bind checks each child id in
 * turn and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.norteria.mod_vip.databinding;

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

import com.miririo.mod_base.widgets.FontTextView;
import com.norteria.mod_vip.R;

public final class ActivityVipLevelPriceChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llVipProtocol;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontTextView tvPayConfirm;

  @NonNull
  public final TextView tvVipProtocol;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewShaper;

  public ActivityVipLevelPriceChoiceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreement, @NonNull LinearLayout llVipProtocol,
      @NonNull RecyclerView rvList, @NonNull FontTextView tvPayConfirm,
      @NonNull TextView tvVipProtocol, @NonNull View viewShaper) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.llVipProtocol = llVipProtocol;
    this.rvList = rvList;
    this.tvPayConfirm = tvPayConfirm;
    this.tvVipProtocol = tvVipProtocol;
    this.viewShaper = viewShaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLevelPriceChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLevelPriceChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attachToParent is true, so the parent only supplies
    // layout params. The parent must be non-null in that case, because addView is called on it
    // next.
    View root = inflater.inflate(R.layout.activity_vip_level_price_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLevelPriceChoiceDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id holds the id being searched, and on a break it still holds the one that failed. With
    // iv_agreement and ll_vip_protocol found but rv_list absent, the error names rv_list.
    missingId: {
      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ll_vip_protocol;
      LinearLayout llVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llVipProtocol == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_pay_confirm;
      FontTextView tvPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      id = R.id.view_shaper;
      View viewShaper = ViewBindings.findChildViewById(rootView, id);
      if (viewShaper == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed. A root of another type
      // that does contain every child therefore fails here with a ClassCastException, not with the
      // missing-view exception.
      return new ActivityVipLevelPriceChoiceDialogBinding((LinearLayout) rootView, ivAgreement,
          llVipProtocol, rvList, tvPayConfirm, tvVipProtocol, viewShaper);
    }
    // Converts the failed id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
