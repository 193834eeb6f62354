/*
 * Gives typed access to a search filter dialog: a linear root holding rows for account, book,
 * category, custom time and start and end times, their selected-value texts, date-range and
 * income/pay type option texts, and font-styled reset and confirm texts. The inflate overloads
 * turn the layout resource into views and pass the root to bind. bind looks up nineteen children
 * by ID in one fixed order. Only when all are present does it build the holder; otherwise it
 * throws naming the first missing ID.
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

/**
 * Each of the twenty fields is final and set once by the constructor, so a holder always refers to
 * the views of the one tree it was bound to.
 */
public final class DialogSearchFilterBinding implements ViewBinding {
  /**
   * The root view itself, returned by getRoot; bind passes it after casting, not from a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout diyTimeLayout;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView accountSelectedText;

  @NonNull
  public final TextView bookSelectedText;

  @NonNull
  public final TextView categorySelectedText;

  @NonNull
  public final FontTextView confirmText;

  @NonNull
  public final TextView dateMonthText;

  @NonNull
  public final TextView dateUnlimitedText;

  @NonNull
  public final TextView dateWeekText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final FontTextView resetText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView typeIncomeText;

  @NonNull
  public final TextView typePayText;

  @NonNull
  public final TextView typeUnlimitedText;

  /**
   * Parameters follow the same order as the fields and as bind's lookups. Many share the type
   * TextView, so swapping two arguments compiles without error, and callers outside bind must keep
   * this order.
   */
  public DialogSearchFilterBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout bookLayout,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout diyTimeLayout,
      @NonNull LinearLayout endTimeLayout, @NonNull LinearLayout startTimeLayout,
      @NonNull TextView accountSelectedText, @NonNull TextView bookSelectedText,
      @NonNull TextView categorySelectedText, @NonNull FontTextView confirmText,
      @NonNull TextView dateMonthText, @NonNull TextView dateUnlimitedText,
      @NonNull TextView dateWeekText, @NonNull TextView endDateText,
      @NonNull FontTextView resetText, @NonNull TextView startDateText,
      @NonNull TextView typeIncomeText, @NonNull TextView typePayText,
      @NonNull TextView typeUnlimitedText) {
    this.rootLayout = rootLayout;
    this.accountLayout = accountLayout;
    this.bookLayout = bookLayout;
    this.categoryLayout = categoryLayout;
    this.diyTimeLayout = diyTimeLayout;
    this.endTimeLayout = endTimeLayout;
    this.startTimeLayout = startTimeLayout;
    this.accountSelectedText = accountSelectedText;
    this.bookSelectedText = bookSelectedText;
    this.categorySelectedText = categorySelectedText;
    this.confirmText = confirmText;
    this.dateMonthText = dateMonthText;
    this.dateUnlimitedText = dateUnlimitedText;
    this.dateWeekText = dateWeekText;
    this.endDateText = endDateText;
    this.resetText = resetText;
    this.startDateText = startDateText;
    this.typeIncomeText = typeIncomeText;
    this.typePayText = typePayText;
    this.typeUnlimitedText = typeUnlimitedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters from the parent while
    // attachToRoot stays false, so the attach below is the only one. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block replaces nineteen separate error paths: each failed check breaks out to
    // the shared throw below, and id carries the ID last assigned. For example, if llCategory is
    // absent, id equals R.id.llCategory at the break, the message names it, and the sixteen
    // lookups after it never run.
    missingId: {
      id = R.id.llAccount;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.llBook;
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.llDiyTime;
      LinearLayout diyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyTimeLayout == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountSelected;
      TextView accountSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectedText == null) {
        break missingId;
      }

      id = R.id.tvBookSelected;
      TextView bookSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (bookSelectedText == null) {
        break missingId;
      }

      id = R.id.tvCategorySelected;
      TextView categorySelectedText = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectedText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // tvConfirm and tvReset are typed as FontTextView, so the generic lookup result is cast to
      // that class. A plain TextView with this ID would fail with ClassCastException rather than a
      // null.
      FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvDateMonth;
      TextView dateMonthText = ViewBindings.findChildViewById(rootView, id);
      if (dateMonthText == null) {
        break missingId;
      }

      id = R.id.tvDateUnlimited;
      TextView dateUnlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (dateUnlimitedText == null) {
        break missingId;
      }

      id = R.id.tvDateWeek;
      TextView dateWeekText = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekText == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.tvReset;
      FontTextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.tvTypeIncome;
      TextView typeIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (typeIncomeText == null) {
        break missingId;
      }

      id = R.id.tvTypePay;
      TextView typePayText = ViewBindings.findChildViewById(rootView, id);
      if (typePayText == null) {
        break missingId;
      }

      id = R.id.tvTypeUnlimited;
      TextView typeUnlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (typeUnlimitedText == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top view is
      // another type. It runs only after every child lookup succeeded.
      return new DialogSearchFilterBinding((LinearLayout) rootView, accountLayout, bookLayout,
          categoryLayout, diyTimeLayout, endTimeLayout, startTimeLayout, accountSelectedText,
          bookSelectedText, categorySelectedText, confirmText, dateMonthText, dateUnlimitedText,
          dateWeekText, endDateText, resetText, startDateText, typeIncomeText, typePayText,
          typeUnlimitedText);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
