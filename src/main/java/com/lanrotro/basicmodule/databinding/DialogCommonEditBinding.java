/*
 * Binds the dialog_common_edit layout, turning a TextInputEditText, a choice row and three text
 * views into final fields on one object. The inflate overloads create the root and delegate to
 * bind, which checks the five IDs in order before building the binding.
 */
package com.lanrotro.basicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lanrotro.basicmodule.R;

public final class DialogCommonEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final LinearLayout commonChoose;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tips;

  public DialogCommonEditBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText name,
      @NonNull LinearLayout commonChoose, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.name = name;
    this.commonChoose = commonChoose;
    this.negative = negative;
    this.positive = positive;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by inflate. Passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the missing view. For example, if
    // et_name and ll_common_choose exist but tv_negative does not, the message is "Missing
    // required view with ID: " followed by the tv_negative resource name.
    missingId: {
      id = R.id.et_name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ll_common_choose;
      LinearLayout commonChoose = ViewBindings.findChildViewById(rootView, id);
      if (commonChoose == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root must be a FrameLayout
      // or the cast throws.
      return new DialogCommonEditBinding((FrameLayout) rootView, name, commonChoose, negative,
          positive, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
