/*
 * Binds the share manager layout's LinearLayout root to typed references for an included common
 * list and an invite text view. Both inflate overloads build the tree and pass it to bind, which
 * looks up each required child by ID and throws on the first one absent.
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
import com.lanrotro.basicmodule.databinding.IncludeCommonListBinding;

public final class ActivityShareManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeCommonListBinding commonList;

  @NonNull
  public final TextView tvInvite;

  public ActivityShareManagerBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonListBinding commonList, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonList;
      View commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }
      // The view found under R.id.commonList is handed to IncludeCommonListBinding.bind, and that
      // binding, not the raw view, is what gets stored.
      IncludeCommonListBinding binding_commonList = IncludeCommonListBinding.bind(commonList);

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      return new ActivityShareManagerBinding((LinearLayout) rootView, binding_commonList,
          tvInvite);
    }
    // id still holds the ID whose lookup returned null, so with commonList present but tvInvite
    // absent the message carries the tvInvite resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
