/*
 * Binds the item_vip_level_title_list layout, a FrameLayout root, to a TextView and two plain
 * Views. inflate builds the tree and calls bind, which looks up the three children in order and
 * throws, naming the first one missing, or returns a complete binding.
 */
package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.mod_vip.R;

public final class ItemVipLevelTitleListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any view class for view_line without the lookup
   * failing on type; view_line_right below works the same way.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineRight;

  public ItemVipLevelTitleListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLevelTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLevelTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the parent only supplies LayoutParams and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_level_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLevelTitleListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id left at the ID that failed, so only a full pass
    // returns.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      return new ItemVipLevelTitleListBinding((FrameLayout) rootView, tvTitle, viewLine,
          viewLineRight);
    }
    // Only the first missing ID appears in the message; e.g. with view_line and view_line_right
    // both gone, view_line is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
