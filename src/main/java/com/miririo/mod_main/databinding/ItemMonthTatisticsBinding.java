/*
 * Binds the item_month_tatistics layout, a LinearLayout root with four FontTextView children, into
 * one object of final fields. inflate builds the view tree and passes it to bind, which casts the
 * root, looks up the four ids in order and either returns the binding or throws with the name of
 * the first absent id.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemMonthTatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FontTextView tvBalance;

  @NonNull
  public final FontTextView tvIncome;

  @NonNull
  public final FontTextView tvMonth;

  @NonNull
  public final FontTextView tvPay;

  public ItemMonthTatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull FontTextView tvBalance,
      @NonNull FontTextView tvIncome, @NonNull FontTextView tvMonth, @NonNull FontTextView tvPay) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvBalance = tvBalance;
    this.tvIncome = tvIncome;
    this.tvMonth = tvMonth;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthTatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthTatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_month_tatistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthTatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout fails with
      // ClassCastException ahead of the missing-id check.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_balance;
      // The result type is inferred from the variable, so a view with this id that is not a
      // FontTextView fails with ClassCastException here rather than a null break.
      FontTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_income;
      FontTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_month;
      FontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      FontTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new ItemMonthTatisticsBinding((LinearLayout) rootView, rootContainer, tvBalance,
          tvIncome, tvMonth, tvPay);
    }
    // Reached only by a break; id still holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
