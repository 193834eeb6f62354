/*
 * Binds pop_book_parent_select, a CardView root holding a single RecyclerView of parent books. The
 * inflate overloads build the view tree and pass it to bind. bind resolves that one child and
 * either returns the binding or throws naming its id.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class PopBookParentSelectBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView parentBooks;

  public PopBookParentSelectBinding(@NonNull CardView rootView,
      @NonNull RecyclerView parentBooks) {
    this.rootView = rootView;
    this.parentBooks = parentBooks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBookParentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBookParentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root get layout parameters for that parent;
    // attaching requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_book_parent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBookParentSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rvParentBooks;
      // The list is returned unconfigured; the caller must set its adapter and layout manager.
      RecyclerView parentBooks = ViewBindings.findChildViewById(rootView, id);
      if (parentBooks == null) {
        break missingId;
      }

      // Unlike the row bindings, this root must be a CardView, matching getRoot; any other root
      // type throws ClassCastException.
      return new PopBookParentSelectBinding((CardView) rootView, parentBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
