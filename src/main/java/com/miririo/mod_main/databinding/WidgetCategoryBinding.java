/*
 * Connects the widget_category layout to typed fields: two ImageViews, five numbered
 * LinearLayouts, ten TextViews numbered to match them, and two further TextViews. inflate builds
 * the tree and passes its root to bind. bind looks up all nineteen children in a fixed order and
 * builds one holder of final fields only if every lookup succeeds. The first absent id ends the
 * search and is thrown as a NullPointerException, so callers never get a partly filled holder.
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

public final class WidgetCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPayLogo;

  @NonNull
  public final ImageView ivVip;

  /**
   * llCategory1 to llCategory5 map to ll_category_1 through ll_category_5; the digit in each field
   * name equals the digit in its id.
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
  public final LinearLayout llCategory5;

  /**
   * These share their digit with llCategory1 to llCategory5, and that digit is the only link bind
   * relies on; it never checks that tvCategoryName1 sits inside llCategory1.
   */
  @NonNull
  public final TextView tvCategoryName1;

  @NonNull
  public final TextView tvCategoryName2;

  @NonNull
  public final TextView tvCategoryName3;

  @NonNull
  public final TextView tvCategoryName4;

  @NonNull
  public final TextView tvCategoryName5;

  /**
   * Bound from tv_category_percent_1 to tv_category_percent_5, numbered the same way as the rows
   * and names above.
   */
  @NonNull
  public final TextView tvCategoryPercent1;

  @NonNull
  public final TextView tvCategoryPercent2;

  @NonNull
  public final TextView tvCategoryPercent3;

  @NonNull
  public final TextView tvCategoryPercent4;

  @NonNull
  public final TextView tvCategoryPercent5;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView; bind passes the one cast root for both parameters.
   */
  @NonNull
  public final FrameLayout layout;

  /**
   * Arguments are stored by position, and twelve of them share the type TextView, so swapping two
   * still compiles but binds the wrong view; keep this order in step with the call in bind.
   */
  public WidgetCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPayLogo,
      @NonNull ImageView ivVip, @NonNull LinearLayout llCategory1,
      @NonNull LinearLayout llCategory2, @NonNull LinearLayout llCategory3,
      @NonNull LinearLayout llCategory4, @NonNull LinearLayout llCategory5,
      @NonNull TextView tvCategoryName1, @NonNull TextView tvCategoryName2,
      @NonNull TextView tvCategoryName3, @NonNull TextView tvCategoryName4,
      @NonNull TextView tvCategoryName5, @NonNull TextView tvCategoryPercent1,
      @NonNull TextView tvCategoryPercent2, @NonNull TextView tvCategoryPercent3,
      @NonNull TextView tvCategoryPercent4, @NonNull TextView tvCategoryPercent5,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.ivPayLogo = ivPayLogo;
    this.ivVip = ivVip;
    this.llCategory1 = llCategory1;
    this.llCategory2 = llCategory2;
    this.llCategory3 = llCategory3;
    this.llCategory4 = llCategory4;
    this.llCategory5 = llCategory5;
    this.tvCategoryName1 = tvCategoryName1;
    this.tvCategoryName2 = tvCategoryName2;
    this.tvCategoryName3 = tvCategoryName3;
    this.tvCategoryName4 = tvCategoryName4;
    this.tvCategoryName5 = tvCategoryName5;
    this.tvCategoryPercent1 = tvCategoryPercent1;
    this.tvCategoryPercent2 = tvCategoryPercent2;
    this.tvCategoryPercent3 = tvCategoryPercent3;
    this.tvCategoryPercent4 = tvCategoryPercent4;
    this.tvCategoryPercent5 = tvCategoryPercent5;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.layout = layout;
  }

  /**
   * Returns the concrete FrameLayout rather than a plain View, so callers can use FrameLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params suit it; attach stays false here, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.widget_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the message names the
      // earliest one: with both iv_vip and tv_money missing, it reports iv_vip.
      id = R.id.iv_pay_logo;
      // If the view with this id is not an ImageView, the assignment throws ClassCastException
      // instead of reaching the null check.
      ImageView ivPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The five row lookups differ only in the digit; adding a sixth row needs a new field,
      // constructor parameter, lookup block and argument.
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

      id = R.id.ll_category_5;
      LinearLayout llCategory5 = ViewBindings.findChildViewById(rootView, id);
      if (llCategory5 == null) {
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

      id = R.id.tv_category_name_5;
      TextView tvCategoryName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName5 == null) {
        break missingId;
      }

      id = R.id.tv_category_percent_1;
      TextView tvCategoryPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_category_percent_2;
      TextView tvCategoryPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_category_percent_3;
      TextView tvCategoryPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_category_percent_4;
      TextView tvCategoryPercent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercent4 == null) {
        break missingId;
      }

      id = R.id.tv_category_percent_5;
      TextView tvCategoryPercent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercent5 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; this point is reached only
      // after all nineteen children were found.
      FrameLayout layout = (FrameLayout) rootView;

      // This argument list must follow the constructor's parameter order exactly, since most
      // neighbours share a type and the compiler cannot catch a swap.
      return new WidgetCategoryBinding((FrameLayout) rootView, ivPayLogo, ivVip, llCategory1,
          llCategory2, llCategory3, llCategory4, llCategory5, tvCategoryName1, tvCategoryName2,
          tvCategoryName3, tvCategoryName4, tvCategoryName5, tvCategoryPercent1, tvCategoryPercent2,
          tvCategoryPercent3, tvCategoryPercent4, tvCategoryPercent5, tvMoney, tvTitle, layout);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/tv_title" by turning
    // the numeric id back into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
