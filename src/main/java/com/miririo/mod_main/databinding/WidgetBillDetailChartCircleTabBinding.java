/*
 * Binds the widget_bill_detail_chart_circle_tab layout, a LinearLayout root holding two TextViews
 * found by tv_income and tv_pay. inflate builds the tree and passes it to bind, which returns a
 * filled instance or throws naming the missing id. A true attachToParent needs a non-null parent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class WidgetBillDetailChartCircleTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView payText;

  public WidgetBillDetailChartCircleTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView incomeText, @NonNull TextView payText) {
    this.rootView = rootView;
    this.incomeText = incomeText;
    this.payText = payText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBillDetailChartCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBillDetailChartCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent; any
    // attaching happens on the next lines, before bind.
    View root = inflater.inflate(R.layout.widget_bill_detail_chart_circle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_income is checked before tv_pay, so if both are missing the error names tv_income. A root
   * that is not a LinearLayout fails the cast only after both lookups succeed.
   */
  @NonNull
  public static WidgetBillDetailChartCircleTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.tv_income;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      return new WidgetBillDetailChartCircleTabBinding((LinearLayout) rootView, incomeText,
          payText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
