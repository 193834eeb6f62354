/*
 * Holds the views of item_book_share_level_1: a LinearLayout root with two ImageViews, a
 * RecyclerView and a TextView. inflate creates the view tree and passes its root to bind. bind
 * looks up the four child ids in a fixed order and builds the holder only when all are present,
 * otherwise throwing with the name of the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemBookShareLevel1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivMainBookIcon;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A nested list exposed as is; it stays empty until the caller sets its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final TextView tvMainBookName;

  public ItemBookShareLevel1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainBookIcon, @NonNull ImageView ivSelect, @NonNull RecyclerView rvLevel2,
      @NonNull TextView tvMainBookName) {
    this.root = rootView;
    this.ivMainBookIcon = ivMainBookIcon;
    this.ivSelect = ivSelect;
    this.rvLevel2 = rvLevel2;
    this.tvMainBookName = tvMainBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookShareLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShareLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_share_level_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShareLevel1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: in a tree lacking rvLevel2, the first two lookups succeed and the third breaks
      // out with id set to R.id.rvLevel2. tvMainBookName is never searched, and the exception
      // names rvLevel2.
      id = R.id.ivMainBookIcon;
      ImageView ivMainBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBookIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rvLevel2;
      RecyclerView rvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel2 == null) {
        break missingId;
      }

      id = R.id.tvMainBookName;
      TextView tvMainBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBookName == null) {
        break missingId;
      }

      // Only the fully checked case gets here, so the @NonNull fields of the new holder are never
      // null.
      return new ItemBookShareLevel1Binding((LinearLayout) rootView, ivMainBookIcon, ivSelect,
          rvLevel2, tvMainBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
