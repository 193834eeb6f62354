/*
 * Inflates dialog_vip_level_open and binds its FrameLayout root with five child views: a
 * FrameLayout, an ImageView, two FontTextViews and a TextView. inflate always ends in bind, and
 * bind returns only after all five ids resolve, so every field of a returned binding is non-null.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogVipLevelOpenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A child FrameLayout found under fl_confirm, distinct from rootView; it is searched for below
   * the root rather than taken from the root.
   */
  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FontTextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FontTextView toVipText;

  public DialogVipLevelOpenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout confirmLayout, @NonNull ImageView closeIcon,
      @NonNull FontTextView cancelText, @NonNull TextView contentText,
      @NonNull FontTextView toVipText) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.closeIcon = closeIcon;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.toVipText = toVipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root carries no container-specific layout params and stays
   * detached.
   */
  @NonNull
  public static DialogVipLevelOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipLevelOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_level_open, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException; inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipLevelOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before the lookup, so when the block breaks, id names exactly the
      // view that was missing. For example, with tv_cancel absent the message names tv_cancel even
      // if tv_content is absent too.
      id = R.id.fl_confirm;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FontTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_to_vip;
      FontTextView toVipText = ViewBindings.findChildViewById(rootView, id);
      if (toVipText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogVipLevelOpenBinding((FrameLayout) rootView, confirmLayout, closeIcon,
          cancelText, contentText, toVipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
