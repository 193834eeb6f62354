/*
 * Binds the activity_edit_share_info layout to typed fields: an edit text, an avatar image, a list
 * and three FontTextView labels under a LinearLayout root. The inflate overloads create the tree
 * and pass its root to bind. bind checks the required descendants in order and throws with the
 * name of the first missing id. The root is exposed twice, as rootView and rootLayout, and bind
 * supplies the same object for both.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivityEditShareInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etBookName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontTextView tvDelete;

  @NonNull
  public final FontTextView tvEdit;

  @NonNull
  public final FontTextView tvTitleChoose;

  /**
   * rootView and rootLayout are separate parameters, but bind passes the same LinearLayout for
   * both, so they alias one view.
   */
  public ActivityEditShareInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etBookName,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvList,
      @NonNull FontTextView tvDelete, @NonNull FontTextView tvEdit,
      @NonNull FontTextView tvTitleChoose) {
    this.rootView = rootView;
    this.etBookName = etBookName;
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvTitleChoose = tvTitleChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShareInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // id is updated before every lookup, so a break leaves it set to the view that was not found.
    // For example, a missing tvEdit stops the search at the fifth lookup, and tvTitleChoose is
    // never checked.
    missingId: {
      id = R.id.etBookName;
      EditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This view is the root itself, so no lookup is made and it can never be reported missing;
      // the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      FontTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      FontTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitleChoose;
      FontTextView tvTitleChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChoose == null) {
        break missingId;
      }

      return new ActivityEditShareInfoBinding((LinearLayout) rootView, etBookName, ivAvatar,
          rootLayout, rvList, tvDelete, tvEdit, tvTitleChoose);
    }
    // Reached only after a break; id then holds the missing view's resource, translated to its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
