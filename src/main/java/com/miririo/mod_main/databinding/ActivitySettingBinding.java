/*
 * Gives typed access to the views of the activity_setting layout, with rows for cache, keyboard
 * sound, account removal, privacy, user agreement and user info, plus logout and version text.
 * inflate builds the layout and passes its root to bind, which finds every child by id in field
 * order, throws on the first missing one, and otherwise passes them to the constructor. getRoot
 * returns the root LinearLayout; callers reach the rows through the public final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The cache and keyboard-sound rows are ConstraintLayouts while the other rows are FrameLayouts;
   * bind's typed lookups fail with ClassCastException if the layout changes a row's class.
   */
  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final ConstraintLayout clKeyboardSound;

  @NonNull
  public final FrameLayout flDestroyAccount;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flUserAgreement;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final ImageView ivKeyboardSoundSwitch;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClearContent;

  @NonNull
  public final TextView tvClearTitle;

  @NonNull
  public final TextView tvKeyboardSoundContent;

  @NonNull
  public final TextView tvKeyboardSoundTitle;

  /**
   * The only FontTextView here; the other text views are plain TextView.
   */
  @NonNull
  public final FontTextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the given views without checks; only bind ensures each is non-null before calling it.
   */
  public ActivitySettingBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clCache,
      @NonNull ConstraintLayout clKeyboardSound, @NonNull FrameLayout flDestroyAccount,
      @NonNull FrameLayout flPrivacy, @NonNull FrameLayout flUserAgreement,
      @NonNull FrameLayout flUserInfo, @NonNull ImageView ivKeyboardSoundSwitch,
      @NonNull TextView tvCacheSize, @NonNull TextView tvClearContent,
      @NonNull TextView tvClearTitle, @NonNull TextView tvKeyboardSoundContent,
      @NonNull TextView tvKeyboardSoundTitle, @NonNull FontTextView tvLogout,
      @NonNull TextView tvVersion) {
    this.root = root;
    this.clCache = clCache;
    this.clKeyboardSound = clKeyboardSound;
    this.flDestroyAccount = flDestroyAccount;
    this.flPrivacy = flPrivacy;
    this.flUserAgreement = flUserAgreement;
    this.flUserInfo = flUserInfo;
    this.ivKeyboardSoundSwitch = ivKeyboardSoundSwitch;
    this.tvCacheSize = tvCacheSize;
    this.tvClearContent = tvClearContent;
    this.tvClearTitle = tvClearTitle;
    this.tvKeyboardSoundContent = tvKeyboardSoundContent;
    this.tvKeyboardSoundTitle = tvKeyboardSoundTitle;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are dropped
    // and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true inflate returns the parent rather than the layout
    // root that bind expects; the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when any required view is missing, so a
   * layout variant without one of these ids cannot be bound.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from clCache to tvVersion; on the first null the break skips the
    // return with id still set to that view.
    missingId: {
      id = R.id.cl_cache;
      ConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.cl_keyboard_sound;
      ConstraintLayout clKeyboardSound = ViewBindings.findChildViewById(rootView, id);
      if (clKeyboardSound == null) {
        break missingId;
      }

      id = R.id.fl_destroy_account;
      FrameLayout flDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (flDestroyAccount == null) {
        break missingId;
      }

      id = R.id.fl_privacy;
      FrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_user_agreement;
      FrameLayout flUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flUserAgreement == null) {
        break missingId;
      }

      id = R.id.fl_user_info;
      FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_sound_switch;
      ImageView ivKeyboardSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardSoundSwitch == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_clear_content;
      TextView tvClearContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearContent == null) {
        break missingId;
      }

      id = R.id.tv_clear_title;
      TextView tvClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTitle == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_sound_content;
      TextView tvKeyboardSoundContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSoundContent == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_sound_title;
      TextView tvKeyboardSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSoundTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      FontTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; many neighbours share a type, so
      // a swap compiles and binds the wrong view without any error.
      return new ActivitySettingBinding((LinearLayout) rootView, clCache, clKeyboardSound,
          flDestroyAccount, flPrivacy, flUserAgreement, flUserInfo, ivKeyboardSoundSwitch,
          tvCacheSize, tvClearContent, tvClearTitle, tvKeyboardSoundContent, tvKeyboardSoundTitle,
          tvLogout, tvVersion);
    }
    // The int id becomes its full resource name, so the message shows, for example, the tv_version
    // entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
