/*
 * Binds the views of the activity_analysis_apps layout to final fields for direct typed access.
 * bind looks up the required children in order and throws a NullPointerException naming the first
 * one missing. The LinearLayout root is kept both as rootView and as containerLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ActivityAnalysisAppsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView wxSwitchIcon;

  @NonNull
  public final ImageView zfbSwitchIcon;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView alipayTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public ActivityAnalysisAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoIcon,
      @NonNull ImageView wxSwitchIcon, @NonNull ImageView zfbSwitchIcon,
      @NonNull LinearLayout containerLayout, @NonNull TextView alipayTitleText,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.wxSwitchIcon = wxSwitchIcon;
    this.zfbSwitchIcon = zfbSwitchIcon;
    this.containerLayout = containerLayout;
    this.alipayTitleText = alipayTitleText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent, if any, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_analysis_apps, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisAppsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the label's break target can report exactly which
    // one failed.
    missingId: {
      id = R.id.iv_logo;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.iv_wx_switch;
      ImageView wxSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxSwitchIcon == null) {
        break missingId;
      }

      id = R.id.iv_zfb_switch;
      ImageView zfbSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (zfbSwitchIcon == null) {
        break missingId;
      }

      // Casting the root cannot fail on a missing id, but a root of another type throws
      // ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_alipay_title;
      TextView alipayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alipayTitleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityAnalysisAppsBinding((LinearLayout) rootView, logoIcon, wxSwitchIcon,
          zfbSwitchIcon, containerLayout, alipayTitleText, contentText, titleText);
    }
    // The numeric id is turned into its resource name so the message identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
