/*
 * Gives typed access to the views of the fragment_float_boll layout, so callers avoid repeated
 * findViewById calls. Either inflate overload creates the layout and passes the new root to bind,
 * which can also be called on a root that already exists. bind looks up fifteen required child ids
 * in a fixed order and hands the results to the constructor, which stores them in final fields.
 * The root must be a LinearLayout because bind casts it to one, and bind only returns a binding
 * once every child has been found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class FragmentFloatBollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDesktopSetting;

  @NonNull
  public final ImageView ivSwitchDesktop;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBackgroundContent;

  /**
   * Declared as FontTextView, so the view under tv_background_setting must be of that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FontTextView tvBackgroundSetting;

  @NonNull
  public final TextView tvBackgroundTitle;

  @NonNull
  public final TextView tvDesktopContent;

  @NonNull
  public final TextView tvDesktopTitle;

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
  public final TextView tvVideoFullScreen;

  /**
   * Stores each argument as given and does no lookup or checking of its own, so bind is the way to
   * get an instance whose views are all resolved.
   */
  public FragmentFloatBollBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDesktopSetting, @NonNull ImageView ivSwitchDesktop,
      @NonNull ImageView ivTeacher, @NonNull RecyclerView rvList,
      @NonNull TextView tvBackgroundContent, @NonNull FontTextView tvBackgroundSetting,
      @NonNull TextView tvBackgroundTitle, @NonNull TextView tvDesktopContent,
      @NonNull TextView tvDesktopTitle, @NonNull TextView tvFloatContent,
      @NonNull FontTextView tvFloatPermission, @NonNull TextView tvFloatTitle,
      @NonNull TextView tvLockContent, @NonNull TextView tvLockTitle,
      @NonNull TextView tvVideoFullScreen) {
    this.rootView = rootView;
    this.ivDesktopSetting = ivDesktopSetting;
    this.ivSwitchDesktop = ivSwitchDesktop;
    this.ivTeacher = ivTeacher;
    this.rvList = rvList;
    this.tvBackgroundContent = tvBackgroundContent;
    this.tvBackgroundSetting = tvBackgroundSetting;
    this.tvBackgroundTitle = tvBackgroundTitle;
    this.tvDesktopContent = tvDesktopContent;
    this.tvDesktopTitle = tvDesktopTitle;
    this.tvFloatContent = tvFloatContent;
    this.tvFloatPermission = tvFloatPermission;
    this.tvFloatTitle = tvFloatTitle;
    this.tvLockContent = tvLockContent;
    this.tvLockTitle = tvLockTitle;
    this.tvVideoFullScreen = tvVideoFullScreen;
  }

  /**
   * Returns the root stored at construction, which is the same object inflate passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller has to add it to a hierarchy.
   */
  @NonNull
  public static FragmentFloatBollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it uses parent only to build layout params. When
   * attachToParent is true, the root is added afterwards through parent.addView, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static FragmentFloatBollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_float_boll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatBollBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw below while id still holds the id that was not found.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both tv_background_setting and tv_lock_title are absent, id equals
      // R.id.tv_background_setting at the break.
      id = R.id.iv_desktop_setting;
      ImageView ivDesktopSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktopSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch_desktop;
      ImageView ivSwitchDesktop = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchDesktop == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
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
      FontTextView tvBackgroundSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundSetting == null) {
        break missingId;
      }

      id = R.id.tv_background_title;
      TextView tvBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.tv_desktop_content;
      TextView tvDesktopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktopContent == null) {
        break missingId;
      }

      id = R.id.tv_desktop_title;
      TextView tvDesktopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktopTitle == null) {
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

      id = R.id.tv_video_full_screen;
      TextView tvVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFullScreen == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentFloatBollBinding((LinearLayout) rootView, ivDesktopSetting,
          ivSwitchDesktop, ivTeacher, rvList, tvBackgroundContent, tvBackgroundSetting,
          tvBackgroundTitle, tvDesktopContent, tvDesktopTitle, tvFloatContent, tvFloatPermission,
          tvFloatTitle, tvLockContent, tvLockTitle, tvVideoFullScreen);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
