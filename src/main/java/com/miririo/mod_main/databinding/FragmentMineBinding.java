/*
 * Gives typed access to the fragment_mine layout, whose root is a SmartRefreshLayout. inflate
 * creates the layout and passes the root to bind, which looks up seventeen required children in a
 * fixed order and passes them to the constructor. refreshLayout is the one field that is not
 * looked up: bind takes it from the root itself, so rootView and refreshLayout are the same
 * object. bind returns a binding only when every lookup succeeds. Otherwise it throws with the
 * name of the first id it could not find.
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

import com.miririo.mod_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flActivity;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flAutoBill;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final FrameLayout flCategory;

  @NonNull
  public final FrameLayout flInputBill;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivVipOpen;

  @NonNull
  public final LinearLayout llAddGroup;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * bind sets this from the cast root, so it points to the same view as rootView, and either field
   * reaches the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoRead;

  /**
   * Stores each argument unchanged. When called from bind, the rootView and refreshLayout
   * arguments are the same object.
   */
  public FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flActivity, @NonNull FrameLayout flAd, @NonNull FrameLayout flAutoBill,
      @NonNull FrameLayout flAvatar, @NonNull FrameLayout flBannerAd, @NonNull FrameLayout flCategory,
      @NonNull FrameLayout flInputBill, @NonNull ImageView ivAvatar, @NonNull ImageView ivVipLogo,
      @NonNull ImageView ivVipOpen, @NonNull LinearLayout llAddGroup,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llSetting,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNickname,
      @NonNull TextView tvNoRead) {
    this.rootView = rootView;
    this.flActivity = flActivity;
    this.flAd = flAd;
    this.flAutoBill = flAutoBill;
    this.flAvatar = flAvatar;
    this.flBannerAd = flBannerAd;
    this.flCategory = flCategory;
    this.flInputBill = flInputBill;
    this.ivAvatar = ivAvatar;
    this.ivVipLogo = ivVipLogo;
    this.ivVipOpen = ivVipOpen;
    this.llAddGroup = llAddGroup;
    this.llFeedback = llFeedback;
    this.llInvite = llInvite;
    this.llMessage = llMessage;
    this.llSetting = llSetting;
    this.refreshLayout = refreshLayout;
    this.tvNickname = tvNickname;
    this.tvNoRead = tvNoRead;
  }

  /**
   * Returns the SmartRefreshLayout root that inflate passed to bind.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true, the root is
   * added with parent.addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call with id
    // still set to the id that was not found.
    missingId: {
      // The lookup order decides which id is reported. For example, if both fl_ad and tv_nickname
      // are absent, id equals R.id.fl_ad at the break.
      id = R.id.fl_activity;
      FrameLayout flActivity = ViewBindings.findChildViewById(rootView, id);
      if (flActivity == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_auto_bill;
      FrameLayout flAutoBill = ViewBindings.findChildViewById(rootView, id);
      if (flAutoBill == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.fl_category;
      FrameLayout flCategory = ViewBindings.findChildViewById(rootView, id);
      if (flCategory == null) {
        break missingId;
      }

      id = R.id.fl_input_bill;
      FrameLayout flInputBill = ViewBindings.findChildViewById(rootView, id);
      if (flInputBill == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip_open;
      ImageView ivVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivVipOpen == null) {
        break missingId;
      }

      id = R.id.ll_add_group;
      LinearLayout llAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAddGroup == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // There is no missing check here because the root always exists. If the layout's root is
      // some other class, this cast throws a ClassCastException, and then tv_nickname and
      // tv_no_read are never checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_read;
      TextView tvNoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRead == null) {
        break missingId;
      }

      // This line is reached after all seventeen lookups succeed. The root is cast again for the
      // rootView argument and is the same object as refreshLayout.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, flActivity, flAd, flAutoBill,
          flAvatar, flBannerAd, flCategory, flInputBill, ivAvatar, ivVipLogo, ivVipOpen, llAddGroup,
          llFeedback, llInvite, llMessage, llSetting, refreshLayout, tvNickname, tvNoRead);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
