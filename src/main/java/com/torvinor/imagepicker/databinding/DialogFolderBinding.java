/*
 * Binds the folder dialog layout, whose ConstraintLayout root holds a LinearLayout menu wrapper
 * and a RecyclerView of folders. inflate loads R.layout.dialog_folder and hands the root to bind.
 * bind can also be applied to a root the dialog inflated itself. bind confirms both children exist
 * before constructing the binding. It throws with the missing id's resource name when either
 * lookup returns null.
 */
package com.torvinor.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvinor.imagepicker.R;

public final class DialogFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout instance as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout menuWrap;

  @NonNull
  public final RecyclerView folderRecycler;

  public DialogFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LinearLayout menuWrap, @NonNull RecyclerView folderRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.menuWrap = menuWrap;
    this.folderRecycler = folderRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives it directly. If attachToParent
    // is set, it is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // mMenuWrap is checked first. If it and recyFolder are both absent, the message names
      // mMenuWrap only.
      id = R.id.mMenuWrap;
      LinearLayout menuWrap = ViewBindings.findChildViewById(rootView, id);
      if (menuWrap == null) {
        break missingId;
      }

      id = R.id.recyFolder;
      RecyclerView folderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (folderRecycler == null) {
        break missingId;
      }

      return new DialogFolderBinding((ConstraintLayout) rootView, container, menuWrap,
          folderRecycler);
    }
    // id is the last value assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
