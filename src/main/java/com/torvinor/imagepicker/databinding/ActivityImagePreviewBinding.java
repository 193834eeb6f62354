/*
 * Binds the image-preview screen: a ConstraintLayout root holding a HackyViewPager, a
 * ConstraintLayout select bar, a ToolBarPro toolbar and a selection TextView. Callers get an
 * instance from inflate, which inflates R.layout.activity_image_preview and delegates to bind, or
 * from bind on an existing root. bind resolves the four children in a fixed order. Any failed
 * lookup ends binding with a NullPointerException naming the missing id, so a returned binding
 * never carries a null view.
 */
package com.torvinor.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvinor.imagepicker.R;
import com.torvinor.imagepicker.ui.preview.HackyViewPager;
import com.torvinor.ui.widget.ToolBarPro;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from casting the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * selectBarLayout holds the view with id mSelectBarLayout, and selectText holds the mTvSelect
   * TextView. These are separate lookups, and either may sit anywhere under the root.
   */
  @NonNull
  public final ConstraintLayout selectBarLayout;

  @NonNull
  public final ToolBarPro toolBar;

  @NonNull
  public final TextView selectText;

  public ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull HackyViewPager viewPager,
      @NonNull ConstraintLayout selectBarLayout, @NonNull ToolBarPro toolBar,
      @NonNull TextView selectText) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = viewPager;
    this.selectBarLayout = selectBarLayout;
    this.toolBar = toolBar;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value, so bind receives the
    // layout's own root; the optional addView then attaches it. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order viewPager, select bar, toolbar, select text, and the first null
      // stops binding. For example, if both mToolBar and mTvSelect were absent, the message would
      // name only mToolBar.
      id = R.id.drag_viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.mSelectBarLayout;
      ConstraintLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBarLayout == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      ToolBarPro toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.mTvSelect;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, container, viewPager,
          selectBarLayout, toolBar, selectText);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
