/*
 * Connects the widget_target layout to typed fields: three ImageViews, one ProgressBar and five
 * TextViews. inflate builds the tree and passes its root to bind. bind looks each child up by id
 * in a fixed order and builds a holder of final fields only if all nine exist. A missing child
 * ends binding with a NullPointerException naming its id, and a child of the wrong type fails with
 * ClassCastException, so a returned holder has every field set.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class WidgetTargetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoTarget;

  @NonNull
  public final ImageView ivQiandai;

  @NonNull
  public final ImageView ivVip;

  /**
   * The only ProgressBar in the holder; bind requires the view with id pb_target to be of that
   * type.
   */
  @NonNull
  public final ProgressBar pbTarget;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvTargetMoney;

  @NonNull
  public final TextView tvTargetPerMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final FrameLayout layout;

  /**
   * Parameters are stored by position, and five are TextViews, so a swap among them compiles
   * silently and binds the wrong view.
   */
  public WidgetTargetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoTarget,
      @NonNull ImageView ivQiandai, @NonNull ImageView ivVip, @NonNull ProgressBar pbTarget,
      @NonNull TextView tvDay, @NonNull TextView tvNeedMoney, @NonNull TextView tvTargetMoney,
      @NonNull TextView tvTargetPerMoney, @NonNull TextView tvTitle, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.ivNoTarget = ivNoTarget;
    this.ivQiandai = ivQiandai;
    this.ivVip = ivVip;
    this.pbTarget = pbTarget;
    this.tvDay = tvDay;
    this.tvNeedMoney = tvNeedMoney;
    this.tvTargetMoney = tvTargetMoney;
    this.tvTargetPerMoney = tvTargetPerMoney;
    this.tvTitle = tvTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the context for the root's layout params; attach is forced false, and
    // the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.widget_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTargetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Lookups follow field order, so with iv_qiandai and tv_day both absent, the message names
      // iv_qiandai.
      id = R.id.iv_no_target;
      ImageView ivNoTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTarget == null) {
        break missingId;
      }

      id = R.id.iv_qiandai;
      ImageView ivQiandai = ViewBindings.findChildViewById(rootView, id);
      if (ivQiandai == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.pb_target;
      // A view with id pb_target that is not a ProgressBar makes this assignment throw
      // ClassCastException before the null check.
      ProgressBar pbTarget = ViewBindings.findChildViewById(rootView, id);
      if (pbTarget == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_need_money;
      TextView tvNeedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoney == null) {
        break missingId;
      }

      id = R.id.tv_target_money;
      TextView tvTargetMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMoney == null) {
        break missingId;
      }

      id = R.id.tv_target_per_money;
      TextView tvTargetPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPerMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout layout = (FrameLayout) rootView;

      return new WidgetTargetBinding((FrameLayout) rootView, ivNoTarget, ivQiandai, ivVip,
          pbTarget, tvDay, tvNeedMoney, tvTargetMoney, tvTargetPerMoney, tvTitle, layout);
    }
    // The message carries the package-qualified resource name, for example
    // "<package>:id/tv_title", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
