/*
 * Holds the views of item_book_share_level_3: a LinearLayout root with two ImageViews and a
 * TextView. inflate creates the tree and passes its root to bind. bind checks the three child ids
 * in order and returns a holder only if all exist; otherwise it throws with the first missing id's
 * resource name.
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

public final class ItemBookShareLevel3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivChildCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvChildName;

  public ItemBookShareLevel3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChildCover, @NonNull ImageView ivSelect, @NonNull TextView tvChildName) {
    this.root = rootView;
    this.ivChildCover = ivChildCover;
    this.ivSelect = ivSelect;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookShareLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not turned into layout params
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShareLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_share_level_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShareLevel3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message only. If ivChildCover and tvChildName are both absent, the
      // error names ivChildCover, and tvChildName is never searched.
      id = R.id.ivChildCover;
      ImageView ivChildCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCover == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a wrongly typed root that still contains
      // the three children fails at this line.
      return new ItemBookShareLevel3Binding((LinearLayout) rootView, ivChildCover, ivSelect,
          tvChildName);
    }
    // Any children found before the failing lookup are dropped; no holder is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
