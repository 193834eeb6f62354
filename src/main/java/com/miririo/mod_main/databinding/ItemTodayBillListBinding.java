/*
 * Binds the item_today_bill_list row, giving typed access to two images, two nested LinearLayouts,
 * a category text and a FontTextView amount under a LinearLayout root. The inflate overloads build
 * the view tree and pass it to bind. bind resolves the six children in a fixed order and throws
 * naming the first id it cannot find. Each child is assigned to its declared type, so the layout
 * must use those exact widget classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemTodayBillListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView together;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final FontTextView money;

  public ItemTodayBillListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull ImageView together,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView category, @NonNull FontTextView money) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.together = together;
    this.categoryLayout = categoryLayout;
    this.contentLayout = contentLayout;
    this.category = category;
    this.money = money;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_today_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBillListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_category also appears in the statistics row; lookups are scoped to this rootView, so
      // the two layouts never share views.
      id = R.id.iv_category;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.iv_together;
      ImageView together = ViewBindings.findChildViewById(rootView, id);
      if (together == null) {
        break missingId;
      }

      // These two LinearLayouts are separate children found by id, not the root, so they are
      // distinct objects from rootView.
      id = R.id.ll_category;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_money;
      FontTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemTodayBillListBinding((LinearLayout) rootView, categoryIcon, together,
          categoryLayout, contentLayout, category, money);
    }
    // The message carries the full resource name of the id left by the failed step, for example
    // one ending in id/ll_content if that layout were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
