/*
 * Gives typed access to the item_book_choice_level2 layout: a LinearLayout root with three
 * ImageViews, a RecyclerView and a TextView. inflate builds the layout and hands the root to bind.
 * bind looks up all five children in a fixed order and constructs the binding only if each one is
 * found. The RecyclerView is exposed as rvLevel3, so another list can be shown inside this row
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

public final class ItemBookChoiceLevel2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivParentArrow;

  @NonNull
  public final ImageView ivParentIcon;

  @NonNull
  public final ImageView ivParentSelected;

  /**
   * This class only stores this RecyclerView; setting an adapter or layout manager on it is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvLevel3;

  @NonNull
  public final TextView tvParentName;

  public ItemBookChoiceLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivParentArrow, @NonNull ImageView ivParentIcon,
      @NonNull ImageView ivParentSelected, @NonNull RecyclerView rvLevel3,
      @NonNull TextView tvParentName) {
    this.rootView = rootView;
    this.ivParentArrow = ivParentArrow;
    this.ivParentIcon = ivParentIcon;
    this.ivParentSelected = ivParentSelected;
    this.rvLevel3 = rvLevel3;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChoiceLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChoiceLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root; any attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.item_book_choice_level2, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChoiceLevel2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Five lookups in sequence; id is reassigned before each one, so at a break it always holds
      // the id that just failed. For example, a missing ivParentSelected leaves id equal to
      // R.id.ivParentSelected.
      id = R.id.ivParentArrow;
      ImageView ivParentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivParentArrow == null) {
        break missingId;
      }

      id = R.id.ivParentIcon;
      ImageView ivParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParentIcon == null) {
        break missingId;
      }

      id = R.id.ivParentSelected;
      ImageView ivParentSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivParentSelected == null) {
        break missingId;
      }

      id = R.id.rvLevel3;
      // The RecyclerView comes from the same generic lookup as the other children; a view with
      // this id of another type would fail the cast here.
      RecyclerView rvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel3 == null) {
        break missingId;
      }

      id = R.id.tvParentName;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemBookChoiceLevel2Binding((LinearLayout) rootView, ivParentArrow, ivParentIcon,
          ivParentSelected, rvLevel3, tvParentName);
    }
    // The error message carries the package:id/entry name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
