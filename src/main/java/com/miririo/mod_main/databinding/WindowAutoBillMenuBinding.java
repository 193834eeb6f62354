/*
 * Holds typed references to the views of the window_auto_bill_menu layout: a FrameLayout root plus
 * thirteen children, among them an EditText, two FrameLayouts, three ImageViews, a MagicIndicator,
 * a ViewPager2 and FontTextView and TextView children. Both inflate overloads inflate the layout
 * and pass the root to bind, which can also wrap a root built elsewhere. bind looks up all
 * thirteen children by id in a fixed order and throws NullPointerException naming the first absent
 * one. All references are final, so the wrapper never changes the views it points to.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the window_auto_bill_menu.xml layout file.
 */
public final class WindowAutoBillMenuBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final FrameLayout flMoney;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llMenuContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FontTextView tvMoney;

  @NonNull
  public final FontTextView tvMoneyHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the thirteen children and the root without checks; only bind verifies that each was
   * found, so direct callers must pass non-null views.
   */
  public WindowAutoBillMenuBinding(@NonNull FrameLayout rootView, @NonNull CardView cvItem,
      @NonNull EditText etRemark, @NonNull FrameLayout flIndicator, @NonNull FrameLayout flMoney,
      @NonNull ImageView ivCancel, @NonNull ImageView ivLogo, @NonNull ImageView ivSave,
      @NonNull LinearLayout llMenuContent, @NonNull MagicIndicator magicIndicator,
      @NonNull FontTextView tvMoney, @NonNull FontTextView tvMoneyHint, @NonNull TextView tvTime,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.etRemark = etRemark;
    this.flIndicator = flIndicator;
    this.flMoney = flMoney;
    this.ivCancel = ivCancel;
    this.ivLogo = ivLogo;
    this.ivSave = ivSave;
    this.llMenuContent = llMenuContent;
    this.magicIndicator = magicIndicator;
    this.tvMoney = tvMoney;
    this.tvMoneyHint = tvMoneyHint;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAutoBillMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAutoBillMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only yields layout params for the root; with a null
    // parent, as from the one-argument inflate, the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.window_auto_bill_menu, parent, false);
    // Requires a non-null parent when true. Attaching precedes bind, so a missing child throws
    // after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at construction throws ClassCastException. A child
   * found under an id but of another class, such as a plain TextView under tv_money, fails at its
   * typed assignment.
   */
  @NonNull
  public static WindowAutoBillMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Ids are tried from cv_item to view_pager; each step stores its id first, so a failed lookup
    // leaves that id for the message. E.g. with et_remark absent, the error names et_remark and
    // the remaining eleven are never looked up.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.fl_money;
      FrameLayout flMoney = ViewBindings.findChildViewById(rootView, id);
      if (flMoney == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_menu_content;
      LinearLayout llMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContent == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_money;
      FontTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      FontTextView tvMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast only here.
      return new WindowAutoBillMenuBinding((FrameLayout) rootView, cvItem, etRemark, flIndicator,
          flMoney, ivCancel, ivLogo, ivSave, llMenuContent, magicIndicator, tvMoney, tvMoneyHint,
          tvTime, viewPager);
    }
    // getResourceName maps the int id to a full resource name, e.g. one ending in id/view_pager
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
