/*
 * Holds typed references to the views of the activity_desktop_setting layout: a LinearLayout root
 * plus fourteen descendant views, among them two frames, an image, a list, a video view and
 * several text labels. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind looks up every required descendant by id in a fixed order. It then
 * either returns a binding whose fields are all non-null or throws, naming the first id it could
 * not find. The fields are final, so one binding stays tied to one inflated tree.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivityDesktopSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view passed to it to LinearLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final FrameLayout flLoginNotify;

  @NonNull
  public final ImageView ivSwitchDesktop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBackgroundContent;

  @NonNull
  public final FontTextView tvBackgroundSetting;

  @NonNull
  public final TextView tvBackgroundTitle;

  @NonNull
  public final TextView tvFloatContent;

  @NonNull
  public final FontTextView tvFloatPermission;

  @NonNull
  public final TextView tvFloatTitle;

  @NonNull
  public final TextView tvLockContent;

  @NonNull
  public final TextView tvLockTitle;

  @NonNull
  public final TextView tvLoginNotify;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the given views without checking them, so a binding built directly holds whatever the
   * caller passes; bind is the path that confirms each one exists.
   */
  public ActivityDesktopSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBannerAd, @NonNull FrameLayout flLoginNotify,
      @NonNull ImageView ivSwitchDesktop, @NonNull RecyclerView rvList,
      @NonNull TextView tvBackgroundContent, @NonNull FontTextView tvBackgroundSetting,
      @NonNull TextView tvBackgroundTitle, @NonNull TextView tvFloatContent,
      @NonNull FontTextView tvFloatPermission, @NonNull TextView tvFloatTitle,
      @NonNull TextView tvLockContent, @NonNull TextView tvLockTitle,
      @NonNull TextView tvLoginNotify, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
    this.flLoginNotify = flLoginNotify;
    this.ivSwitchDesktop = ivSwitchDesktop;
    this.rvList = rvList;
    this.tvBackgroundContent = tvBackgroundContent;
    this.tvBackgroundSetting = tvBackgroundSetting;
    this.tvBackgroundTitle = tvBackgroundTitle;
    this.tvFloatContent = tvFloatContent;
    this.tvFloatPermission = tvFloatPermission;
    this.tvFloatTitle = tvFloatTitle;
    this.tvLockContent = tvLockContent;
    this.tvLockTitle = tvLockTitle;
    this.tvLoginNotify = tvLoginNotify;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesktopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesktopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from the parent without adding it, and makes inflate return the layout's own root rather
    // than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_desktop_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesktopSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each step writes id before its lookup and leaves the block with break on null, so afterwards
    // id names the first view not found and no later lookups run. For example, if tv_float_content
    // is absent, the first seven lookups succeed, the eighth breaks out, and the error reports
    // that id without checking tv_float_permission or anything after it.
    missingId: {
      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.fl_login_notify;
      FrameLayout flLoginNotify = ViewBindings.findChildViewById(rootView, id);
      if (flLoginNotify == null) {
        break missingId;
      }

      id = R.id.iv_switch_desktop;
      ImageView ivSwitchDesktop = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchDesktop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_background_content;
      TextView tvBackgroundContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundContent == null) {
        break missingId;
      }

      id = R.id.tv_background_setting;
      // The lookup result is assigned with the declared type, so a view that has this id but a
      // different class shows up as a ClassCastException at this assignment, not as a missing-view
      // error.
      FontTextView tvBackgroundSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundSetting == null) {
        break missingId;
      }

      id = R.id.tv_background_title;
      TextView tvBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.tv_float_content;
      TextView tvFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatContent == null) {
        break missingId;
      }

      id = R.id.tv_float_permission;
      FontTextView tvFloatPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatPermission == null) {
        break missingId;
      }

      id = R.id.tv_float_title;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_content;
      TextView tvLockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLockContent == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_notify;
      TextView tvLoginNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNotify == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityDesktopSettingBinding((LinearLayout) rootView, flBannerAd, flLoginNotify,
          ivSwitchDesktop, rvList, tvBackgroundContent, tvBackgroundSetting, tvBackgroundTitle,
          tvFloatContent, tvFloatPermission, tvFloatTitle, tvLockContent, tvLockTitle,
          tvLoginNotify, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
