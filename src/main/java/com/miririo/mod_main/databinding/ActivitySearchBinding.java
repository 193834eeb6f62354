/*
 * Gives typed access to the views of the activity_search layout: a keyword field with clear,
 * filter and cancel controls, a history list and a result list, an empty-state area, and a summary
 * card of income, pay and total counts and amounts. inflate builds the layout and passes its root
 * to bind; bind finds each child by id, fails on the first one missing, and passes them with the
 * root to the constructor. root and mainContainer are the same LinearLayout, so either field
 * reaches the top-level view.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cardSummary;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Same object as root: bind assigns the root view here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as FontTextView, like tvPayAmount; bind looks both up with that type, so the layout
   * must declare them as FontTextView or the assignment fails with ClassCastException.
   */
  @NonNull
  public final FontTextView tvIncomeAmount;

  @NonNull
  public final TextView tvIncomeCount;

  @NonNull
  public final FontTextView tvPayAmount;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Takes the views in the same order as bind finds them; the constructor does no null checks, so
   * only bind ensures every argument is a real view.
   */
  public ActivitySearchBinding(@NonNull LinearLayout root, @NonNull CardView cardSummary,
      @NonNull FrameLayout emptyContainer, @NonNull EditText etKeyword, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearHistory, @NonNull ImageView ivEmpty, @NonNull ImageView ivFilter,
      @NonNull LinearLayout llSummary, @NonNull LinearLayout llTop,
      @NonNull LinearLayout mainContainer, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull FontTextView tvIncomeAmount, @NonNull TextView tvIncomeCount,
      @NonNull FontTextView tvPayAmount, @NonNull TextView tvPayCount,
      @NonNull TextView tvTotalCount) {
    this.root = root;
    this.cardSummary = cardSummary;
    this.emptyContainer = emptyContainer;
    this.etKeyword = etKeyword;
    this.ivClear = ivClear;
    this.ivClearHistory = ivClearHistory;
    this.ivEmpty = ivEmpty;
    this.ivFilter = ivFilter;
    this.llSummary = llSummary;
    this.llTop = llTop;
    this.mainContainer = mainContainer;
    this.rvHistory = rvHistory;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvIncomeCount = tvIncomeCount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayCount = tvPayCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters fit it; the root is added to parent
    // by the next step when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching; on the first null, break jumps past the return
    // with id naming that view, so later views are never looked up.
    missingId: {
      id = R.id.card_summary;
      CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      // The ivClear, ivClearHistory, ivFilter and rvHistory ids are camelCase, unlike the
      // snake_case ids around them, so renaming an id in the layout must keep these R.id names in
      // step.
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClearHistory;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // mainContainer needs no lookup or null check because it is the root; a root that is not a
      // LinearLayout fails here with ClassCastException before the remaining lookups.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_income_amount;
      FontTextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_count;
      TextView tvIncomeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      FontTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after every lookup returned a non-null view; the argument order must match
      // the constructor's parameters, since several share a type and a swap would still compile.
      return new ActivitySearchBinding((LinearLayout) rootView, cardSummary, emptyContainer,
          etKeyword, ivClear, ivClearHistory, ivEmpty, ivFilter, llSummary, llTop, mainContainer,
          rvHistory, rvList, tvCancel, tvIncomeAmount, tvIncomeCount, tvPayAmount, tvPayCount,
          tvTotalCount);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/tv_pay_count
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
