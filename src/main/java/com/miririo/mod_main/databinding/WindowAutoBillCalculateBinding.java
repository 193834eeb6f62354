/*
 * Holds typed references to the views of the window_auto_bill_calculate layout: a LinearLayout
 * root and one AutoBillCalculatorView found by id. Both inflate overloads end in bind, which
 * throws NullPointerException naming calculator_view if it is absent.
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

import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.bill.AutoBillCalculatorView;

/**
 * A view binding class for the window_auto_bill_calculate.xml layout file.
 */
public final class WindowAutoBillCalculateBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoBillCalculatorView calculatorView;

  public WindowAutoBillCalculateBinding(@NonNull LinearLayout rootView,
      @NonNull AutoBillCalculatorView calculatorView) {
    this.rootView = rootView;
    this.calculatorView = calculatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAutoBillCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAutoBillCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for the root's layout params; attaching, when requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.window_auto_bill_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowAutoBillCalculateBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.calculator_view;
      AutoBillCalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorView == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root to be one; any other root type throws
      // ClassCastException here after the child was found.
      return new WindowAutoBillCalculateBinding((LinearLayout) rootView, calculatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
