/*
 * Binds login_switch_layout, whose binding carries only its LinearLayout root with no child views
 * looked up. The inflate overloads create the view from the layout and bind wraps it.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miririo.mod_main.R;

import java.util.Objects;

public final class LoginSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoginSwitchLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed only when attachToParent is true, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.login_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSwitchLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so this is the only check: a null
    // argument throws NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires the layout root to be a LinearLayout.
    return new LoginSwitchLayoutBinding((LinearLayout) rootView);
  }
}
