/*
 * Gives typed access to the fragment_month_bill_list layout, whose root is a NestedScrollView.
 * inflate creates the layout and passes the root to bind, which looks up fl_empty,
 * rv_month_bill_list and tv_empty in that order and passes them to the constructor. A binding is
 * returned only when all three are found. Otherwise bind throws with the name of the first id it
 * could not find.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class FragmentMonthBillListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final RecyclerView rvMonthBillList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the arguments without checking them, so instances with all views resolved come from
   * bind.
   */
  public FragmentMonthBillListBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flEmpty, @NonNull RecyclerView rvMonthBillList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.rvMonthBillList = rvMonthBillList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params. When attachToParent is true, the root is
   * added with parent.addView afterwards, so parent must be non-null then.
   */
  @NonNull
  public static FragmentMonthBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_month_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBillListBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. For example, if both
    // rv_month_bill_list and tv_empty are absent, id equals R.id.rv_month_bill_list.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.rv_month_bill_list;
      RecyclerView rvMonthBillList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthBillList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentMonthBillListBinding((NestedScrollView) rootView, flEmpty,
          rvMonthBillList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
