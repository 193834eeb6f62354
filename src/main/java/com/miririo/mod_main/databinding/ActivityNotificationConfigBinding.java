/*
 * Gives typed access to the views of the activity_notification_config layout: inflate builds the
 * layout and hands its root to bind, which finds three CardViews and two TextViews by id and wraps
 * them, with the root, in a new instance. The root serves twice, as root and as llContent, so both
 * fields point at the same LinearLayout.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ActivityNotificationConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvData1;

  @NonNull
  public final CardView cvData2;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvData1;

  @NonNull
  public final TextView tvData2;

  public ActivityNotificationConfigBinding(@NonNull LinearLayout root,
      @NonNull CardView cvData1, @NonNull CardView cvData2, @NonNull CardView cvNotification,
      @NonNull LinearLayout llContent, @NonNull TextView tvData1, @NonNull TextView tvData2) {
    this.root = root;
    this.cvData1 = cvData1;
    this.cvData2 = cvData2;
    this.cvNotification = cvNotification;
    this.llContent = llContent;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNotificationConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the root to it happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id left on that view, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.cv_data1;
      CardView cvData1 = ViewBindings.findChildViewById(rootView, id);
      if (cvData1 == null) {
        break missingId;
      }

      id = R.id.cv_data2;
      CardView cvData2 = ViewBindings.findChildViewById(rootView, id);
      if (cvData2 == null) {
        break missingId;
      }

      id = R.id.cv_notification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      // llContent is not looked up: it is the root itself, so it has no id check, and a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_data_1;
      TextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data_2;
      TextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      return new ActivityNotificationConfigBinding((LinearLayout) rootView, cvData1, cvData2,
          cvNotification, llContent, tvData1, tvData2);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
