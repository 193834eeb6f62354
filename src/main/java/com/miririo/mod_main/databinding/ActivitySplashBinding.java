/*
 * Binds the splash layout's FrameLayout root to final fields for ten child views, and exposes the
 * root itself under two names. inflate builds the tree from R.layout.activity_splash and hands it
 * to bind. bind resolves each child by ID in a fixed order and throws on the first one missing, so
 * any returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * rootAlias is the same object as rootView, because bind casts the root once and passes it for
   * both.
   */
  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final ImageView ivDeviceInfo;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeviceContent;

  @NonNull
  public final TextView tvDeviceInfoTitle;

  @NonNull
  public final FontTextView tvNo;

  @NonNull
  public final TextView tvSaveContent;

  @NonNull
  public final TextView tvSaveTitle;

  /**
   * Only stores references and does no lookup or null check; bind is the path that verifies every
   * view exists before calling it.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias,
      @NonNull ImageView ivDeviceInfo, @NonNull ImageView ivSave,
      @NonNull LinearLayout llAgreement, @NonNull FontTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvDeviceContent,
      @NonNull TextView tvDeviceInfoTitle, @NonNull FontTextView tvNo,
      @NonNull TextView tvSaveContent, @NonNull TextView tvSaveTitle) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.ivDeviceInfo = ivDeviceInfo;
    this.ivSave = ivSave;
    this.llAgreement = llAgreement;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDeviceContent = tvDeviceContent;
    this.tvDeviceInfoTitle = tvDeviceInfoTitle;
    this.tvNo = tvNo;
    this.tvSaveContent = tvSaveContent;
    this.tvSaveTitle = tvSaveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attaching is left to the next step;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout rootAlias = (FrameLayout) rootView;

      // Each step stores its ID in id before searching, and the throw below relies on that to name
      // the view that was not found.
      id = R.id.iv_device_info;
      ImageView ivDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The generic lookup result is cast to FontTextView on assignment, so a plain TextView under
      // this ID fails with ClassCastException instead of reaching the null check; tvNo works the
      // same way.
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device_content;
      TextView tvDeviceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceContent == null) {
        break missingId;
      }

      id = R.id.tv_device_info_title;
      TextView tvDeviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_no;
      FontTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_save_content;
      TextView tvSaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveContent == null) {
        break missingId;
      }

      id = R.id.tv_save_title;
      TextView tvSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, rootAlias, ivDeviceInfo, ivSave,
          llAgreement, tvConfirm, tvContent, tvDeviceContent, tvDeviceInfoTitle, tvNo,
          tvSaveContent, tvSaveTitle);
    }
    // getResourceName turns the int ID back into its full package, type and entry name, so the
    // message identifies the first absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
