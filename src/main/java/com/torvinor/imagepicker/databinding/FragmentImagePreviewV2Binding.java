/*
 * Binds the second preview fragment layout, whose ConstraintLayout root contains a ProgressBar, a
 * LargeImageView and two PhotoViews. inflate loads R.layout.fragment_image_preview_v2 and passes
 * the root to bind. bind looks up the four children in a fixed order, building the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first id that
 * failed.
 */
package com.torvinor.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.torvinor.imagepicker.R;
import com.shizhefei.view.largeimage.LargeImageView;

public final class FragmentImagePreviewV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound to the view with id crv.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LargeImageView largeImageView;

  /**
   * thumbnailView and normalView are both PhotoView. Only their ids, iv_large_thumbnail and
   * iv_normal, tell them apart, so swapping ids in the layout would swap the fields silently.
   */
  @NonNull
  public final PhotoView thumbnailView;

  @NonNull
  public final PhotoView normalView;

  public FragmentImagePreviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
      @NonNull LargeImageView largeImageView, @NonNull PhotoView thumbnailView,
      @NonNull PhotoView normalView) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.largeImageView = largeImageView;
    this.thumbnailView = thumbnailView;
    this.normalView = normalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed to bind. Attaching
    // afterward requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_preview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException for a root of any other type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order is crv, iv_large, iv_large_thumbnail, iv_normal. For example, if iv_large and
      // iv_normal were both absent, binding stops at the second step and reports iv_large.
      id = R.id.crv;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_large;
      LargeImageView largeImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeImageView == null) {
        break missingId;
      }

      id = R.id.iv_large_thumbnail;
      PhotoView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      PhotoView normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      return new FragmentImagePreviewV2Binding((ConstraintLayout) rootView, container, progressBar,
          largeImageView, thumbnailView, normalView);
    }
    // id holds the failing child's id here, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
