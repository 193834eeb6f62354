/*
 * Gives typed access to a dialog whose frame root holds a single image, bound as animationImage.
 * inflate builds the views from the layout resource and passes the root to bind, which finds that
 * one child by ID and builds the holder or throws naming the ID.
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

public final class DialogTargetDoneAnimalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView animationImage;

  public DialogTargetDoneAnimalBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView animationImage) {
    this.rootLayout = rootLayout;
    this.animationImage = animationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTargetDoneAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetDoneAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_target_done_animal, parent, false);
    // attachToRoot is false in the call above, so this is the only attach, and it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetDoneAnimalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure reports animationImageView.
      id = R.id.animationImageView;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogTargetDoneAnimalBinding((FrameLayout) rootView, animationImage);
    }
    // getResourceName converts the int ID to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
