/*
 * Holds typed references to the views of the widget_today_expense layout: a FrameLayout root, one
 * ImageView, four numbered sets of a LinearLayout plus a name TextView and a money TextView, and a
 * total TextView. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * also accepts a root built elsewhere. bind resolves each child by id in a fixed order and throws
 * NullPointerException naming the first one it cannot find. All fields are final, so the
 * references never change after construction.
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

import com.miririo.mod_main.R;

/**
 * A view binding class for the widget_today_expense.xml layout file.
 */
public final class WidgetTodayExpenseBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * First of four parallel sets: llCategoryN, tvCategoryNameN and tvMoneyN with the same N from 1
   * to 4 are looked up and passed to the constructor in matching order.
   */
  @NonNull
  public final LinearLayout llCategory1;

  @NonNull
  public final LinearLayout llCategory2;

  @NonNull
  public final LinearLayout llCategory3;

  @NonNull
  public final LinearLayout llCategory4;

  @NonNull
  public final TextView tvCategoryName1;

  @NonNull
  public final TextView tvCategoryName2;

  @NonNull
  public final TextView tvCategoryName3;

  @NonNull
  public final TextView tvCategoryName4;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvMoney4;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Not found by id: bind fills it by casting the root itself, so when built through bind it is
   * the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Stores the references without checks; only bind proves each child exists, so direct callers
   * must supply non-null views themselves.
   */
  public WidgetTodayExpenseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVip,
      @NonNull LinearLayout llCategory1, @NonNull LinearLayout llCategory2,
      @NonNull LinearLayout llCategory3, @NonNull LinearLayout llCategory4,
      @NonNull TextView tvCategoryName1, @NonNull TextView tvCategoryName2,
      @NonNull TextView tvCategoryName3, @NonNull TextView tvCategoryName4,
      @NonNull TextView tvMoney1, @NonNull TextView tvMoney2, @NonNull TextView tvMoney3,
      @NonNull TextView tvMoney4, @NonNull TextView tvTotalMoney,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llCategory1 = llCategory1;
    this.llCategory2 = llCategory2;
    this.llCategory3 = llCategory3;
    this.llCategory4 = llCategory4;
    this.tvCategoryName1 = tvCategoryName1;
    this.tvCategoryName2 = tvCategoryName2;
    this.tvCategoryName3 = tvCategoryName3;
    this.tvCategoryName4 = tvCategoryName4;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.tvMoney4 = tvMoney4;
    this.tvTotalMoney = tvTotalMoney;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTodayExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTodayExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent is used only to build layout params for the root; with a null
    // parent the root gets none from a parent.
    View root = inflater.inflate(R.layout.widget_today_expense, parent, false);
    // Needs a non-null parent when true. The root is added before bind runs, so if a child is
    // missing the exception is thrown with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the casts below throw ClassCastException. A child of the
   * wrong class fails at its typed assignment, because findChildViewById returns the declared type
   * unchecked.
   */
  @NonNull
  public static WidgetTodayExpenseBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Each step writes its id before looking it up, so on a failed lookup id holds that id; e.g.
    // with iv_vip present but ll_category_1 absent, only ll_category_1 is reported and later ids
    // are never checked.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_category_1;
      LinearLayout llCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (llCategory1 == null) {
        break missingId;
      }

      id = R.id.ll_category_2;
      LinearLayout llCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (llCategory2 == null) {
        break missingId;
      }

      id = R.id.ll_category_3;
      LinearLayout llCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (llCategory3 == null) {
        break missingId;
      }

      id = R.id.ll_category_4;
      LinearLayout llCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (llCategory4 == null) {
        break missingId;
      }

      id = R.id.tv_category_name_1;
      TextView tvCategoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName1 == null) {
        break missingId;
      }

      id = R.id.tv_category_name_2;
      TextView tvCategoryName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName2 == null) {
        break missingId;
      }

      id = R.id.tv_category_name_3;
      TextView tvCategoryName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName3 == null) {
        break missingId;
      }

      id = R.id.tv_category_name_4;
      TextView tvCategoryName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName4 == null) {
        break missingId;
      }

      id = R.id.tv_money_1;
      TextView tvMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money_2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_money_3;
      TextView tvMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.tv_money_4;
      TextView tvMoney4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney4 == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new WidgetTodayExpenseBinding((FrameLayout) rootView, ivVip, llCategory1, llCategory2,
          llCategory3, llCategory4, tvCategoryName1, tvCategoryName2, tvCategoryName3,
          tvCategoryName4, tvMoney1, tvMoney2, tvMoney3, tvMoney4, tvTotalMoney, rootLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, e.g. one ending in id/tv_money_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
