/*
 * Inflates dialog_target_setting and collects its FrameLayout root plus seven child views: three
 * EditTexts, one ImageView, a FontTextView and two TextViews. The inflate overloads delegate to
 * bind, which resolves each id in a fixed order. It either returns a fully populated binding or
 * throws, so callers never see a partly filled one.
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

public final class DialogTargetSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText currentMoneyInput;

  @NonNull
  public final EditText planDayInput;

  @NonNull
  public final EditText targetMoneyInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FontTextView confirmText;

  @NonNull
  public final TextView dailyMoneyText;

  @NonNull
  public final TextView titleText;

  public DialogTargetSettingBinding(@NonNull FrameLayout rootView,
      @NonNull EditText currentMoneyInput, @NonNull EditText planDayInput,
      @NonNull EditText targetMoneyInput, @NonNull ImageView closeIcon,
      @NonNull FontTextView confirmText, @NonNull TextView dailyMoneyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.currentMoneyInput = currentMoneyInput;
    this.planDayInput = planDayInput;
    this.targetMoneyInput = targetMoneyInput;
    this.closeIcon = closeIcon;
    this.confirmText = confirmText;
    this.dailyMoneyText = dailyMoneyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogTargetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.dialog_target_setting, parent, false);
    // Attaching is done by addView after inflation, so a non-null parent is required whenever
    // attachToParent is true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both et_current_money and tv_title were
      // absent, the error names et_current_money because the block breaks at the first null.
      id = R.id.et_current_money;
      EditText currentMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (currentMoneyInput == null) {
        break missingId;
      }

      id = R.id.et_plan_day;
      EditText planDayInput = ViewBindings.findChildViewById(rootView, id);
      if (planDayInput == null) {
        break missingId;
      }

      id = R.id.et_target_money;
      EditText targetMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (targetMoneyInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // tv_confirm is requested as a FontTextView. If the layout declares a view of another class
      // under this id, the assignment fails with ClassCastException rather than with the
      // missing-view error.
      id = R.id.tv_confirm;
      FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_daily_money;
      TextView dailyMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (dailyMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogTargetSettingBinding((FrameLayout) rootView, currentMoneyInput, planDayInput,
          targetMoneyInput, closeIcon, confirmText, dailyMoneyText, titleText);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
