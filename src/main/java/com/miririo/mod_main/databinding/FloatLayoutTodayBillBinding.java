/*
 * Inflates float_layout_today_bill and binds its FrameLayout root with a RecyclerView and two
 * TextViews. inflate delegates to bind, which resolves rv_bill, tv_income_pay and tv_time in that
 * order. It either returns a binding holding all three or throws a NullPointerException naming the
 * first one not found.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class FloatLayoutTodayBillBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under rv_bill; the binding only holds it, and no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final TextView incomePayText;

  @NonNull
  public final TextView timeText;

  public FloatLayoutTodayBillBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView billList, @NonNull TextView incomePayText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.billList = billList;
    this.incomePayText = incomePayText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutTodayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards when asked; attachToParent true needs
   * a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FloatLayoutTodayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_layout_today_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutTodayBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_bill;
      RecyclerView billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      // If rv_bill is present but tv_income_pay and tv_time are not, the block breaks here and the
      // message names tv_income_pay.
      id = R.id.tv_income_pay;
      TextView incomePayText = ViewBindings.findChildViewById(rootView, id);
      if (incomePayText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Requires a FrameLayout root; otherwise ClassCastException.
      return new FloatLayoutTodayBillBinding((FrameLayout) rootView, billList, incomePayText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
