package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.mod_vip.R;

/**
 * Binding for activity_vip_center (FrameLayout root), with the views VipCenterActivity uses.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final FrameLayout flZfbPay;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPaywayWx;

  @NonNull
  public final ImageView ivPaywayZfb;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipRenewRight;

  @NonNull
  public final LinearLayout llVipPrice;

  @NonNull
  public final RecyclerView rvOpenRecord;

  @NonNull
  public final RecyclerView rvVipPackage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSelectedMoney;

  @NonNull
  public final TextView tvVipExpiresTime;

  @NonNull
  public final TextView tvVipProtocol;

  @NonNull
  public final TextView tvVipRightTitle;

  @NonNull
  public final View viewShadow;

  public ActivityVipCenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBottom, @NonNull FrameLayout flConfirm, @NonNull FrameLayout flWxPay, @NonNull FrameLayout flZfbPay, @NonNull ImageView ivAvatar, @NonNull ImageView ivPaywayWx, @NonNull ImageView ivPaywayZfb, @NonNull ImageView ivRight, @NonNull ImageView ivVip, @NonNull ImageView ivVipRenewRight, @NonNull LinearLayout llVipPrice, @NonNull RecyclerView rvOpenRecord, @NonNull RecyclerView rvVipPackage, @NonNull TextView tvName, @NonNull TextView tvPay, @NonNull TextView tvSelectedMoney, @NonNull TextView tvVipExpiresTime, @NonNull TextView tvVipProtocol, @NonNull TextView tvVipRightTitle, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flConfirm = flConfirm;
    this.flWxPay = flWxPay;
    this.flZfbPay = flZfbPay;
    this.ivAvatar = ivAvatar;
    this.ivPaywayWx = ivPaywayWx;
    this.ivPaywayZfb = ivPaywayZfb;
    this.ivRight = ivRight;
    this.ivVip = ivVip;
    this.ivVipRenewRight = ivVipRenewRight;
    this.llVipPrice = llVipPrice;
    this.rvOpenRecord = rvOpenRecord;
    this.rvVipPackage = rvVipPackage;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvSelectedMoney = tvSelectedMoney;
    this.tvVipExpiresTime = tvVipExpiresTime;
    this.tvVipProtocol = tvVipProtocol;
    this.tvVipRightTitle = tvVipRightTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.fl_wx_pay;
      FrameLayout flWxPay = ViewBindings.findChildViewById(rootView, id);
      if (flWxPay == null) {
        break missingId;
      }

      id = R.id.fl_zfb_pay;
      FrameLayout flZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (flZfbPay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_payway_wx;
      ImageView ivPaywayWx = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayWx == null) {
        break missingId;
      }

      id = R.id.iv_payway_zfb;
      ImageView ivPaywayZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayZfb == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_renew_right;
      ImageView ivVipRenewRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRenewRight == null) {
        break missingId;
      }

      id = R.id.ll_vip_price;
      LinearLayout llVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVipPrice == null) {
        break missingId;
      }

      id = R.id.rv_open_record;
      RecyclerView rvOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenRecord == null) {
        break missingId;
      }

      id = R.id.rv_vip_package;
      RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPackage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_selected_money;
      TextView tvSelectedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMoney == null) {
        break missingId;
      }

      id = R.id.tv_vip_expires_time;
      TextView tvVipExpiresTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiresTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      id = R.id.tv_vip_right_title;
      TextView tvVipRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ActivityVipCenterBinding((FrameLayout) rootView, flBottom, flConfirm, flWxPay, flZfbPay, ivAvatar, ivPaywayWx, ivPaywayZfb, ivRight, ivVip, ivVipRenewRight, llVipPrice, rvOpenRecord, rvVipPackage, tvName, tvPay, tvSelectedMoney, tvVipExpiresTime, tvVipProtocol, tvVipRightTitle, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
