/*
 * Binds item_invite_rule, a LinearLayout root with two FontTextViews, tv_day and tv_num. bind
 * first takes the root itself as container, then looks up the two text views and throws with the
 * first missing id. A returned binding therefore holds the root twice, once as root and once as
 * container.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemInviteRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the same LinearLayout object as root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView day;

  @NonNull
  public final FontTextView num;

  public ItemInviteRuleBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull FontTextView day, @NonNull FontTextView num) {
    this.root = root;
    this.container = container;
    this.day = day;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById only searches below
      // rootView and would not find the root's own id; this step cannot break out, so only tv_day
      // and tv_num can be reported missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_day;
      FontTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // Like day, this view must be a FontTextView or the assignment throws ClassCastException.
      FontTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      return new ItemInviteRuleBinding((LinearLayout) rootView, container, day, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
