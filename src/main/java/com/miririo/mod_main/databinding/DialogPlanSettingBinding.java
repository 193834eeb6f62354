/*
 * Binds the dialog_plan_setting layout: a FrameLayout root with four text inputs, a close icon, a
 * confirm text and a title. Either inflate overload builds the tree and passes it to bind. bind
 * looks up the seven children in a fixed order and stops at the first missing one. Only when all
 * seven are found does it construct the holder, so every field of a returned holder is non-null
 * and belongs to one tree. Callers fill or read the inputs through the fields and show getRoot as
 * the dialog content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogPlanSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etCurrentMoney;

  @NonNull
  public final EditText etPlanCapital;

  @NonNull
  public final EditText etPlanMoney;

  @NonNull
  public final EditText etPlanName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root and seven resolved views. bind checks each one against null before calling
   * this, so code that calls it directly must do the same.
   */
  public DialogPlanSettingBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etCurrentMoney, @NonNull EditText etPlanCapital,
      @NonNull EditText etPlanMoney, @NonNull EditText etPlanName, @NonNull ImageView ivClose,
      @NonNull FontTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCurrentMoney = etCurrentMoney;
    this.etPlanCapital = etPlanCapital;
    this.etPlanMoney = etPlanMoney;
    this.etPlanName = etPlanName;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root, not the parent; bind casts and
    // searches that root.
    View root = inflater.inflate(R.layout.dialog_plan_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes the report. For example, if et_current_money and et_plan_capital
      // exist but et_plan_money does not, id holds et_plan_money when the break fires. That entry
      // is named, even if et_plan_name, iv_close, tv_confirm or tv_title are also missing.
      id = R.id.et_current_money;
      EditText etCurrentMoney = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentMoney == null) {
        break missingId;
      }

      id = R.id.et_plan_capital;
      EditText etPlanCapital = ViewBindings.findChildViewById(rootView, id);
      if (etPlanCapital == null) {
        break missingId;
      }

      id = R.id.et_plan_money;
      EditText etPlanMoney = ViewBindings.findChildViewById(rootView, id);
      if (etPlanMoney == null) {
        break missingId;
      }

      id = R.id.et_plan_name;
      EditText etPlanName = ViewBindings.findChildViewById(rootView, id);
      if (etPlanName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // tv_confirm must be a FontTextView, not just any TextView; tv_title below only needs to be
      // a TextView.
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups passed; a root of any type other than FrameLayout still throws
      // ClassCastException here.
      return new DialogPlanSettingBinding((FrameLayout) rootView, etCurrentMoney, etPlanCapital,
          etPlanMoney, etPlanName, ivClose, tvConfirm, tvTitle);
    }
    // The int id is mapped back to its full resource name, so the NullPointerException text names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
