/*
 * Binds the views of the fragment_home layout to typed, final fields so callers reach each widget
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new tree to bind, or passes an already inflated tree straight to bind.
 * bind resolves each required child by resource ID in a fixed order and builds the binding only if
 * all are found. Otherwise it throws, naming the first ID that was absent. The root is a
 * SmartRefreshLayout and is exposed twice, as rootView and refreshLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds one reference per bound view. Each field is final and set once by the constructor, so a
 * binding always reflects the tree it was built from, and a newly inflated tree needs a new
 * binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. It is the same object as
   * refreshLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flAutoBill;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final FrameLayout flTargetDoing;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivActivityClose;

  @NonNull
  public final ImageView ivBkSwitch;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivQiandai;

  @NonNull
  public final ImageView ivQiandaiDone;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTargetSetting;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llTargetDoing;

  @NonNull
  public final LinearLayout llTargetDone;

  @NonNull
  public final LinearLayout llTargetSetting;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Not found by an ID lookup. bind supplies the root view itself here, so changes made through
   * this field and through rootView act on one widget.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as the base module's FontTextView. bind's lookup casts the found view to this type, so
   * the layout entry must be that class or a subclass.
   */
  @NonNull
  public final FontTextView tvBalanceMonth;

  @NonNull
  public final TextView tvBillStatistics;

  @NonNull
  public final TextView tvBookManager;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCopyBill;

  @NonNull
  public final TextView tvDesktop;

  @NonNull
  public final FontTextView tvIncomeMonth;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final FontTextView tvMonth;

  @NonNull
  public final FontTextView tvPayMonth;

  @NonNull
  public final TextView tvTargetCurrentMoney;

  @NonNull
  public final FontTextView tvTargetDay;

  @NonNull
  public final FontTextView tvTargetDoingDone;

  @NonNull
  public final FontTextView tvTargetDone;

  @NonNull
  public final FontTextView tvTargetMoney;

  @NonNull
  public final TextView tvTargetMore;

  @NonNull
  public final TextView tvTargetMore1;

  @NonNull
  public final TextView tvTargetMore2;

  @NonNull
  public final TextView tvTargetPerMoney;

  @NonNull
  public final FontTextView tvTargetSaveMoney;

  @NonNull
  public final FontTextView tvTargetSetting;

  @NonNull
  public final FontTextView tvYear;

  @NonNull
  public final ViewPager2 vpMonthBills;

  /**
   * Only stores the given references, with no null or type checks. bind is the path that ensures
   * each argument was actually found, so a direct caller must itself supply views from one
   * consistent tree.
   */
  public FragmentHomeBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout flAutoBill, @NonNull FrameLayout flCalendar,
      @NonNull FrameLayout flTargetDoing, @NonNull ImageView ivActivity,
      @NonNull ImageView ivActivityClose, @NonNull ImageView ivBkSwitch, @NonNull ImageView ivNew,
      @NonNull ImageView ivQiandai, @NonNull ImageView ivQiandaiDone, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTargetSetting, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llMonth, @NonNull LinearLayout llTargetDoing,
      @NonNull LinearLayout llTargetDone, @NonNull LinearLayout llTargetSetting,
      @NonNull NestedScrollView nsvContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FontTextView tvBalanceMonth, @NonNull TextView tvBillStatistics,
      @NonNull TextView tvBookManager, @NonNull TextView tvBookName, @NonNull TextView tvCalendar,
      @NonNull TextView tvCopyBill, @NonNull TextView tvDesktop, @NonNull FontTextView tvIncomeMonth,
      @NonNull TextView tvLoginTips, @NonNull FontTextView tvMonth,
      @NonNull FontTextView tvPayMonth, @NonNull TextView tvTargetCurrentMoney,
      @NonNull FontTextView tvTargetDay, @NonNull FontTextView tvTargetDoingDone,
      @NonNull FontTextView tvTargetDone, @NonNull FontTextView tvTargetMoney,
      @NonNull TextView tvTargetMore, @NonNull TextView tvTargetMore1,
      @NonNull TextView tvTargetMore2, @NonNull TextView tvTargetPerMoney,
      @NonNull FontTextView tvTargetSaveMoney, @NonNull FontTextView tvTargetSetting,
      @NonNull FontTextView tvYear, @NonNull ViewPager2 vpMonthBills) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.coordinator = coordinator;
    this.flAutoBill = flAutoBill;
    this.flCalendar = flCalendar;
    this.flTargetDoing = flTargetDoing;
    this.ivActivity = ivActivity;
    this.ivActivityClose = ivActivityClose;
    this.ivBkSwitch = ivBkSwitch;
    this.ivNew = ivNew;
    this.ivQiandai = ivQiandai;
    this.ivQiandaiDone = ivQiandaiDone;
    this.ivSearch = ivSearch;
    this.ivTargetSetting = ivTargetSetting;
    this.llActivity = llActivity;
    this.llMonth = llMonth;
    this.llTargetDoing = llTargetDoing;
    this.llTargetDone = llTargetDone;
    this.llTargetSetting = llTargetSetting;
    this.nsvContent = nsvContent;
    this.refreshLayout = refreshLayout;
    this.tvBalanceMonth = tvBalanceMonth;
    this.tvBillStatistics = tvBillStatistics;
    this.tvBookManager = tvBookManager;
    this.tvBookName = tvBookName;
    this.tvCalendar = tvCalendar;
    this.tvCopyBill = tvCopyBill;
    this.tvDesktop = tvDesktop;
    this.tvIncomeMonth = tvIncomeMonth;
    this.tvLoginTips = tvLoginTips;
    this.tvMonth = tvMonth;
    this.tvPayMonth = tvPayMonth;
    this.tvTargetCurrentMoney = tvTargetCurrentMoney;
    this.tvTargetDay = tvTargetDay;
    this.tvTargetDoingDone = tvTargetDoingDone;
    this.tvTargetDone = tvTargetDone;
    this.tvTargetMoney = tvTargetMoney;
    this.tvTargetMore = tvTargetMore;
    this.tvTargetMore1 = tvTargetMore1;
    this.tvTargetMore2 = tvTargetMore2;
    this.tvTargetPerMoney = tvTargetPerMoney;
    this.tvTargetSaveMoney = tvTargetSaveMoney;
    this.tvTargetSetting = tvTargetSetting;
    this.tvYear = tvYear;
    this.vpMonthBills = vpMonthBills;
  }

  /**
   * Returns the narrower SmartRefreshLayout type instead of View, which the ViewBinding contract
   * allows through a covariant override, so callers need no cast to use it as that layout.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Inflating with a null parent means the layout params declared
   * on the root element are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent. Passing parent still lets the inflater build layout params that suit
    // that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same ID checks whether or not the view was attached. A tree missing a required
    // view fails here, and if attaching was requested it has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, such as one a fragment already owns. Each lookup
   * is followed by a null check that leaves the labelled block, so the first absent view stops the
   * scan and later ones are never searched.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before every search so that, after a
    // break, it names exactly the view that was missing.
    int id;
    // The labelled block is the single exit for every failure. Its normal end is never reached
    // because it finishes with a return, so only a break leads to the code after it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants and returns null when the ID is absent
      // or the root is not a ViewGroup. Assigning the result to the declared type casts it, so a
      // view of the wrong class raises ClassCastException rather than the missing-ID error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      // Example: if appbar is present but banner is absent, the scan breaks here with id equal to
      // R.id.banner. The exception message then names banner's resource, and none of the later
      // lookups run.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_auto_bill;
      FrameLayout flAutoBill = ViewBindings.findChildViewById(rootView, id);
      if (flAutoBill == null) {
        break missingId;
      }

      id = R.id.flCalendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.fl_target_doing;
      FrameLayout flTargetDoing = ViewBindings.findChildViewById(rootView, id);
      if (flTargetDoing == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_activity_close;
      ImageView ivActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityClose == null) {
        break missingId;
      }

      id = R.id.ivBkSwitch;
      ImageView ivBkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBkSwitch == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_qiandai;
      ImageView ivQiandai = ViewBindings.findChildViewById(rootView, id);
      if (ivQiandai == null) {
        break missingId;
      }

      id = R.id.iv_qiandai_done;
      ImageView ivQiandaiDone = ViewBindings.findChildViewById(rootView, id);
      if (ivQiandaiDone == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_target_setting;
      ImageView ivTargetSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetSetting == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_target_doing;
      LinearLayout llTargetDoing = ViewBindings.findChildViewById(rootView, id);
      if (llTargetDoing == null) {
        break missingId;
      }

      id = R.id.ll_target_done;
      LinearLayout llTargetDone = ViewBindings.findChildViewById(rootView, id);
      if (llTargetDone == null) {
        break missingId;
      }

      id = R.id.ll_target_setting;
      LinearLayout llTargetSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTargetSetting == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by a cast rather than found by ID. A
      // root of any other type throws ClassCastException here, before the remaining lookups.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The lookups resume after the root cast, in the same order as the constructor's parameters.
      id = R.id.tv_balance_month;
      FontTextView tvBalanceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMonth == null) {
        break missingId;
      }

      id = R.id.tv_bill_statistics;
      TextView tvBillStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvBillStatistics == null) {
        break missingId;
      }

      id = R.id.tv_book_manager;
      TextView tvBookManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBookManager == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_copy_bill;
      TextView tvCopyBill = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyBill == null) {
        break missingId;
      }

      id = R.id.tv_desktop;
      TextView tvDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktop == null) {
        break missingId;
      }

      id = R.id.tv_income_month;
      FontTextView tvIncomeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeMonth == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_month;
      FontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_pay_month;
      FontTextView tvPayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMonth == null) {
        break missingId;
      }

      id = R.id.tv_target_current_money;
      TextView tvTargetCurrentMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCurrentMoney == null) {
        break missingId;
      }

      id = R.id.tv_target_day;
      FontTextView tvTargetDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDay == null) {
        break missingId;
      }

      id = R.id.tv_target_doing_done;
      FontTextView tvTargetDoingDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDoingDone == null) {
        break missingId;
      }

      id = R.id.tv_target_done;
      FontTextView tvTargetDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDone == null) {
        break missingId;
      }

      id = R.id.tv_target_money;
      FontTextView tvTargetMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMoney == null) {
        break missingId;
      }

      id = R.id.tv_target_more;
      TextView tvTargetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMore == null) {
        break missingId;
      }

      id = R.id.tv_target_more_1;
      TextView tvTargetMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMore1 == null) {
        break missingId;
      }

      id = R.id.tv_target_more_2;
      TextView tvTargetMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMore2 == null) {
        break missingId;
      }

      id = R.id.tv_target_per_money;
      TextView tvTargetPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPerMoney == null) {
        break missingId;
      }

      id = R.id.tv_target_save_money;
      FontTextView tvTargetSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_target_setting;
      FontTextView tvTargetSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSetting == null) {
        break missingId;
      }

      id = R.id.tv_year;
      FontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // This is the last required view. Only when it too is present does control reach the
      // constructor call.
      id = R.id.vp_month_bills;
      ViewPager2 vpMonthBills = ViewBindings.findChildViewById(rootView, id);
      if (vpMonthBills == null) {
        break missingId;
      }

      // Casts the root again for the first parameter. refreshLayout, passed further on, is the
      // same reference, so both fields end up pointing at one widget.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, appbar, banner, coordinator,
          flAutoBill, flCalendar, flTargetDoing, ivActivity, ivActivityClose, ivBkSwitch, ivNew,
          ivQiandai, ivQiandaiDone, ivSearch, ivTargetSetting, llActivity, llMonth, llTargetDoing,
          llTargetDone, llTargetSetting, nsvContent, refreshLayout, tvBalanceMonth,
          tvBillStatistics, tvBookManager, tvBookName, tvCalendar, tvCopyBill, tvDesktop,
          tvIncomeMonth, tvLoginTips, tvMonth, tvPayMonth, tvTargetCurrentMoney, tvTargetDay,
          tvTargetDoingDone, tvTargetDone, tvTargetMoney, tvTargetMore, tvTargetMore1,
          tvTargetMore2, tvTargetPerMoney, tvTargetSaveMoney, tvTargetSetting, tvYear,
          vpMonthBills);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message identifies the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, because every field is declared non-null and a partial
    // binding is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
