/*
 * Gives typed access to the item_book_choice_level1 layout: a LinearLayout root with two
 * ImageViews, a RecyclerView and a TextView. inflate creates the layout and passes the root to
 * bind. bind finds the four children by id and builds the binding only if all four are present.
 * The RecyclerView is exposed as rvLevel2, so a caller can show a further list inside this row
 * through it.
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

public final class ItemBookChoiceLevel1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainBookIcon;

  @NonNull
  public final ImageView ivMainSelected;

  /**
   * Held like the other children; this class itself never sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final TextView tvMainBookName;

  public ItemBookChoiceLevel1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainBookIcon, @NonNull ImageView ivMainSelected,
      @NonNull RecyclerView rvLevel2, @NonNull TextView tvMainBookName) {
    this.rootView = rootView;
    this.ivMainBookIcon = ivMainBookIcon;
    this.ivMainSelected = ivMainSelected;
    this.rvLevel2 = rvLevel2;
    this.tvMainBookName = tvMainBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChoiceLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChoiceLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root itself, the view bind works on.
    View root = inflater.inflate(R.layout.item_book_choice_level1, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChoiceLevel1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivMainBookIcon;
      ImageView ivMainBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBookIcon == null) {
        break missingId;
      }

      id = R.id.ivMainSelected;
      ImageView ivMainSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSelected == null) {
        break missingId;
      }

      // findChildViewById is typed by the assignment, so the RecyclerView is resolved with the
      // same call as the image and text views; a view with this id of another type would fail the
      // cast here.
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

      // Throws ClassCastException when the root given to bind is not a LinearLayout.
      return new ItemBookChoiceLevel1Binding((LinearLayout) rootView, ivMainBookIcon,
          ivMainSelected, rvLevel2, tvMainBookName);
    }
    // Only the first missing id is named: a layout lacking both rvLevel2 and tvMainBookName
    // reports rvLevel2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
