/*
 * Gives typed access to the item_book_choice layout: a LinearLayout root with two ImageViews and
 * one TextView. The inflate overloads create the layout, optionally attach it, and call bind on
 * the root. bind resolves the three children by id and builds the binding only when all are
 * present. Otherwise it fails with a NullPointerException naming the missing id.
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

public final class ItemBookChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvBookName;

  public ItemBookChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookIcon,
      @NonNull ImageView ivSelected, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookIcon = ivBookIcon;
    this.ivSelected = ivSelected;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: there is no parent, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_book_choice, parent, false);
    // Passing true here with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order is ivBookIcon, ivSelected, then tvBookName; the first one that is absent
      // stops the search and is the one reported.
      id = R.id.ivBookIcon;
      ImageView ivBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new ItemBookChoiceBinding((LinearLayout) rootView, ivBookIcon, ivSelected, tvBookName);
    }
    // getResourceName turns the failed id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
