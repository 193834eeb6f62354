/*
 * Gives typed access to the fragment_year_statistics layout, whose root is a LinearLayout. inflate
 * creates the layout and passes the root to bind, which looks up a RecyclerView and four
 * FontTextView children by id in a fixed order and passes them to the constructor. bind checks
 * only ids and view classes, so it returns a binding only when all five are found. Otherwise it
 * throws with the name of the first id it could not find.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class FragmentYearStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontTextView tvBalance;

  @NonNull
  public final FontTextView tvIncome;

  @NonNull
  public final FontTextView tvPay;

  @NonNull
  public final FontTextView tvYear;

  /**
   * Stores the arguments unchecked, so bind is the way to get an instance whose views are all
   * resolved.
   */
  public FragmentYearStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull FontTextView tvBalance,
      @NonNull FontTextView tvIncome, @NonNull FontTextView tvPay, @NonNull FontTextView tvYear) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvBalance = tvBalance;
    this.tvIncome = tvIncome;
    this.tvPay = tvPay;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true, the root is
   * added afterwards with parent.addView, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentYearStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_year_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearStatisticsBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id left at the
    // failed id. For example, if tv_pay and tv_year are both absent, the message names tv_pay.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      // The view under tv_balance must be a FontTextView, or this assignment fails with a
      // ClassCastException; the same holds for the next three lookups.
      FontTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_income;
      FontTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      FontTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_year;
      FontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentYearStatisticsBinding((LinearLayout) rootView, rvList, tvBalance, tvIncome,
          tvPay, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
