/*
 * Binds the user info layout's LinearLayout root to an EditText, an avatar FrameLayout and
 * ImageView, three TextViews, and the root again as rootAlias. inflate builds the tree and calls
 * bind, which checks each child by ID in order and throws naming the first missing one. As a
 * result, a returned binding has no null field.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etBookName;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Refers to the same LinearLayout as rootView when built through bind.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUserId;

  /**
   * Stores the arguments as given without checks; bind passes the root twice, once as rootView and
   * once as rootAlias.
   */
  public ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etBookName,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout rootAlias, @NonNull TextView tvPhone, @NonNull TextView tvSave,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.etBookName = etBookName;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.rootAlias = rootAlias;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent yields layout params only; with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etBookName;
      EditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root cast sits between lookups, so with etBookName, flAvatar and ivAvatar found a
      // wrong root type throws ClassCastException here; if one of those three is missing, the
      // missing-view error comes first.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, etBookName, flAvatar, ivAvatar,
          rootAlias, tvPhone, tvSave, tvUserId);
    }
    // For example, with tvPhone absent id still holds R.id.tvPhone, the message is built from its
    // full resource name, and tvSave and tvUserId are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
