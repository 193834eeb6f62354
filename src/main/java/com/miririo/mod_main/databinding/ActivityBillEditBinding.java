/*
 * Gives typed, non-null references to the views of the bill-editing screen. The inflate methods
 * build the tree from activity_bill_edit and pass it to bind. bind looks up six required children
 * by ID and stores them, with the root, in final fields. If any child is missing, no instance is
 * built and an exception names that child, so a constructed binding never holds a null view.
 * getRoot returns the FrameLayout that callers install as the screen's content.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.bill.BillEditCalculatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityBillEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the given root to
   * FrameLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BillEditCalculatorView calculatorView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView categoryEditText;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityBillEditBinding(@NonNull FrameLayout rootView,
      @NonNull BillEditCalculatorView calculatorView, @NonNull FrameLayout bannerAdContainer,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView backText,
      @NonNull TextView categoryEditText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.calculatorView = calculatorView;
    this.bannerAdContainer = bannerAdContainer;
    this.magicIndicator = magicIndicator;
    this.backText = backText;
    this.categoryEditText = categoryEditText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params here; attaching is done
    // by addView below. With attachToParent true, parent must be non-null or the addView call
    // fails.
    View root = inflater.inflate(R.layout.activity_bill_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Lookups run in this order and stop at the first miss, leaving id set to that view. For
    // example, if only fl_banner_ad is absent, the error names fl_banner_ad and magic_indicator
    // onward are never looked up.
    missingId: {
      id = R.id.calculator_view;
      BillEditCalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_category_edit;
      TextView categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityBillEditBinding((FrameLayout) rootView, calculatorView, bannerAdContainer,
          magicIndicator, backText, categoryEditText, viewPager);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
