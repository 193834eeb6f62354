/*
 * Wraps the layout item_book_nickname_title, whose root is itself the only bound view, a TextView.
 * bind needs no child lookups, so it can fail only on a null or wrongly typed root.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miririo.mod_main.R;

public final class ItemBookNicknameTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView titleView;

  public ItemBookNicknameTitleBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.root = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookNicknameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookNicknameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_nickname_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookNicknameTitleBinding bind(@NonNull View rootView) {
    // With no id to report, a null root fails here with the plain message "rootView" before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleView and root end up as the same object, and a root of any other type throws
    // ClassCastException on this cast.
    TextView titleView = (TextView) rootView;

    return new ItemBookNicknameTitleBinding((TextView) rootView, titleView);
  }
}
