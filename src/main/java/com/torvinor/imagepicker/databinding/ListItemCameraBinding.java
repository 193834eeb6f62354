/*
 * Binds the camera list item, whose SquareRelativeLayout root holds a single ImageView. inflate
 * loads R.layout.list_item_camera and calls bind, which returns a binding when the ImageView is
 * found. If it is not found, bind throws a NullPointerException naming the id.
 */
package com.torvinor.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvinor.imagepicker.R;
import com.torvinor.ui.widget.SquareRelativeLayout;

public final class ListItemCameraBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView cameraImage;

  public ListItemCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView cameraImage) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the result, so bind gets it. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike bindings with a container field, the root is not cast until after the lookup
      // succeeds. A missing camera id is therefore reported before a wrong root type would throw
      // ClassCastException.
      id = R.id.camera;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
      return new ListItemCameraBinding((SquareRelativeLayout) rootView, cameraImage);
    }
    // Reached only when the camera lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
