/*
 * Connects the widget_main_tab layout to five typed children: four FrameLayouts and one ImageView.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in a fixed
 * order and returns a holder of final fields only when all are present; otherwise it throws with
 * the first missing id. No field besides rootView holds the root.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class WidgetMainTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final FrameLayout flPlan;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Four parameters share the type FrameLayout, so a swapped argument still compiles; the call in
   * bind must keep this order.
   */
  public WidgetMainTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flChart,
      @NonNull FrameLayout flHome, @NonNull FrameLayout flMine, @NonNull FrameLayout flPlan,
      @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.flChart = flChart;
    this.flHome = flHome;
    this.flMine = flMine;
    this.flPlan = flPlan;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is left to the explicit addView
    // when it is requested.
    View root = inflater.inflate(R.layout.widget_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMainTabBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Checks run in this order, so if fl_home and iv_add are both absent, only fl_home is
      // reported.
      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.fl_home;
      FrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.fl_mine;
      FrameLayout flMine = ViewBindings.findChildViewById(rootView, id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.fl_plan;
      FrameLayout flPlan = ViewBindings.findChildViewById(rootView, id);
      if (flPlan == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The root is cast here with no earlier check; a root of another type throws
      // ClassCastException after all five lookups succeed.
      return new WidgetMainTabBinding((FrameLayout) rootView, flChart, flHome, flMine, flPlan,
          ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
