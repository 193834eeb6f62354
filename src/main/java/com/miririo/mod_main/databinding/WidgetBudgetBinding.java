/*
 * Connects the widget_budget layout to typed fields. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind finds each required child by id and wraps them
 * in one holder of final fields, and it also accepts a root inflated elsewhere. A holder is
 * returned only when every child is found, so no field is left null.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class WidgetBudgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBudgetLogo;

  @NonNull
  public final ImageView ivVip;

  /**
   * Same object as rootView, filled from the same cast in bind.
   */
  @NonNull
  public final LinearLayout layout;

  public WidgetBudgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBudgetLogo,
      @NonNull ImageView ivVip, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.ivBudgetLogo = ivBudgetLogo;
    this.ivVip = ivVip;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent's type; adding the root happens next, only on request.
    View root = inflater.inflate(R.layout.widget_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBudgetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_budget_logo;
      ImageView ivBudgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBudgetLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view exception below.
      LinearLayout layout = (LinearLayout) rootView;

      return new WidgetBudgetBinding((LinearLayout) rootView, ivBudgetLogo, ivVip, layout);
    }
    // getResourceName gives the full name, such as "<package>:id/iv_vip", so the message names the
    // exact child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
