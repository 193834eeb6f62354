/*
 * Binds the picture list item: a SquareRelativeLayout root with a check-circle ImageView and a
 * picture ImageView. inflate loads R.layout.list_item_picture and delegates to bind. bind finds
 * both ImageViews before casting the root and building the binding, and throws naming the first id
 * not found.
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

public final class ListItemPictureBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  /**
   * checkCircleIcon and pictureImage are both ImageView, so only the ids iv_check_circle and
   * picture decide which view lands in which field.
   */
  @NonNull
  public final ImageView checkCircleIcon;

  @NonNull
  public final ImageView pictureImage;

  public ListItemPictureBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView checkCircleIcon, @NonNull ImageView pictureImage) {
    this.rootView = rootView;
    this.checkCircleIcon = checkCircleIcon;
    this.pictureImage = pictureImage;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_check_circle is checked first. If both ids were absent, only iv_check_circle would
      // appear in the exception.
      id = R.id.iv_check_circle;
      ImageView checkCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkCircleIcon == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root of the wrong type fails here
      // with ClassCastException.
      return new ListItemPictureBinding((SquareRelativeLayout) rootView, checkCircleIcon,
          pictureImage);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
