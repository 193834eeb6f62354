/*
 * Binds the views of the activity_agreement layout to final fields so callers can reach them
 * without their own lookups. The inflate overloads create the view tree and pass it to bind. bind
 * resolves nine children by id in field order, jumps to the error path at the first missing one,
 * and otherwise wraps them with the LinearLayout root in a new instance.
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

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deviceInfoIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final FontTextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deviceContentText;

  @NonNull
  public final TextView deviceInfoTitleText;

  @NonNull
  public final FontTextView noText;

  @NonNull
  public final TextView saveContentText;

  @NonNull
  public final TextView saveTitleText;

  public ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceInfoIcon, @NonNull ImageView saveIcon,
      @NonNull FontTextView confirmText, @NonNull TextView contentText,
      @NonNull TextView deviceContentText, @NonNull TextView deviceInfoTitleText,
      @NonNull FontTextView noText, @NonNull TextView saveContentText,
      @NonNull TextView saveTitleText) {
    this.rootView = rootView;
    this.deviceInfoIcon = deviceInfoIcon;
    this.saveIcon = saveIcon;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.deviceContentText = deviceContentText;
    this.deviceInfoTitleText = deviceInfoTitleText;
    this.noText = noText;
    this.saveContentText = saveContentText;
    this.saveTitleText = saveTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it always returns the layout root; the optional attach
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachment is requested while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error message reports if the
    // lookup fails.
    int id;
    // A break from any failed lookup skips construction and lands on the throw below.
    missingId: {
      id = R.id.iv_device_info;
      ImageView deviceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_device_content;
      TextView deviceContentText = ViewBindings.findChildViewById(rootView, id);
      if (deviceContentText == null) {
        break missingId;
      }

      id = R.id.tv_device_info_title;
      TextView deviceInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTitleText == null) {
        break missingId;
      }

      id = R.id.tv_no;
      FontTextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tv_save_content;
      TextView saveContentText = ViewBindings.findChildViewById(rootView, id);
      if (saveContentText == null) {
        break missingId;
      }

      id = R.id.tv_save_title;
      TextView saveTitleText = ViewBindings.findChildViewById(rootView, id);
      if (saveTitleText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAgreementBinding((LinearLayout) rootView, deviceInfoIcon, saveIcon,
          confirmText, contentText, deviceContentText, deviceInfoTitleText, noText,
          saveContentText, saveTitleText);
    }
    // Converts the failing numeric id to its resource name so the exception says which view the
    // layout lacks; for example, a layout without tv_no fails after the first six lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
