/*
 * Binds the item_target_history row, exposing three text fields and the LinearLayout root, which
 * is stored twice: as rootView and as container. The inflate overloads create the tree from the
 * layout and delegate to bind. bind checks the three children in order and throws naming the first
 * missing id, so a returned binding has every field set.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemTargetHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView currentMoney;

  @NonNull
  public final FontTextView money;

  @NonNull
  public final TextView time;

  public ItemTargetHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView currentMoney,
      @NonNull FontTextView money, @NonNull TextView time) {
    this.rootView = rootView;
    this.container = container;
    this.currentMoney = currentMoney;
    this.money = money;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout parameters; attaching happens below and
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_target_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetHistoryBinding bind(@NonNull View rootView) {
    // The root itself serves as container, so this cast runs before any lookup: a root that is not
    // a LinearLayout throws ClassCastException before any id is checked, and container and
    // rootView refer to the same object.
    LinearLayout container = (LinearLayout) rootView;

    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_current_money;
      TextView currentMoney = ViewBindings.findChildViewById(rootView, id);
      if (currentMoney == null) {
        break missingId;
      }

      // tv_money is also looked up by the statistics and bill row bindings; each search is
      // confined to its own rootView, so the shared id does not clash.
      id = R.id.tv_money;
      FontTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast repeats the one made for container and always yields that same object.
      return new ItemTargetHistoryBinding((LinearLayout) rootView, container, currentMoney, money,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
