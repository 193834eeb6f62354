/*
 * Wraps the fragment_auto_bill_config layout so callers reach its eighteen child views through
 * typed final fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * then hand the root to bind. Callers that already hold an inflated root can call bind directly.
 * bind looks up every child id in a fixed order and builds the instance only when all of them are
 * found. If one is absent, it throws with that view's resource name instead of returning a partly
 * filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

/**
 * Each instance is immutable once built: every field is final and is set once by the constructor.
 */
public final class FragmentAutoBillConfigBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type throws
   * ClassCastException before any field is set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvAlive;

  @NonNull
  public final FrameLayout flAnalysisVideo;

  @NonNull
  public final FrameLayout flFloatVideo;

  @NonNull
  public final FrameLayout flWuzhangaiVideo;

  @NonNull
  public final ImageView ivAliveArrow;

  @NonNull
  public final ImageView ivAnalysisAppsMore;

  @NonNull
  public final ImageView ivFloatPermissionArrow;

  @NonNull
  public final ImageView ivHideBackground;

  @NonNull
  public final ImageView ivWuzhangaiArrow;

  @NonNull
  public final LinearLayout llAnalysisApps;

  @NonNull
  public final LinearLayout llFloatPermissionOpen;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llWuzhangaiPermissionOpen;

  @NonNull
  public final TextView tvFloatPermissionOpen;

  @NonNull
  public final TextView tvFloatStatus;

  /**
   * tvOpen is a FontTextView, so the view at tv_open must be that class or a subclass; otherwise
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvOpen;

  @NonNull
  public final TextView tvWuzhangaiPermissionOpen;

  @NonNull
  public final TextView tvWuzhangaiStatus;

  /**
   * The constructor only stores the references it receives; it does no lookup and does not enforce
   * the non-null annotations, so a caller building one directly has to supply views from a single
   * inflated tree.
   */
  public FragmentAutoBillConfigBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAlive,
      @NonNull FrameLayout flAnalysisVideo, @NonNull FrameLayout flFloatVideo,
      @NonNull FrameLayout flWuzhangaiVideo, @NonNull ImageView ivAliveArrow,
      @NonNull ImageView ivAnalysisAppsMore, @NonNull ImageView ivFloatPermissionArrow,
      @NonNull ImageView ivHideBackground, @NonNull ImageView ivWuzhangaiArrow,
      @NonNull LinearLayout llAnalysisApps, @NonNull LinearLayout llFloatPermissionOpen,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llWuzhangaiPermissionOpen,
      @NonNull TextView tvFloatPermissionOpen, @NonNull TextView tvFloatStatus,
      @NonNull FontTextView tvOpen, @NonNull TextView tvWuzhangaiPermissionOpen,
      @NonNull TextView tvWuzhangaiStatus) {
    this.rootView = rootView;
    this.cvAlive = cvAlive;
    this.flAnalysisVideo = flAnalysisVideo;
    this.flFloatVideo = flFloatVideo;
    this.flWuzhangaiVideo = flWuzhangaiVideo;
    this.ivAliveArrow = ivAliveArrow;
    this.ivAnalysisAppsMore = ivAnalysisAppsMore;
    this.ivFloatPermissionArrow = ivFloatPermissionArrow;
    this.ivHideBackground = ivHideBackground;
    this.ivWuzhangaiArrow = ivWuzhangaiArrow;
    this.llAnalysisApps = llAnalysisApps;
    this.llFloatPermissionOpen = llFloatPermissionOpen;
    this.llNotification = llNotification;
    this.llWuzhangaiPermissionOpen = llWuzhangaiPermissionOpen;
    this.tvFloatPermissionOpen = tvFloatPermissionOpen;
    this.tvFloatStatus = tvFloatStatus;
    this.tvOpen = tvOpen;
    this.tvWuzhangaiPermissionOpen = tvWuzhangaiPermissionOpen;
    this.tvWuzhangaiStatus = tvWuzhangaiStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call; the fragment uses it as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentAutoBillConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no parent to build layout params from, so the
    // layout_* attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoBillConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attaching is done by hand
    // below, so the inflater returns the layout's own root rather than the parent. With a parent
    // given, layout params are still generated from it.
    View root = inflater.inflate(R.layout.fragment_auto_bill_config, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, despite the
      // @Nullable annotation on parent.
      parent.addView(root);
    }
    // bind searches from the layout's own root, so the lookups behave the same whether or not the
    // root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoBillConfigBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // id always holds the last id tried, so a break leaves it on the missing view. Example: if
    // cv_alive is found but fl_analysis_video is not, id equals R.id.fl_analysis_video when the
    // block exits, and the exception names that entry.
    missingId: {
      id = R.id.cv_alive;
      // findChildViewById returns null when no descendant of the root carries the id, and that
      // null is what triggers the break.
      CardView cvAlive = ViewBindings.findChildViewById(rootView, id);
      if (cvAlive == null) {
        break missingId;
      }

      id = R.id.fl_analysis_video;
      FrameLayout flAnalysisVideo = ViewBindings.findChildViewById(rootView, id);
      if (flAnalysisVideo == null) {
        break missingId;
      }

      id = R.id.fl_float_video;
      FrameLayout flFloatVideo = ViewBindings.findChildViewById(rootView, id);
      if (flFloatVideo == null) {
        break missingId;
      }

      id = R.id.fl_wuzhangai_video;
      FrameLayout flWuzhangaiVideo = ViewBindings.findChildViewById(rootView, id);
      if (flWuzhangaiVideo == null) {
        break missingId;
      }

      id = R.id.iv_alive_arrow;
      ImageView ivAliveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAliveArrow == null) {
        break missingId;
      }

      id = R.id.iv_analysis_apps_more;
      ImageView ivAnalysisAppsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysisAppsMore == null) {
        break missingId;
      }

      id = R.id.iv_float_permission_arrow;
      ImageView ivFloatPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_hide_background;
      ImageView ivHideBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHideBackground == null) {
        break missingId;
      }

      id = R.id.iv_wuzhangai_arrow;
      ImageView ivWuzhangaiArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWuzhangaiArrow == null) {
        break missingId;
      }

      id = R.id.ll_analysis_apps;
      LinearLayout llAnalysisApps = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisApps == null) {
        break missingId;
      }

      id = R.id.ll_float_permission_open;
      LinearLayout llFloatPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (llFloatPermissionOpen == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_wuzhangai_permission_open;
      LinearLayout llWuzhangaiPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (llWuzhangaiPermissionOpen == null) {
        break missingId;
      }

      id = R.id.tv_float_permission_open;
      TextView tvFloatPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatPermissionOpen == null) {
        break missingId;
      }

      id = R.id.tv_float_status;
      TextView tvFloatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatStatus == null) {
        break missingId;
      }

      // The lookups run in layout-field order, so when several views are missing only the first in
      // this sequence is reported.
      id = R.id.tv_open;
      FontTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_wuzhangai_permission_open;
      TextView tvWuzhangaiPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvWuzhangaiPermissionOpen == null) {
        break missingId;
      }

      id = R.id.tv_wuzhangai_status;
      TextView tvWuzhangaiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWuzhangaiStatus == null) {
        break missingId;
      }

      // This line is reached only after all eighteen lookups succeed, so every field of the new
      // binding refers to a live view from this root.
      return new FragmentAutoBillConfigBinding((LinearLayout) rootView, cvAlive, flAnalysisVideo,
          flFloatVideo, flWuzhangaiVideo, ivAliveArrow, ivAnalysisAppsMore, ivFloatPermissionArrow,
          ivHideBackground, ivWuzhangaiArrow, llAnalysisApps, llFloatPermissionOpen, llNotification,
          llWuzhangaiPermissionOpen, tvFloatPermissionOpen, tvFloatStatus, tvOpen,
          tvWuzhangaiPermissionOpen, tvWuzhangaiStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps callers from ever receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
