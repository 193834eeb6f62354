/*
 * Inflates dialog_target_setting_notify and binds its ConstraintLayout root, an ImageView, a
 * LinearLayout and two FontTextViews. The layout field is not searched for: it is the root itself,
 * so rootView and layout always refer to the same object. bind either returns a binding with all
 * four child views found or throws naming the first missing id.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogTargetSettingNotifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView; both are set from the one rootView argument in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView closeText;

  @NonNull
  public final FontTextView confirmText;

  public DialogTargetSettingNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView headIcon,
      @NonNull LinearLayout contentLayout, @NonNull FontTextView closeText,
      @NonNull FontTextView confirmText) {
    this.rootView = rootView;
    this.layout = layout;
    this.headIcon = headIcon;
    this.contentLayout = contentLayout;
    this.closeText = closeText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetSettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forces attach to false during inflation and attaches via addView afterwards, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogTargetSettingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_target_setting_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetSettingNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id is present.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Ids are checked in the order iv_head, ll_content, tv_close, tv_confirm. With ll_content
      // and tv_close both absent, the exception names ll_content.
      id = R.id.iv_head;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      FontTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new DialogTargetSettingNotifyBinding((ConstraintLayout) rootView, layout, headIcon,
          contentLayout, closeText, confirmText);
    }
    // Reached only through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
