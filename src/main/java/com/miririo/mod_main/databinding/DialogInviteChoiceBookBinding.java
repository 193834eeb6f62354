/*
 * Binds the dialog_invite_choice_book layout: a FrameLayout root holding a close icon, a
 * RecyclerView list and a share text. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and then calls bind. bind resolves the three children in a fixed order
 * and builds the holder only when all are found. getRoot returns the same FrameLayout that the
 * caller places in the dialog.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogInviteChoiceBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontTextView tvShare;

  public DialogInviteChoiceBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvList, @NonNull FontTextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteChoiceBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteChoiceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; attaching is left to the addView
    // step, so bind never receives the parent.
    View root = inflater.inflate(R.layout.dialog_invite_choice_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteChoiceBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order ivClose, rvList, tvShare. If both rvList and tvShare were absent,
      // id would still hold rvList when the break fires, so only that one is named.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvShare;
      FontTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The three children have been checked non-null by this point; only the FrameLayout cast of
      // the root can still fail.
      return new DialogInviteChoiceBookBinding((FrameLayout) rootView, ivClose, rvList, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource entry name of the first missing id, resolved through the
    // root view's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
