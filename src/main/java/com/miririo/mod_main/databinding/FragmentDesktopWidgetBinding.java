/*
 * Wraps the fragment_desktop_widget layout, whose FrameLayout root is the only field, so bind has
 * no child ids to look up. The inflate overloads inflate the layout and pass the root to bind,
 * which rejects null and casts the root.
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

import java.util.Objects;

public final class FragmentDesktopWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentDesktopWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_desktop_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesktopWidgetBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. This replaces the
    // missing-id check the other bindings perform, since there are no children to find.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentDesktopWidgetBinding((FrameLayout) rootView);
  }
}
