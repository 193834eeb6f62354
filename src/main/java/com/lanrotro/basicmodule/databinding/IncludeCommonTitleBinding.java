/*
 * Binds the include_common_title layout: two FrameLayout containers, a back icon and a title text
 * under a FrameLayout root. inflate creates the root and calls bind. bind looks up four IDs in a
 * fixed order and throws a NullPointerException naming the first missing one.
 */
package com.lanrotro.basicmodule.databinding;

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

import com.lanrotro.basicmodule.R;

public final class IncludeCommonTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * back and commonTitle are both FrameLayout, so swapping them still compiles. They come from
   * fl_back and fl_common_title respectively.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView title;

  public IncludeCommonTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout back,
      @NonNull FrameLayout commonTitle, @NonNull ImageView backIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.commonTitle = commonTitle;
    this.backIcon = backIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same attach rule applies: inflate never attaches, the addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_back is checked first. If both fl_back and iv_back are missing, only fl_back appears in
      // the message.
      id = R.id.fl_back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_common_title;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Anything else throws ClassCastException before a
      // binding is returned.
      return new IncludeCommonTitleBinding((FrameLayout) rootView, back, commonTitle, backIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
