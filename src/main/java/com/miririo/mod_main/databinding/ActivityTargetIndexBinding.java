/*
 * Binds the target index layout's LinearLayout root to 23 typed child references: a FrameLayout,
 * seven ImageViews, three LinearLayouts, a RoundedProgressBar, a RecyclerView, a NestedScrollView,
 * eight text views and a plain View. Both inflate overloads funnel into bind, which resolves every
 * child by ID in field order and throws on the first absent one. As a result, any returned
 * instance has all 24 fields set. Unlike the splash and user info bindings, the root is not
 * exposed under a second name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.chart.RoundedProgressBar;

public final class ActivityTargetIndexBinding implements ViewBinding {
  /**
   * This is the tree's root and what getRoot returns; every other field is found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivDoingEmpty;

  @NonNull
  public final ImageView ivQiandai;

  @NonNull
  public final ImageView ivQiandaiDone;

  @NonNull
  public final ImageView ivSaveMoney;

  @NonNull
  public final ImageView ivTakeMoney;

  @NonNull
  public final ImageView ivTargetNotify;

  @NonNull
  public final ImageView ivWithdrawMoney;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llSetTarget;

  @NonNull
  public final LinearLayout llTargetDoing;

  /**
   * Typed as the module's own RoundedProgressBar, so the layout must declare that class under
   * R.id.progress_bar or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FontTextView tvAdd;

  @NonNull
  public final TextView tvHasSave;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTargetCurrentMoney;

  @NonNull
  public final FontTextView tvTargetDay;

  @NonNull
  public final FontTextView tvTargetMoney;

  @NonNull
  public final TextView tvTargetNeedMoney;

  /**
   * Typed only as View, so any view class under R.id.view_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Parameter order matches the field declarations and the argument list in bind; swapping two
   * same-typed arguments such as tvTargetDay and tvTargetMoney would still compile but bind the
   * wrong views.
   */
  public ActivityTargetIndexBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull ImageView ivDoingEmpty, @NonNull ImageView ivQiandai,
      @NonNull ImageView ivQiandaiDone, @NonNull ImageView ivSaveMoney,
      @NonNull ImageView ivTakeMoney, @NonNull ImageView ivTargetNotify,
      @NonNull ImageView ivWithdrawMoney, @NonNull LinearLayout llClick,
      @NonNull LinearLayout llSetTarget, @NonNull LinearLayout llTargetDoing,
      @NonNull RoundedProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull FontTextView tvAdd,
      @NonNull TextView tvHasSave, @NonNull TextView tvNeed, @NonNull TextView tvStartTime,
      @NonNull TextView tvTargetCurrentMoney, @NonNull FontTextView tvTargetDay,
      @NonNull FontTextView tvTargetMoney, @NonNull TextView tvTargetNeedMoney,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.ivDoingEmpty = ivDoingEmpty;
    this.ivQiandai = ivQiandai;
    this.ivQiandaiDone = ivQiandaiDone;
    this.ivSaveMoney = ivSaveMoney;
    this.ivTakeMoney = ivTakeMoney;
    this.ivTargetNotify = ivTargetNotify;
    this.ivWithdrawMoney = ivWithdrawMoney;
    this.llClick = llClick;
    this.llSetTarget = llSetTarget;
    this.llTargetDoing = llTargetDoing;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvHasSave = tvHasSave;
    this.tvNeed = tvNeed;
    this.tvStartTime = tvStartTime;
    this.tvTargetCurrentMoney = tvTargetCurrentMoney;
    this.tvTargetDay = tvTargetDay;
    this.tvTargetMoney = tvTargetMoney;
    this.tvTargetNeedMoney = tvTargetNeedMoney;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the parent only shapes layout params; addView then attaches,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_target_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetIndexBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be named in
    // the exception.
    int id;
    missingId: {
      // Lookups run in field-declaration order; the first null breaks out, so no later ID is
      // searched.
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_doing_empty;
      ImageView ivDoingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivDoingEmpty == null) {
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

      id = R.id.iv_save_money;
      ImageView ivSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveMoney == null) {
        break missingId;
      }

      id = R.id.iv_take_money;
      ImageView ivTakeMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeMoney == null) {
        break missingId;
      }

      id = R.id.iv_target_notify;
      ImageView ivTargetNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetNotify == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_money;
      ImageView ivWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_set_target;
      LinearLayout llSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (llSetTarget == null) {
        break missingId;
      }

      id = R.id.ll_target_doing;
      LinearLayout llTargetDoing = ViewBindings.findChildViewById(rootView, id);
      if (llTargetDoing == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic result is cast to RoundedProgressBar on assignment; a null passes the cast and
      // reaches the check, but a view of another class throws ClassCastException here.
      RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      FontTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_has_save;
      TextView tvHasSave = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSave == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      // tvStartTime and scrollView use camel-case IDs while the rest use underscores; each field
      // maps to exactly the R.id entry named here, so an ID renamed in the layout must be renamed
      // here too.
      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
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

      id = R.id.tv_target_money;
      FontTextView tvTargetMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMoney == null) {
        break missingId;
      }

      id = R.id.tv_target_need_money;
      TextView tvTargetNeedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNeedMoney == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Last lookup; the binding is built only after all 23 succeed. For example, with rv_list
      // missing the method throws naming rv_list and never searches scrollView through
      // view_bottom.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ActivityTargetIndexBinding((LinearLayout) rootView, flEmpty, ivDoingEmpty,
          ivQiandai, ivQiandaiDone, ivSaveMoney, ivTakeMoney, ivTargetNotify, ivWithdrawMoney,
          llClick, llSetTarget, llTargetDoing, progressBar, rvList, scrollView, tvAdd, tvHasSave,
          tvNeed, tvStartTime, tvTargetCurrentMoney, tvTargetDay, tvTargetMoney, tvTargetNeedMoney,
          viewBottom);
    }
    // getResourceName resolves id to its full resource name for the message and throws
    // Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code guarding against a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
