/*
 * Gives typed access to the child views of the fragment_statistics_detail layout, so callers reach
 * each chart, list and text view through a final field instead of repeated lookups. Both inflate
 * overloads end in bind, which finds every child by id in a fixed order. bind then either builds
 * the binding from all of them or throws, naming the first id it could not find. The layout's top
 * view must be a LinearLayout, because bind casts the root to that type. An instance holds nothing
 * but the references set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.chart.ChartCircleTabLayout;
import com.miririo.mod_main.widget.chart.ChartTabLayout;
import com.miririo.mod_main.widget.chart.ScrollableBarChartView;

/**
 * Every field below points into rootView's hierarchy and is set only by the constructor, so a
 * binding stays tied to the one inflated layout it was built from.
 */
public final class FragmentStatisticsDetailBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind casts the root it is given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollableBarChartView barChartView;

  @NonNull
  public final ChartTabLayout chartTab;

  @NonNull
  public final ImageView ivChartLine;

  @NonNull
  public final ImageView ivDateNext;

  @NonNull
  public final ImageView ivDatePrevious;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDiyData;

  @NonNull
  public final PieChart picChart;

  @NonNull
  public final ChartCircleTabLayout picChartTab;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvDayList;

  @NonNull
  public final TextView tvBalanceLastMonthTitle;

  @NonNull
  public final TextView tvBalanceMonthTitle;

  @NonNull
  public final TextView tvCurrentMonthBalance;

  @NonNull
  public final FontTextView tvDailyIncome;

  @NonNull
  public final TextView tvDailyIncomeTitle;

  @NonNull
  public final FontTextView tvDailyPay;

  @NonNull
  public final TextView tvDailyPayTitle;

  @NonNull
  public final FontTextView tvDate;

  @NonNull
  public final FontTextView tvDiyEndDate;

  @NonNull
  public final FontTextView tvDiyStartDate;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLastMonthBalance;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReports;

  /**
   * Kept as a plain View, so any view class placed under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewIncomeProgress;

  @NonNull
  public final TextView viewIncomeProgressTitle;

  @NonNull
  public final View viewPayProgress;

  @NonNull
  public final TextView viewPayProgressTitle;

  public FragmentStatisticsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollableBarChartView barChartView, @NonNull ChartTabLayout chartTab,
      @NonNull ImageView ivChartLine, @NonNull ImageView ivDateNext,
      @NonNull ImageView ivDatePrevious, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDiyData, @NonNull PieChart picChart,
      @NonNull ChartCircleTabLayout picChartTab, @NonNull RecyclerView rvCategoryList,
      @NonNull RecyclerView rvDayList, @NonNull TextView tvBalanceLastMonthTitle,
      @NonNull TextView tvBalanceMonthTitle, @NonNull TextView tvCurrentMonthBalance,
      @NonNull FontTextView tvDailyIncome, @NonNull TextView tvDailyIncomeTitle,
      @NonNull FontTextView tvDailyPay, @NonNull TextView tvDailyPayTitle,
      @NonNull FontTextView tvDate, @NonNull FontTextView tvDiyEndDate,
      @NonNull FontTextView tvDiyStartDate, @NonNull TextView tvIncome,
      @NonNull TextView tvLastMonthBalance, @NonNull TextView tvPay, @NonNull TextView tvReports,
      @NonNull View viewIncomeProgress, @NonNull TextView viewIncomeProgressTitle,
      @NonNull View viewPayProgress, @NonNull TextView viewPayProgressTitle) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.chartTab = chartTab;
    this.ivChartLine = ivChartLine;
    this.ivDateNext = ivDateNext;
    this.ivDatePrevious = ivDatePrevious;
    this.llDate = llDate;
    this.llDiyData = llDiyData;
    this.picChart = picChart;
    this.picChartTab = picChartTab;
    this.rvCategoryList = rvCategoryList;
    this.rvDayList = rvDayList;
    this.tvBalanceLastMonthTitle = tvBalanceLastMonthTitle;
    this.tvBalanceMonthTitle = tvBalanceMonthTitle;
    this.tvCurrentMonthBalance = tvCurrentMonthBalance;
    this.tvDailyIncome = tvDailyIncome;
    this.tvDailyIncomeTitle = tvDailyIncomeTitle;
    this.tvDailyPay = tvDailyPay;
    this.tvDailyPayTitle = tvDailyPayTitle;
    this.tvDate = tvDate;
    this.tvDiyEndDate = tvDiyEndDate;
    this.tvDiyStartDate = tvDiyStartDate;
    this.tvIncome = tvIncome;
    this.tvLastMonthBalance = tvLastMonthBalance;
    this.tvPay = tvPay;
    this.tvReports = tvReports;
    this.viewIncomeProgress = viewIncomeProgress;
    this.viewIncomeProgressTitle = viewIncomeProgressTitle;
    this.viewPayProgress = viewPayProgress;
    this.viewPayProgressTitle = viewPayProgressTitle;
  }

  /**
   * Returns the same view held in rootView, which is the view inflate adds to the parent when
   * asked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes are not resolved against any
   * container, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params for that container.
   * Attachment is done here instead, which keeps root equal to the layout's own top view and not
   * the parent, as bind needs.
   */
  @NonNull
  public static FragmentStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics_detail, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already
    // joined the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, for example a root inflated elsewhere. It
   * looks up 29 children, each by its own id, in declaration order.
   */
  @NonNull
  public static FragmentStatisticsDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the lookup that
    // failed. For example, if chart_tab is absent, id equals R.id.chart_tab, and the barChartView
    // found just before is discarded.
    missingId: {
      id = R.id.barChartView;
      // The generic result is cast to the local's type on assignment, so a view of a different
      // class under this id throws ClassCastException instead of breaking out to the missing-view
      // error.
      ScrollableBarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.chart_tab;
      ChartTabLayout chartTab = ViewBindings.findChildViewById(rootView, id);
      if (chartTab == null) {
        break missingId;
      }

      id = R.id.iv_chart_line;
      ImageView ivChartLine = ViewBindings.findChildViewById(rootView, id);
      if (ivChartLine == null) {
        break missingId;
      }

      id = R.id.iv_date_next;
      ImageView ivDateNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDateNext == null) {
        break missingId;
      }

      id = R.id.iv_date_previous;
      ImageView ivDatePrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivDatePrevious == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_diy_data;
      LinearLayout llDiyData = ViewBindings.findChildViewById(rootView, id);
      if (llDiyData == null) {
        break missingId;
      }

      id = R.id.pic_chart;
      // Typed as the charting library's PieChart, so the layout must place that class, or a
      // subclass of it, under pic_chart.
      PieChart picChart = ViewBindings.findChildViewById(rootView, id);
      if (picChart == null) {
        break missingId;
      }

      id = R.id.pic_chart_tab;
      ChartCircleTabLayout picChartTab = ViewBindings.findChildViewById(rootView, id);
      if (picChartTab == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rv_day_list;
      RecyclerView rvDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvDayList == null) {
        break missingId;
      }

      id = R.id.tv_balance_last_month_title;
      TextView tvBalanceLastMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLastMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_month_title;
      TextView tvBalanceMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_month_balance;
      TextView tvCurrentMonthBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthBalance == null) {
        break missingId;
      }

      id = R.id.tv_daily_income;
      FontTextView tvDailyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyIncome == null) {
        break missingId;
      }

      id = R.id.tv_daily_income_title;
      TextView tvDailyIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_pay;
      FontTextView tvDailyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPay == null) {
        break missingId;
      }

      id = R.id.tv_daily_pay_title;
      TextView tvDailyPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      FontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diy_end_date;
      FontTextView tvDiyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiyEndDate == null) {
        break missingId;
      }

      id = R.id.tv_diy_start_date;
      FontTextView tvDiyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiyStartDate == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_last_month_balance;
      TextView tvLastMonthBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_reports;
      TextView tvReports = ViewBindings.findChildViewById(rootView, id);
      if (tvReports == null) {
        break missingId;
      }

      id = R.id.view_income_progress;
      // Any view type passes here; only a missing id breaks out.
      View viewIncomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewIncomeProgress == null) {
        break missingId;
      }

      id = R.id.view_income_progress_title;
      TextView viewIncomeProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewIncomeProgressTitle == null) {
        break missingId;
      }

      id = R.id.view_pay_progress;
      View viewPayProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewPayProgress == null) {
        break missingId;
      }

      id = R.id.view_pay_progress_title;
      TextView viewPayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPayProgressTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view. The cast then throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentStatisticsDetailBinding((LinearLayout) rootView, barChartView, chartTab,
          ivChartLine, ivDateNext, ivDatePrevious, llDate, llDiyData, picChart, picChartTab,
          rvCategoryList, rvDayList, tvBalanceLastMonthTitle, tvBalanceMonthTitle,
          tvCurrentMonthBalance, tvDailyIncome, tvDailyIncomeTitle, tvDailyPay, tvDailyPayTitle,
          tvDate, tvDiyEndDate, tvDiyStartDate, tvIncome, tvLastMonthBalance, tvPay, tvReports,
          viewIncomeProgress, viewIncomeProgressTitle, viewPayProgress, viewPayProgressTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
