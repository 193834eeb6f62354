/*
 * Binds the item_statistics_detail_category row, giving typed access to a category icon, a
 * RoundedProgressBar and four text fields, one of them a FontTextView, on a LinearLayout root. The
 * inflate overloads build the view tree and pass it to bind. bind resolves the six children in a
 * fixed order and throws naming the first missing id. Each lookup is assigned straight to the
 * field's declared widget type, so the layout must use exactly those types.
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
import com.miririo.mod_main.widget.chart.RoundedProgressBar;

public final class ItemStatisticsDetailCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final RoundedProgressBar progressBar;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView count;

  @NonNull
  public final FontTextView money;

  @NonNull
  public final TextView percentage;

  public ItemStatisticsDetailCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull RoundedProgressBar progressBar,
      @NonNull TextView categoryName, @NonNull TextView count, @NonNull FontTextView money,
      @NonNull TextView percentage) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.progressBar = progressBar;
    this.categoryName = categoryName;
    this.count = count;
    this.money = money;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsDetailCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsDetailCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root get layout parameters fitting that parent;
    // a caller that asks to attach must pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_statistics_detail_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsDetailCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_category;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById is generic, so the cast to RoundedProgressBar happens on assignment; a
      // view with this id of another type throws ClassCastException here instead of taking the
      // missing-view path.
      RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The same rule holds for FontTextView: a plain TextView under tv_money would fail the cast,
      // not the null check.
      FontTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires a LinearLayout.
      return new ItemStatisticsDetailCategoryBinding((LinearLayout) rootView, categoryIcon,
          progressBar, categoryName, count, money, percentage);
    }
    // The id left in place by the failed step gives the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
