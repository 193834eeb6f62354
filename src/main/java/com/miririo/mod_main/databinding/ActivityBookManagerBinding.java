/*
 * Gives typed, non-null references to the book manager screen. The inflate methods build the tree
 * from activity_book_manager and pass it to bind. bind reuses the root LinearLayout as the body
 * layout, then requires the list rvBookTree and the text tvAddBook. An exception names the first
 * of these two that is missing.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ActivityBookManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView bookTree;

  @NonNull
  public final TextView addBookText;

  public ActivityBookManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull RecyclerView bookTree,
      @NonNull TextView addBookText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bookTree = bookTree;
    this.addBookText = addBookText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookManagerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked. Each break below follows an assignment to id,
      // which is what lets id be read after the block.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.rvBookTree;
      RecyclerView bookTree = ViewBindings.findChildViewById(rootView, id);
      if (bookTree == null) {
        break missingId;
      }

      id = R.id.tvAddBook;
      TextView addBookText = ViewBindings.findChildViewById(rootView, id);
      if (addBookText == null) {
        break missingId;
      }

      // rootView and bodyLayout are the same object.
      return new ActivityBookManagerBinding((LinearLayout) rootView, bodyLayout, bookTree,
          addBookText);
    }
    // Names the missing view in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
