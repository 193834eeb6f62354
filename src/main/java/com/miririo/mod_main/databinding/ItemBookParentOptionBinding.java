/*
 * Wraps the item_book_parent_option layout, a LinearLayout root holding a TextView and a plain
 * View. It uses the same inflate-then-bind flow, in which bind checks both children and throws if
 * either is absent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemBookParentOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBookName;

  /**
   * Typed as View, so bind accepts any widget under this id; only its presence is checked.
   */
  @NonNull
  public final View viewLine;

  public ItemBookParentOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBookName,
      @NonNull View viewLine) {
    this.root = rootView;
    this.tvBookName = tvBookName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookParentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookParentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_parent_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookParentOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvBookName is checked before viewLine, so when both are absent the error names tvBookName.
      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast comes last. A root of another ViewGroup type passes both lookups and
      // then fails here with ClassCastException.
      return new ItemBookParentOptionBinding((LinearLayout) rootView, tvBookName, viewLine);
    }
    // Reached only through a break, with id still set to the missing view, giving for example
    // "com.miririo.mod_main:id/viewLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
