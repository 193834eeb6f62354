/*
 * Holds typed references to the views of the widget_tool layout: a FrameLayout root, one ImageView
 * and two TextViews. Both inflate overloads end in bind, which finds each child by id in order and
 * throws NullPointerException naming the first absent id.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

/**
 * A view binding class for the widget_tool.xml layout file.
 */
public final class WidgetToolBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvStatistics;

  /**
   * Same object as rootView when built through bind, which casts the root itself instead of
   * looking it up.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public WidgetToolBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvFloat, @NonNull TextView tvStatistics, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvFloat = tvFloat;
    this.tvStatistics = tvStatistics;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes the root's layout params; attaching happens in the next
    // step and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Checked in the order iv_add, tv_float, tv_statistics; the id last assigned is the one
    // reported, so a missing tv_float hides whether tv_statistics exists.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new WidgetToolBinding((FrameLayout) rootView, ivAdd, tvFloat, tvStatistics,
          rootLayout);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
