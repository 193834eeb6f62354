/*
 * Binds dialog_bill_copy, a FrameLayout holding a close icon, from-date and to-date containers, a
 * year text and a month-day text for each end, today and yesterday texts and a confirm text.
 * inflate builds the tree and hands the root to bind. bind looks up the twelve children in
 * declaration order, then either returns a binding holding all of them or throws for the first one
 * not found. The binding holds no state beyond these final references.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogBillCopyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFromDate;

  @NonNull
  public final FrameLayout flToDate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFromDate;

  @NonNull
  public final LinearLayout llToDate;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final FontTextView tvFromMonthDay;

  @NonNull
  public final FontTextView tvFromYear;

  @NonNull
  public final FontTextView tvToMonthDay;

  @NonNull
  public final FontTextView tvToYear;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Arguments are stored as given; the NonNull annotations are not enforced at runtime.
   */
  public DialogBillCopyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFromDate,
      @NonNull FrameLayout flToDate, @NonNull ImageView ivClose, @NonNull LinearLayout llFromDate,
      @NonNull LinearLayout llToDate, @NonNull FontTextView tvConfirm,
      @NonNull FontTextView tvFromMonthDay, @NonNull FontTextView tvFromYear,
      @NonNull FontTextView tvToMonthDay, @NonNull FontTextView tvToYear, @NonNull TextView tvToday,
      @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.flFromDate = flFromDate;
    this.flToDate = flToDate;
    this.ivClose = ivClose;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.tvConfirm = tvConfirm;
    this.tvFromMonthDay = tvFromMonthDay;
    this.tvFromYear = tvFromYear;
    this.tvToMonthDay = tvToMonthDay;
    this.tvToYear = tvToYear;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and then added explicitly, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_bill_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillCopyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_from_date;
      // findChildViewById returns null for an id not present among the root's descendants. Below,
      // that null is turned into a break rather than returned.
      FrameLayout flFromDate = ViewBindings.findChildViewById(rootView, id);
      if (flFromDate == null) {
        break missingId;
      }

      id = R.id.fl_to_date;
      FrameLayout flToDate = ViewBindings.findChildViewById(rootView, id);
      if (flToDate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_from_date;
      LinearLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.ll_to_date;
      LinearLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      // The lookup is limited to this root's subtree, so the same tv_confirm id appearing in other
      // layouts does not interfere here.
      id = R.id.tv_confirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from_month_day;
      FontTextView tvFromMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFromMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_from_year;
      FontTextView tvFromYear = ViewBindings.findChildViewById(rootView, id);
      if (tvFromYear == null) {
        break missingId;
      }

      id = R.id.tv_to_month_day;
      FontTextView tvToMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvToMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_to_year;
      FontTextView tvToYear = ViewBindings.findChildViewById(rootView, id);
      if (tvToYear == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // This line is reached only when none of the twelve lookups broke out, and the root must be
      // a FrameLayout for this cast.
      return new DialogBillCopyBinding((FrameLayout) rootView, flFromDate, flToDate, ivClose,
          llFromDate, llToDate, tvConfirm, tvFromMonthDay, tvFromYear, tvToMonthDay, tvToYear,
          tvToday, tvYesterday);
    }
    // id is the view that failed. For example, if tv_from_year is absent, id equals
    // R.id.tv_from_year and the message ends with "<package>:id/tv_from_year"; tv_to_month_day and
    // the later views are never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
