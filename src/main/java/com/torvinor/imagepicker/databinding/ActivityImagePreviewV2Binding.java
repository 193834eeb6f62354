/*
 * Binds the second preview screen, whose ConstraintLayout root contains a PageIndicatorView and a
 * DragViewPager. inflate loads R.layout.activity_image_preview_v2, optionally adds it to a parent,
 * and calls bind. bind checks that both children exist before building the immutable binding. A
 * missing child produces a NullPointerException carrying the resource name of its id.
 */
package com.torvinor.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvinor.imagepicker.R;
import com.torvinor.imagepicker.ui.preview2.DragViewPager;
import com.rd.PageIndicatorView;

public final class ActivityImagePreviewV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Duplicate reference to rootView, filled from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final DragViewPager viewPager;

  public ActivityImagePreviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PageIndicatorView pageIndicator,
      @NonNull DragViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added separately, so the value given to bind is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_image_preview_v2, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The page indicator is checked before the view pager. If only the view pager were missing,
      // id would already have moved on to viewpager when the break happens, so the message names
      // that view.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      DragViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImagePreviewV2Binding((ConstraintLayout) rootView, container, pageIndicator,
          viewPager);
    }
    // Only reachable after a break, so id is always one of the two child ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
