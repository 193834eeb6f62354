/*
 * Gives typed access to the item_book_choice_level3 layout: a LinearLayout root with two
 * ImageViews and a TextView. inflate creates the layout and passes its root to bind. bind resolves
 * the three children by id and builds the binding only when all of them exist. Otherwise it throws
 * a NullPointerException that names the missing one.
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

public final class ItemBookChoiceLevel3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChildCover;

  @NonNull
  public final ImageView ivChildSelected;

  @NonNull
  public final TextView tvChildName;

  public ItemBookChoiceLevel3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChildCover, @NonNull ImageView ivChildSelected,
      @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.ivChildCover = ivChildCover;
    this.ivChildSelected = ivChildSelected;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChoiceLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChoiceLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the row root itself, which is what bind
    // casts and stores.
    View root = inflater.inflate(R.layout.item_book_choice_level3, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChoiceLevel3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The ids here match the field names exactly. Lookup order decides what is reported: with
      // ivChildSelected and tvChildName both missing, the break happens at ivChildSelected.
      id = R.id.ivChildCover;
      ImageView ivChildCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCover == null) {
        break missingId;
      }

      id = R.id.ivChildSelected;
      ImageView ivChildSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivChildSelected == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ItemBookChoiceLevel3Binding((LinearLayout) rootView, ivChildCover,
          ivChildSelected, tvChildName);
    }
    // getResourceName turns the int id into its package:id/entry name so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
