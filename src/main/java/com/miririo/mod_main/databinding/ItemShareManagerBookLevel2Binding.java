/*
 * Wraps the item_share_manager_book_level2 layout so callers reach its arrow, icon, selector, name
 * text and nested RecyclerView through typed fields instead of repeated view lookups. Both inflate
 * overloads build the view tree from the layout and hand it to bind. bind can also be called alone
 * on a view inflated elsewhere. It resolves every required child in a fixed order and either
 * returns a binding with all fields set or throws naming the first absent id. getRoot returns the
 * LinearLayout that callers place in a list or parent.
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

public final class ItemShareManagerBookLevel2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView parentArrow;

  @NonNull
  public final ImageView parentIcon;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final RecyclerView level3;

  @NonNull
  public final TextView parentName;

  public ItemShareManagerBookLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView parentArrow, @NonNull ImageView parentIcon, @NonNull ImageView selector,
      @NonNull RecyclerView level3, @NonNull TextView parentName) {
    this.rootView = rootView;
    this.parentArrow = parentArrow;
    this.parentIcon = parentIcon;
    this.selector = selector;
    this.level3 = level3;
    this.parentName = parentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareManagerBookLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareManagerBookLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout parameters be built for
    // that parent without adding it yet; the add, if requested, happens next. A caller that asks
    // to attach must also supply a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_share_manager_book_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareManagerBookLevel2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivParentArrow;
      ImageView parentArrow = ViewBindings.findChildViewById(rootView, id);
      if (parentArrow == null) {
        break missingId;
      }

      id = R.id.ivParentIcon;
      ImageView parentIcon = ViewBindings.findChildViewById(rootView, id);
      if (parentIcon == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.rvLevel3;
      // The inner list is found like any other child; binding sets no adapter or layout manager on
      // it, so the caller has to do that before it can show items.
      RecyclerView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.tvParentName;
      TextView parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemShareManagerBookLevel2Binding((LinearLayout) rootView, parentArrow, parentIcon,
          selector, level3, parentName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
