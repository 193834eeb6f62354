/*
 * Gives typed access to a dialog whose frame root holds two font-styled texts, confirm and
 * give-up. inflate builds the views from the layout resource and passes the root to bind, which
 * looks both up by ID and builds the holder or throws naming the first one absent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogTargetDoingDoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FontTextView confirmText;

  @NonNull
  public final FontTextView giveUpText;

  public DialogTargetDoingDoneBinding(@NonNull FrameLayout rootLayout,
      @NonNull FontTextView confirmText, @NonNull FontTextView giveUpText) {
    this.rootLayout = rootLayout;
    this.confirmText = confirmText;
    this.giveUpText = giveUpText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTargetDoingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetDoingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_target_doing_done, parent, false);
    // Inflation never attaches since attachToRoot is false, so this attach needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetDoingDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_confirm is missing, the break happens with id still set to it, so the message names
      // tv_confirm and tv_give_up is not checked.
      id = R.id.tv_confirm;
      FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      FontTextView giveUpText = ViewBindings.findChildViewById(rootView, id);
      if (giveUpText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogTargetDoingDoneBinding((FrameLayout) rootView, confirmText, giveUpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
