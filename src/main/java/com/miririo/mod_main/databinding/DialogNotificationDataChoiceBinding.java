/*
 * Binds the dialog_notification_data_choice layout: a FrameLayout root with one required
 * RecyclerView. It exposes the root twice, as rootView and rootCopy. inflate builds the tree and
 * delegates to bind. bind returns a holder only when rv_list exists under the root.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class DialogNotificationDataChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root into both parameters.
   */
  @NonNull
  public final FrameLayout rootCopy;

  @NonNull
  public final RecyclerView rvList;

  public DialogNotificationDataChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootCopy, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationDataChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving placement to the caller through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationDataChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own FrameLayout, which both fields then
    // reference.
    View root = inflater.inflate(R.layout.dialog_notification_data_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDataChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the rv_list lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any child is searched.
      FrameLayout rootCopy = (FrameLayout) rootView;

      // rv_list is the only checked child; if it is absent, the block is left with id set to it.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView and rootCopy receive the same FrameLayout, so changes made through either field
      // affect one view.
      return new DialogNotificationDataChoiceBinding((FrameLayout) rootView, rootCopy, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
