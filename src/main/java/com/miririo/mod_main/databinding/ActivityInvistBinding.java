/*
 * Binds the activity_invist layout to typed view fields, including its title bar, back and record
 * frames, two lists, several number texts and a shadow view. inflate inflates the layout
 * unattached, optionally adds it to a parent, and then calls bind. bind looks up thirteen children
 * in a fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

/**
 * All fields are final and set only in the constructor, which bind calls once every lookup has
 * succeeded.
 */
public final class ActivityInvistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCommonTitle;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Not found by id: bind casts the root into this field, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvOpenRecord;

  @NonNull
  public final RecyclerView rvRuleList;

  @NonNull
  public final FontTextView tvInvite;

  @NonNull
  public final FontTextView tvInviteDay;

  @NonNull
  public final FontTextView tvInviteNum;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view class placed under view_shadow satisfies bind.
   */
  @NonNull
  public final View viewShadow;

  public ActivityInvistBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flCommonTitle, @NonNull FrameLayout flRecord, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvOpenRecord, @NonNull RecyclerView rvRuleList,
      @NonNull FontTextView tvInvite, @NonNull FontTextView tvInviteDay,
      @NonNull FontTextView tvInviteNum, @NonNull TextView tvRule, @NonNull TextView tvTitle,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flCommonTitle = flCommonTitle;
    this.flRecord = flRecord;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.rootLayout = rootLayout;
    this.rvOpenRecord = rvOpenRecord;
    this.rvRuleList = rvRuleList;
    this.tvInvite = tvInvite;
    this.tvInviteDay = tvInviteDay;
    this.tvInviteNum = tvInviteNum;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so the returned view is the layout root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_invist, parent, false);
    // parent must be non-null whenever this is true, because it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Only a break leaves this block, so id then holds the id whose lookup returned null.
    missingId: {
      // Resource ids in this layout use snake_case names such as fl_back, and an error message
      // shows those names, not the field names.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_common_title;
      FrameLayout flCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (flCommonTitle == null) {
        break missingId;
      }

      id = R.id.fl_record;
      FrameLayout flRecord = ViewBindings.findChildViewById(rootView, id);
      if (flRecord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup happens at this step, so it cannot trigger the missing-view error; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_open_record;
      RecyclerView rvOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenRecord == null) {
        break missingId;
      }

      id = R.id.rv_rule_list;
      RecyclerView rvRuleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRuleList == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      FontTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_day;
      FontTextView tvInviteDay = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDay == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      FontTextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup in the chain. When several views are missing, only the first in this order is
      // reported.
      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityInvistBinding((LinearLayout) rootView, flBack, flCommonTitle, flRecord,
          ivBack, ivEmpty, rootLayout, rvOpenRecord, rvRuleList, tvInvite, tvInviteDay,
          tvInviteNum, tvRule, tvTitle, viewShadow);
    }
    // Resolves the failing id to its package:type/entry resource name, so the message names the
    // missing view, for example tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
