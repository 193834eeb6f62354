/*
 * Gives typed access to the views of the image-crop screen: the root LinearLayout, two
 * CropImageView children and a ToolBarPro toolbar. Either inflate overload builds the view tree
 * from R.layout.activity_image_crop and passes its root to bind. bind can also be called directly
 * on a root that is already inflated. The constructor only stores references, so bind is where
 * views are resolved and checked: it returns a binding only when every required child is found,
 * and otherwise throws.
 */
package com.torvinor.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvinor.imagepicker.R;
import com.torvinor.ui.widget.ToolBarPro;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind fills both fields from one
   * cast of the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CropImageView firstCropImageView;

  @NonNull
  public final CropImageView secondCropImageView;

  @NonNull
  public final ToolBarPro toolBar;

  public ActivityImageCropBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull CropImageView firstCropImageView, @NonNull CropImageView secondCropImageView,
      @NonNull ToolBarPro toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.firstCropImageView = firstCropImageView;
    this.secondCropImageView = secondCropImageView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // the parent instead of the new root, and bind would then search the wrong view. The parent is
    // still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException
      // before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      // id is reassigned before each lookup, so after a break it holds the id that failed. If both
      // crop views were absent, only cropImageView0 would be reported.
      id = R.id.cropImageView0;
      CropImageView firstCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstCropImageView == null) {
        break missingId;
      }

      id = R.id.cropImageView1;
      CropImageView secondCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondCropImageView == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      ToolBarPro toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityImageCropBinding((LinearLayout) rootView, container, firstCropImageView,
          secondCropImageView, toolBar);
    }
    // Reached only through a break, turning the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
