/*
 * Binds the dialog_photo_choice layout: a LinearLayout root holding three text options for camera,
 * cancel and photo selection. inflate builds the tree without attaching it, optionally adds it to
 * a parent and passes the root to bind. bind resolves the three options by id in a fixed order and
 * builds the holder only when all exist. A missing option or a wrong root type makes bind throw.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class DialogPhotoChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoSelector;

  public DialogPhotoChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvCancel, @NonNull TextView tvPhotoSelector) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhotoSelector = tvPhotoSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unused until the caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the LinearLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_photo_choice, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order tvCamera, tvCancel, tvPhotoSelector decides the report: if tvCamera exists but
      // tvCancel does not, the message names tvCancel, whatever the state of tvPhotoSelector.
      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelector;
      TextView tvPhotoSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelector == null) {
        break missingId;
      }

      // All three options are non-null here; the LinearLayout cast throws ClassCastException if
      // the layout root has another type.
      return new DialogPhotoChoiceBinding((LinearLayout) rootView, tvCamera, tvCancel,
          tvPhotoSelector);
    }
    // getResourceName yields the full resource name of the first missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
