/*
 * Gives typed access to a share-choice dialog whose linear root holds three frame-layout options
 * and a close image. inflate builds the views from the layout resource and passes the root to
 * bind. bind checks the four children by ID in order, then builds the holder or throws naming the
 * first one absent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class DialogShareChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout saveLocalLayout;

  @NonNull
  public final FrameLayout wxLayout;

  @NonNull
  public final FrameLayout wxCircleLayout;

  @NonNull
  public final ImageView closeImage;

  public DialogShareChoiceBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout saveLocalLayout, @NonNull FrameLayout wxLayout,
      @NonNull FrameLayout wxCircleLayout, @NonNull ImageView closeImage) {
    this.rootLayout = rootLayout;
    this.saveLocalLayout = saveLocalLayout;
    this.wxLayout = wxLayout;
    this.wxCircleLayout = wxCircleLayout;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogShareChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_choice, parent, false);
    // The inflater itself never attaches, because attachToRoot is false. This is the only attach,
    // and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fl_save_local is missing, id still holds it at the break and the message names it;
      // fl_wx, fl_wx_circle and iv_close are not checked.
      id = R.id.fl_save_local;
      FrameLayout saveLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLocalLayout == null) {
        break missingId;
      }

      id = R.id.fl_wx;
      FrameLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.fl_wx_circle;
      FrameLayout wxCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxCircleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a LinearLayout.
      return new DialogShareChoiceBinding((LinearLayout) rootView, saveLocalLayout, wxLayout,
          wxCircleLayout, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
