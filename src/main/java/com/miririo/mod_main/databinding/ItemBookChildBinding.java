/*
 * Gives typed access to the item_book_child layout: a LinearLayout root with four ImageViews and
 * one TextView. inflate builds the layout and forwards its root to bind. bind looks up the five
 * children in a fixed order and constructs the binding only if none is missing. Several field
 * names differ from the layout ids they hold, so the id lookups in bind are what tie each field to
 * its view.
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

public final class ItemBookChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView include;

  @NonNull
  public final ImageView using;

  @NonNull
  public final TextView childName;

  public ItemBookChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView change,
      @NonNull ImageView cover, @NonNull ImageView include, @NonNull ImageView using,
      @NonNull TextView childName) {
    this.rootView = rootView;
    this.change = change;
    this.cover = cover;
    this.include = include;
    this.using = using;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no container, leaving it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the row itself because attachToRoot is false; attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.item_book_child, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Field names drop the ids' prefixes: change holds ivChildChange, cover holds ivChildCover,
      // include holds ivChildInclude, using holds ivUsing and childName holds tvChildName.
      id = R.id.ivChildChange;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.ivChildCover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivChildInclude;
      ImageView include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.ivUsing;
      ImageView using = ViewBindings.findChildViewById(rootView, id);
      if (using == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemBookChildBinding((LinearLayout) rootView, change, cover, include, using,
          childName);
    }
    // The message names the first id that failed; if ivChildInclude and tvChildName are both
    // absent, only ivChildInclude is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
