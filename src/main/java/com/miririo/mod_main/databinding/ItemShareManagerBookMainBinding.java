/*
 * Binds the item_share_manager_book_main layout, exposing its book icon, switch icon, name text
 * and an inner RecyclerView as fields on a LinearLayout root. The inflate overloads create the
 * tree from the layout and delegate to bind. bind checks the four children in a fixed order and
 * either returns a fully populated binding or throws naming the first id it could not find.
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

public final class ItemShareManagerBookMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mainBookIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final RecyclerView level2;

  @NonNull
  public final TextView mainBookName;

  public ItemShareManagerBookMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainBookIcon, @NonNull ImageView switchIcon,
      @NonNull RecyclerView level2, @NonNull TextView mainBookName) {
    this.rootView = rootView;
    this.mainBookIcon = mainBookIcon;
    this.switchIcon = switchIcon;
    this.level2 = level2;
    this.mainBookName = mainBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareManagerBookMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareManagerBookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent; if attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_share_manager_book_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareManagerBookMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMainBookIcon;
      ImageView mainBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainBookIcon == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.rvLevel2;
      // The nested list is resolved like any other child and left unconfigured here, so an adapter
      // and layout manager must be set on it by the caller.
      RecyclerView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.tvMainBookName;
      TextView mainBookName = ViewBindings.findChildViewById(rootView, id);
      if (mainBookName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemShareManagerBookMainBinding((LinearLayout) rootView, mainBookIcon, switchIcon,
          level2, mainBookName);
    }
    // Example: if rvLevel2 were absent, the exception would read "Missing required view with ID: "
    // followed by the resource name ending in id/rvLevel2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
