/*
 * Binds item_home_bill_head, a LinearLayout root holding a RecyclerView and two TextViews. bind
 * looks up rv_bill, tv_income_pay and tv_time in that order and returns a binding only when all
 * three are present; otherwise it throws with the resource name of the first missing id.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemHomeBillHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView bill;

  @NonNull
  public final TextView incomePay;

  @NonNull
  public final TextView time;

  public ItemHomeBillHeadBinding(@NonNull LinearLayout root, @NonNull RecyclerView bill,
      @NonNull TextView incomePay, @NonNull TextView time) {
    this.root = root;
    this.bill = bill;
    this.incomePay = incomePay;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeBillHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is never
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBillHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_bill_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBillHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches the children of rootView
    // and their descendants, so an id set on rootView itself would not be matched.
    missingId: {
      id = R.id.rv_bill;
      RecyclerView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.tv_income_pay;
      TextView incomePay = ViewBindings.findChildViewById(rootView, id);
      if (incomePay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and rootView must be a LinearLayout for this
      // cast to succeed.
      return new ItemHomeBillHeadBinding((LinearLayout) rootView, bill, incomePay, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
