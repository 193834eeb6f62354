/*
 * Binds the dialog_login layout: a NestedScrollView root holding phone and code inputs, a code
 * area, several icons and a set of text actions. inflate creates the tree and passes it to bind.
 * bind looks up thirteen children one by one, in a fixed order, and stops at the first one that is
 * missing. Only when all thirteen are found does bind pass them, with the root, to the
 * constructor, so every field of a returned holder is non-null and belongs to one tree. Callers
 * read the fields to set text and listeners, and use getRoot as the dialog content.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogLoginBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so the whole form scrolls as one unit inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final TextView tvBackOneKey;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final FontTextView tvCode;

  @NonNull
  public final FontTextView tvCodeNotify;

  @NonNull
  public final FontTextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Takes the root plus thirteen already-resolved views. bind is the path that checks each one
   * against null before calling this, so direct callers must uphold the same rule.
   */
  public DialogLoginBinding(@NonNull NestedScrollView rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull FrameLayout flCode, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivClose, @NonNull ImageView ivVipLogo, @NonNull TextView tvBackOneKey,
      @NonNull TextView tvBind, @NonNull FontTextView tvCode, @NonNull FontTextView tvCodeNotify,
      @NonNull FontTextView tvLogin, @NonNull TextView tvPrivacy, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.flCode = flCode;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.ivVipLogo = ivVipLogo;
    this.tvBackOneKey = tvBackOneKey;
    this.tvBind = tvBind;
    this.tvCode = tvCode;
    this.tvCodeNotify = tvCodeNotify;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; because of that, the NestedScrollView's layout_ attributes only
    // take effect once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the NestedScrollView itself. With true, it would
    // return the parent, and the cast in bind would then see the wrong view.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order below decides which id is reported. For example, if et_code is found but
      // et_phone is not, the break fires with id still set to et_phone, and the message names only
      // that entry, even if later views such as tv_login are missing too.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_code;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.tv_back_one_key;
      TextView tvBackOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBackOneKey == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_code;
      FontTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_notify;
      FontTextView tvCodeNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeNotify == null) {
        break missingId;
      }

      id = R.id.tv_login;
      FontTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the only failure left is a ClassCastException if the
      // layout root is not a NestedScrollView.
      return new DialogLoginBinding((NestedScrollView) rootView, etCode, etPhone, flCode,
          ivAgreement, ivClose, ivVipLogo, tvBackOneKey, tvBind, tvCode, tvCodeNotify, tvLogin,
          tvPrivacy, tvUserAgreement);
    }
    // getResourceName maps the int id back to its full package:type/entry form, so the error names
    // the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
