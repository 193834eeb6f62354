/*
 * Gives typed, non-null references to the fourteen child views of the calendar screen's layout.
 * The inflate methods build the tree from activity_calendar and pass it to bind. bind looks up
 * every child by ID in a fixed order and wraps them with the root LinearLayout. The first missing
 * view stops the lookups and is named in the thrown exception, so a constructed binding never
 * holds a null field. Five of the text fields are FontTextView, which are typed as that project
 * widget rather than plain TextView.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under calendarLayout, which is looked up separately from calendarView.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView nextDateIcon;

  @NonNull
  public final ImageView previousDateIcon;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView balanceText;

  /**
   * findChildViewById casts to the declared type, so a view of another class under tv_date throws
   * ClassCastException in bind rather than failing later.
   */
  @NonNull
  public final FontTextView dateText;

  @NonNull
  public final TextView emptyText;

  /**
   * The three month summary fields come from tv_month_balance, tv_month_income and tv_month_pay,
   * all typed as FontTextView.
   */
  @NonNull
  public final FontTextView monthBalanceText;

  @NonNull
  public final FontTextView monthIncomeText;

  @NonNull
  public final FontTextView monthPayText;

  @NonNull
  public final TextView todayDateText;

  public ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView nextDateIcon, @NonNull ImageView previousDateIcon,
      @NonNull LinearLayout dateLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView list, @NonNull TextView balanceText, @NonNull FontTextView dateText,
      @NonNull TextView emptyText, @NonNull FontTextView monthBalanceText,
      @NonNull FontTextView monthIncomeText, @NonNull FontTextView monthPayText,
      @NonNull TextView todayDateText) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.nextDateIcon = nextDateIcon;
    this.previousDateIcon = previousDateIcon;
    this.dateLayout = dateLayout;
    this.nestedScrollView = nestedScrollView;
    this.list = list;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.emptyText = emptyText;
    this.monthBalanceText = monthBalanceText;
    this.monthIncomeText = monthIncomeText;
    this.monthPayText = monthPayText;
    this.todayDateText = todayDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The order of lookups decides which ID is reported. For example, if rv_list and tv_balance
    // are both absent, the error names rv_list, because tv_balance is never reached. Every break
    // follows an assignment to id, so id is always set when it is read after the block.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_date_next;
      ImageView nextDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_date_previous;
      ImageView previousDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousDateIcon == null) {
        break missingId;
      }

      id = R.id.ll_date;
      // A LinearLayout found by ID below the root, so it is distinct from rootView, which is also
      // a LinearLayout.
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // The generic lookup is cast to FontTextView here; a plain TextView under tv_date would fail
      // this cast.
      FontTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_month_balance;
      FontTextView monthBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (monthBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_month_income;
      FontTextView monthIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (monthIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      FontTextView monthPayText = ViewBindings.findChildViewById(rootView, id);
      if (monthPayText == null) {
        break missingId;
      }

      id = R.id.tv_today_date;
      TextView todayDateText = ViewBindings.findChildViewById(rootView, id);
      if (todayDateText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the root of
      // activity_calendar to be a LinearLayout.
      return new ActivityCalendarBinding((LinearLayout) rootView, calendarLayout, calendarView,
          nextDateIcon, previousDateIcon, dateLayout, nestedScrollView, list, balanceText, dateText,
          emptyText, monthBalanceText, monthIncomeText, monthPayText, todayDateText);
    }
    // Converts the first missing ID to a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
