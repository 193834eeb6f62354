/*
 * Wraps the root FrameLayout of the window_save_success layout so callers can inflate it and reach
 * that root through the ViewBinding interface. Both inflate overloads end in bind, which rejects
 * null and casts the view.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miririo.mod_main.R;

public final class WindowSaveSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WindowSaveSuccessBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the addView call below alone decides attachment.
    // The one-argument overload passes a null parent and false.
    View root = inflater.inflate(R.layout.window_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSaveSuccessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new WindowSaveSuccessBinding((FrameLayout) rootView);
  }
}
