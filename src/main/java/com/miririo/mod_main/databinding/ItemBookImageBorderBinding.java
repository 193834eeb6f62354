/*
 * Wraps an inflated item_book_image_border layout and exposes its root LinearLayout and two image
 * views as final fields. Both inflate overloads inflate the layout and then call bind. bind looks
 * up ivCover and then ivUsing, and throws NullPointerException naming the first one that is
 * absent, so an instance exists only once both views were found.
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

public final class ItemBookImageBorderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView using;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee comes from bind, not
   * from here.
   */
  public ItemBookImageBorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView using) {
    this.rootView = rootView;
    this.cover = cover;
    this.using = using;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookImageBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookImageBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_image_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookImageBorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivUsing;
      ImageView using = ViewBindings.findChildViewById(rootView, id);
      if (using == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout throws ClassCastException
      // here.
      return new ItemBookImageBorderBinding((LinearLayout) rootView, cover, using);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
