/*
 * Gives typed access to the views of the item_account_choice layout: a LinearLayout root holding
 * two ImageViews and three TextViews. The inflate overloads build the layout and pass its root to
 * bind. bind can also be called on a view that was built elsewhere. bind looks up each child by id
 * and constructs the binding only when all five are present. Otherwise it throws a
 * NullPointerException that names the first missing id. Every field is final, so a binding keeps
 * the same views for as long as it lives.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemAccountChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountLimit;

  @NonNull
  public final TextView tvAccountName;

  public ItemAccountChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccountIcon,
      @NonNull ImageView ivSelected, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountLimit, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.ivSelected = ivSelected;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountLimit = tvAccountLimit;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container: the new root is left unattached.
   */
  @NonNull
  public static ItemAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching happens
   * afterwards, and only if attachToParent is true.
   */
  @NonNull
  public static ItemAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root itself rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.item_account_choice, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both ivSelected and
      // tvAccountName are absent, id still holds R.id.ivSelected at the break, so only that one is
      // reported.
      id = R.id.ivAccountIcon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountLimit;
      TextView tvAccountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLimit == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ItemAccountChoiceBinding((LinearLayout) rootView, ivAccountIcon, ivSelected,
          tvAccountBalance, tvAccountLimit, tvAccountName);
    }
    // getResourceName gives a name of the form package:id/entry, so the message ends with the
    // missing entry, for example id/tvAccountLimit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
