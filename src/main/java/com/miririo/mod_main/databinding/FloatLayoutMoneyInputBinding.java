/*
 * Inflates float_layout_money_input and binds its LinearLayout root with a BillEditCalculatorView
 * and a CardView. bind looks up calculator_view, then cv_item, and throws for the first one that
 * is absent, so a returned binding always holds both views.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.bill.BillEditCalculatorView;

public final class FloatLayoutMoneyInputBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BillEditCalculatorView calculatorView;

  @NonNull
  public final CardView itemCard;

  public FloatLayoutMoneyInputBinding(@NonNull LinearLayout rootView,
      @NonNull BillEditCalculatorView calculatorView, @NonNull CardView itemCard) {
    this.rootView = rootView;
    this.calculatorView = calculatorView;
    this.itemCard = itemCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutMoneyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through addView after inflation. The parent argument still shapes
   * layout params when attachToParent is false, and it must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FloatLayoutMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_layout_money_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutMoneyInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calculator_view;
      // Requested as a BillEditCalculatorView; a view of another class under calculator_view
      // throws ClassCastException at this assignment.
      BillEditCalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.cv_item;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FloatLayoutMoneyInputBinding((LinearLayout) rootView, calculatorView, itemCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
