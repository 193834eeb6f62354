/*
 * Binds the dialog_vip_level_price_choice layout, rooted in a FrameLayout, to seven typed child
 * views. It shares the ids iv_agreement, ll_vip_protocol, rv_list, tv_pay_confirm and
 * tv_vip_protocol with the activity price choice dialog binding, adds iv_tag and tvNotify, and has
 * no view_shaper. inflate creates the tree and calls bind, which either returns a full binding or
 * throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.norteria.mod_vip.R;

public final class DialogVipLevelPriceChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llVipProtocol;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Looked up by R.id.tvNotify, so the layout must declare that exact id.
   */
  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final FontTextView tvPayConfirm;

  @NonNull
  public final TextView tvVipProtocol;

  public DialogVipLevelPriceChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivTag,
      @NonNull LinearLayout llVipProtocol, @NonNull RecyclerView rvList,
      @NonNull TextView tvNotify, @NonNull FontTextView tvPayConfirm,
      @NonNull TextView tvVipProtocol) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.ivTag = ivTag;
    this.llVipProtocol = llVipProtocol;
    this.rvList = rvList;
    this.tvNotify = tvNotify;
    this.tvPayConfirm = tvPayConfirm;
    this.tvVipProtocol = tvVipProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipLevelPriceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipLevelPriceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. When attachToParent is true the view is added
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_vip_level_price_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipLevelPriceChoiceBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in the order below and stop at the first miss. If the root holds everything
    // except iv_tag and rv_list, the error names iv_tag, because it is checked first.
    missingId: {
      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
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

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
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

      // The FrameLayout cast runs only after all seven children are found, so a root of another
      // type gives a ClassCastException here.
      return new DialogVipLevelPriceChoiceBinding((FrameLayout) rootView, ivAgreement, ivTag,
          llVipProtocol, rvList, tvNotify, tvPayConfirm, tvVipProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
