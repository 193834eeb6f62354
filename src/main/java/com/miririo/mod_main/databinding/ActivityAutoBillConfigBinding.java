/*
 * Binds the two required child views of the activity_auto_bill_config layout, a RecyclerView and a
 * ViewPager2, together with the FrameLayout root. inflate creates the tree and passes it to bind,
 * which fails with a NullPointerException naming the first child it cannot find.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_main.R;

public final class ActivityAutoBillConfigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView titleList;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityAutoBillConfigBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView titleList, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleList = titleList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoBillConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoBillConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back; attachment, if requested, follows.
    View root = inflater.inflate(R.layout.activity_auto_bill_config, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoBillConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both views are absent, the error names
      // rv_title_list.
      id = R.id.rv_title_list;
      RecyclerView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a FrameLayout.
      return new ActivityAutoBillConfigBinding((FrameLayout) rootView, titleList, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
