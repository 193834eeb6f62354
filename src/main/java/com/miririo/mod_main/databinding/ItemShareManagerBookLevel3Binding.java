/*
 * Binds the item_share_manager_book_level3 row, which holds a cover image, a selector image and a
 * name text as typed fields on a LinearLayout root. The inflate overloads build the view tree and
 * pass it to bind. bind resolves the three children in turn and throws if one is absent, so a
 * returned binding never has a null field.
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

public final class ItemShareManagerBookLevel3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView childCover;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView childName;

  public ItemShareManagerBookLevel3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView childCover, @NonNull ImageView selector, @NonNull TextView childName) {
    this.rootView = rootView;
    this.childCover = childCover;
    this.selector = selector;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareManagerBookLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareManagerBookLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout parameters; attaching is done separately below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_share_manager_book_level3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareManagerBookLevel3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivChildCover;
      ImageView childCover = ViewBindings.findChildViewById(rootView, id);
      if (childCover == null) {
        break missingId;
      }

      // The level-2 row binding looks up the same ivSelector id; because the search is confined to
      // this rootView's subtree, the two rows never pick up each other's views.
      id = R.id.ivSelector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type returned by getRoot.
      return new ItemShareManagerBookLevel3Binding((LinearLayout) rootView, childCover, selector,
          childName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
