/*
 * Binds the views of the fragment_plan layout, whose root is a LinearLayout, to final typed
 * fields. The inflate methods create the tree and pass it to bind. bind looks up each required
 * child by ID in a fixed order and either builds the binding or throws, naming the first missing
 * ID, in the same way as FragmentHomeBinding.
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

import com.miririo.mod_base.widgets.FontEditTextView;
import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBudgetQiandai;

  @NonNull
  public final ImageView ivPlanAdd;

  @NonNull
  public final ImageView ivPlanDoingTitle;

  @NonNull
  public final ImageView ivPlanDoneTitle;

  @NonNull
  public final RecyclerView rvPlanDoing;

  @NonNull
  public final RecyclerView rvPlanDone;

  @NonNull
  public final FontTextView tvBudgetBalance;

  @NonNull
  public final FontTextView tvBudgetDailyBalance;

  /**
   * Typed as FontEditTextView, unlike the neighbouring FontTextView fields. bind's lookup casts to
   * this type, so the layout entry must be that class or a subclass.
   */
  @NonNull
  public final FontEditTextView tvBudgetEdit;

  @NonNull
  public final FontTextView tvBudgetPay;

  @NonNull
  public final TextView tvBudgetTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores references only. Unlike FragmentHomeBinding, the root is not also passed as a named
   * child, so rootView is the single handle on the LinearLayout.
   */
  public FragmentPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBudgetQiandai,
      @NonNull ImageView ivPlanAdd, @NonNull ImageView ivPlanDoingTitle,
      @NonNull ImageView ivPlanDoneTitle, @NonNull RecyclerView rvPlanDoing,
      @NonNull RecyclerView rvPlanDone, @NonNull FontTextView tvBudgetBalance,
      @NonNull FontTextView tvBudgetDailyBalance, @NonNull FontEditTextView tvBudgetEdit,
      @NonNull FontTextView tvBudgetPay, @NonNull TextView tvBudgetTitle,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivBudgetQiandai = ivBudgetQiandai;
    this.ivPlanAdd = ivPlanAdd;
    this.ivPlanDoingTitle = ivPlanDoingTitle;
    this.ivPlanDoneTitle = ivPlanDoneTitle;
    this.rvPlanDoing = rvPlanDoing;
    this.rvPlanDone = rvPlanDone;
    this.tvBudgetBalance = tvBudgetBalance;
    this.tvBudgetDailyBalance = tvBudgetDailyBalance;
    this.tvBudgetEdit = tvBudgetEdit;
    this.tvBudgetPay = tvBudgetPay;
    this.tvBudgetTitle = tvBudgetTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching, when requested, is done by addView afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error after a break reports the right view. For
    // example, if rv_plan_done is absent, the scan stops at that lookup, the message names
    // rv_plan_done, and the six lookups after it never run.
    int id;
    missingId: {
      id = R.id.iv_budget_qiandai;
      ImageView ivBudgetQiandai = ViewBindings.findChildViewById(rootView, id);
      if (ivBudgetQiandai == null) {
        break missingId;
      }

      id = R.id.iv_plan_add;
      ImageView ivPlanAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanAdd == null) {
        break missingId;
      }

      id = R.id.iv_plan_doing_title;
      ImageView ivPlanDoingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanDoingTitle == null) {
        break missingId;
      }

      id = R.id.iv_plan_done_title;
      ImageView ivPlanDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanDoneTitle == null) {
        break missingId;
      }

      id = R.id.rv_plan_doing;
      RecyclerView rvPlanDoing = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDoing == null) {
        break missingId;
      }

      id = R.id.rv_plan_done;
      RecyclerView rvPlanDone = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDone == null) {
        break missingId;
      }

      id = R.id.tv_budget_balance;
      FontTextView tvBudgetBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetBalance == null) {
        break missingId;
      }

      id = R.id.tv_budget_daily_balance;
      FontTextView tvBudgetDailyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetDailyBalance == null) {
        break missingId;
      }

      id = R.id.tv_budget_edit;
      FontEditTextView tvBudgetEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetEdit == null) {
        break missingId;
      }

      id = R.id.tv_budget_pay;
      FontTextView tvBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetPay == null) {
        break missingId;
      }

      id = R.id.tv_budget_title;
      TextView tvBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The root is cast to LinearLayout here,
      // so a tree with another root type throws ClassCastException instead of the missing-ID
      // error.
      return new FragmentPlanBinding((LinearLayout) rootView, ivBudgetQiandai, ivPlanAdd,
          ivPlanDoingTitle, ivPlanDoneTitle, rvPlanDoing, rvPlanDone, tvBudgetBalance,
          tvBudgetDailyBalance, tvBudgetEdit, tvBudgetPay, tvBudgetTitle, tvEmpty);
    }
    // Resolves the numeric ID to its resource name so the message is readable. The method throws
    // rather than returning null because it never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
