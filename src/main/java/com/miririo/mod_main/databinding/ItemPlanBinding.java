/*
 * Binds the item_plan layout, a FrameLayout root with thirteen required children, into one object
 * of final fields. The children are three ImageViews, a LinearLayout, a RoundedProgressBar, a
 * plain TextView and seven FontTextViews. inflate creates the tree and passes it to bind, which
 * casts the root, then looks up each child id in a fixed order and either builds the binding or
 * throws naming the first id it could not find. Once built, the fields never change, so the
 * binding is tied to that single view tree.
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

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.chart.RoundedProgressBar;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView; both fields are filled from the one cast in bind.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivQiandai;

  @NonNull
  public final LinearLayout llDoneTime;

  @NonNull
  public final RoundedProgressBar roundedProgressBar;

  /**
   * Declared as a plain TextView, unlike the other text fields, so a layout using either TextView
   * or a subclass at this id binds.
   */
  @NonNull
  public final TextView tvCapital;

  @NonNull
  public final FontTextView tvDone;

  @NonNull
  public final FontTextView tvDoneTime;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvNeedMoney;

  @NonNull
  public final FontTextView tvPlanMoney;

  @NonNull
  public final FontTextView tvSaveMoney;

  @NonNull
  public final FontTextView tvSaveMoneyNum;

  /**
   * Takes the fifteen references in declaration order and stores them unchecked; bind is what
   * ensures none is null.
   */
  public ItemPlanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContainer,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivQiandai,
      @NonNull LinearLayout llDoneTime, @NonNull RoundedProgressBar roundedProgressBar,
      @NonNull TextView tvCapital, @NonNull FontTextView tvDone,
      @NonNull FontTextView tvDoneTime, @NonNull FontTextView tvName,
      @NonNull FontTextView tvNeedMoney, @NonNull FontTextView tvPlanMoney,
      @NonNull FontTextView tvSaveMoney, @NonNull FontTextView tvSaveMoneyNum) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivQiandai = ivQiandai;
    this.llDoneTime = llDoneTime;
    this.roundedProgressBar = roundedProgressBar;
    this.tvCapital = tvCapital;
    this.tvDone = tvDone;
    this.tvDoneTime = tvDoneTime;
    this.tvName = tvName;
    this.tvNeedMoney = tvNeedMoney;
    this.tvPlanMoney = tvPlanMoney;
    this.tvSaveMoney = tvSaveMoney;
    this.tvSaveMoneyNum = tvSaveMoneyNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from that parent; the
    // manual addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a FrameLayout throws ClassCastException
      // before any missing-id check.
      FrameLayout rootContainer = (FrameLayout) rootView;

      // Each lookup sets id first, so a break leaves the failing id behind; if tv_done is missing,
      // the seven ids before it were found and id equals R.id.tv_done.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_qiandai;
      ImageView ivQiandai = ViewBindings.findChildViewById(rootView, id);
      if (ivQiandai == null) {
        break missingId;
      }

      id = R.id.ll_done_time;
      LinearLayout llDoneTime = ViewBindings.findChildViewById(rootView, id);
      if (llDoneTime == null) {
        break missingId;
      }

      id = R.id.roundedProgressBar;
      // The inferred result type means a view at this id that is not a RoundedProgressBar throws
      // ClassCastException rather than triggering a break.
      RoundedProgressBar roundedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundedProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_capital;
      TextView tvCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvCapital == null) {
        break missingId;
      }

      id = R.id.tv_done;
      FontTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_done_time;
      FontTextView tvDoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_money;
      FontTextView tvNeedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoney == null) {
        break missingId;
      }

      id = R.id.tv_plan_money;
      FontTextView tvPlanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMoney == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      FontTextView tvSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_save_money_num;
      FontTextView tvSaveMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoneyNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemPlanBinding((FrameLayout) rootView, rootContainer, ivDelete, ivEdit, ivQiandai,
          llDoneTime, roundedProgressBar, tvCapital, tvDone, tvDoneTime, tvName, tvNeedMoney,
          tvPlanMoney, tvSaveMoney, tvSaveMoneyNum);
    }
    // Resolves the numeric id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
