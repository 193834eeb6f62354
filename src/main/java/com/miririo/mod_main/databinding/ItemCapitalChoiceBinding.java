/*
 * Holds the views of item_capital_choice, whose root is an EasySwipeMenuLayout holding a
 * FrameLayout, two ImageViews, a LinearLayout, two FontTextViews and a TextView. inflate builds
 * the tree and passes its root to bind. bind resolves the seven child ids in order and returns a
 * holder only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemCapitalChoiceBinding implements ViewBinding {
  @NonNull
  public final EasySwipeMenuLayout root;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivCapitalIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llContent;

  /**
   * tvLimit and tvMoney are FontTextView from mod_base, so a plain TextView under either id would
   * fail the typed assignment in bind.
   */
  @NonNull
  public final FontTextView tvLimit;

  @NonNull
  public final FontTextView tvMoney;

  @NonNull
  public final TextView tvName;

  public ItemCapitalChoiceBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull ImageView ivCapitalIcon,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llContent,
      @NonNull FontTextView tvLimit, @NonNull FontTextView tvMoney, @NonNull TextView tvName) {
    this.root = rootView;
    this.flDelete = flDelete;
    this.ivCapitalIcon = ivCapitalIcon;
    this.ivSelected = ivSelected;
    this.llContent = llContent;
    this.tvLimit = tvLimit;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCapitalChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapitalChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params, and attaching depends
    // solely on attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_capital_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapitalChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix two spellings: fl_delete, iv_capital_icon, ll_content, tv_limit and tv_money
      // map to camelCase fields, while ivSelected and tvName keep camelCase ids. Renaming one in
      // the layout means changing the matching R.id reference here.
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_capital_icon;
      ImageView ivCapitalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCapitalIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      FontTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      FontTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Last lookup; if it fails, id is R.id.tvName and the six views already found are discarded.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to EasySwipeMenuLayout only after all children were found, so a root of
      // another ViewGroup type fails here with ClassCastException.
      return new ItemCapitalChoiceBinding((EasySwipeMenuLayout) rootView, flDelete, ivCapitalIcon,
          ivSelected, llContent, tvLimit, tvMoney, tvName);
    }
    // Produces, for example, "Missing required view with ID: com.miririo.mod_main:id/fl_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
