/*
 * Binds the views of the activity_vip_level layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when all of
 * them are found; otherwise it throws, naming the first id that was absent. The root must be a
 * FrameLayout, and that same root object is stored twice, as rootView and as levelRoot. Instances
 * cannot be changed once built, since every field is final.
 */
package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.norteria.mod_vip.R;
import com.youth.banner.Banner;

/**
 * Holds one reference per required view, each assigned once in the constructor; bind only
 * constructs it after every lookup has returned a view.
 */
public final class ActivityVipLevelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout flLevelCard;

  @NonNull
  public final FrameLayout flLevelScore;

  @NonNull
  public final FrameLayout flNextDis;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevelCard;

  @NonNull
  public final ImageView ivLevelLogo;

  @NonNull
  public final ImageView ivLevelProgressEnd;

  @NonNull
  public final ImageView ivPayConfirmTag;

  @NonNull
  public final ImageView ivRight;

  /**
   * Refers to the same FrameLayout as rootView, because bind passes the cast root for both
   * arguments; no separate child is looked up for it.
   */
  @NonNull
  public final FrameLayout levelRoot;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelScore;

  @NonNull
  public final TextView tvNexVDis;

  @NonNull
  public final FontTextView tvPayConfirm;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvVipExpiresTime;

  /**
   * levelRoot is the third parameter, right after bannerView, even though the fields declare it
   * later, so callers must follow this parameter order rather than the field order.
   */
  public ActivityVipLevelBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerView,
      @NonNull FrameLayout levelRoot, @NonNull FrameLayout flLevelCard,
      @NonNull FrameLayout flLevelScore,
      @NonNull FrameLayout flNextDis, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivLevelCard, @NonNull ImageView ivLevelLogo,
      @NonNull ImageView ivLevelProgressEnd, @NonNull ImageView ivPayConfirmTag,
      @NonNull ImageView ivRight, @NonNull RecyclerView rvLevel,
      @NonNull RecyclerView rvTask, @NonNull SeekBar seekBar, @NonNull TextView tvCurrentScore,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelScore, @NonNull TextView tvNexVDis,
      @NonNull FontTextView tvPayConfirm, @NonNull TextView tvRule,
      @NonNull TextView tvVipExpiresTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.flLevelCard = flLevelCard;
    this.flLevelScore = flLevelScore;
    this.flNextDis = flNextDis;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLevelCard = ivLevelCard;
    this.ivLevelLogo = ivLevelLogo;
    this.ivLevelProgressEnd = ivLevelProgressEnd;
    this.ivPayConfirmTag = ivPayConfirmTag;
    this.ivRight = ivRight;
    this.levelRoot = levelRoot;
    this.rvLevel = rvLevel;
    this.rvTask = rvTask;
    this.seekBar = seekBar;
    this.tvCurrentScore = tvCurrentScore;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelScore = tvLevelScore;
    this.tvNexVDis = tvNexVDis;
    this.tvPayConfirm = tvPayConfirm;
    this.tvRule = tvRule;
    this.tvVipExpiresTime = tvVipExpiresTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no ViewGroup to generate the root's layout params from,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so parent only supplies layout params here. Attaching
    // happens in the next step, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order and returns a binding only when all of them
   * exist. A root that is not a FrameLayout fails with a ClassCastException as soon as the banner
   * has been found.
   */
  @NonNull
  public static ActivityVipLevelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. If
    // banner through iv_back are present but iv_bg is missing, id equals R.id.iv_bg and the
    // message names iv_bg, even if later views are missing too.
    missingId: {
      id = R.id.banner;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // This cast result becomes levelRoot; the constructor call below casts the same root again
      // for rootView.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_level_card;
      FrameLayout flLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (flLevelCard == null) {
        break missingId;
      }

      id = R.id.fl_level_score;
      FrameLayout flLevelScore = ViewBindings.findChildViewById(rootView, id);
      if (flLevelScore == null) {
        break missingId;
      }

      id = R.id.fl_next_dis;
      FrameLayout flNextDis = ViewBindings.findChildViewById(rootView, id);
      if (flNextDis == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_level_card;
      ImageView ivLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCard == null) {
        break missingId;
      }

      id = R.id.iv_level_logo;
      ImageView ivLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLogo == null) {
        break missingId;
      }

      id = R.id.iv_level_progress_end;
      ImageView ivLevelProgressEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelProgressEnd == null) {
        break missingId;
      }

      id = R.id.iv_pay_confirm_tag;
      ImageView ivPayConfirmTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPayConfirmTag == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      TextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_score;
      TextView tvLevelScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore == null) {
        break missingId;
      }

      id = R.id.tv_nex_v_dis;
      TextView tvNexVDis = ViewBindings.findChildViewById(rootView, id);
      if (tvNexVDis == null) {
        break missingId;
      }

      id = R.id.tv_pay_confirm;
      FontTextView tvPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_vip_expires_time;
      TextView tvVipExpiresTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiresTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityVipLevelBinding((FrameLayout) rootView, bannerView, flRoot, flLevelCard,
          flLevelScore, flNextDis, ivBack, ivBg, ivLevelCard, ivLevelLogo, ivLevelProgressEnd,
          ivPayConfirmTag, ivRight, rvLevel, rvTask, seekBar, tvCurrentScore, tvLevelDesc,
          tvLevelScore, tvNexVDis, tvPayConfirm, tvRule, tvVipExpiresTime);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which is easier to match against the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an exception rather than as a null return, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
