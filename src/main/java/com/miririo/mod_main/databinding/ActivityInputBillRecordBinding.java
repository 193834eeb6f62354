/*
 * Binds the activity_input_bill_record layout, whose only required child is an included list. That
 * child is wrapped in its own IncludeCommonListBinding. inflate inflates the layout and calls
 * bind. bind throws a NullPointerException naming commonList if the include is absent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.lanrotro.basicmodule.databinding.IncludeCommonListBinding;

public final class ActivityInputBillRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included layout, so its views are reached through this field, not as
   * direct fields of this class.
   */
  @NonNull
  public final IncludeCommonListBinding commonList;

  @NonNull
  public final LinearLayout rootLayout;

  public ActivityInputBillRecordBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonListBinding commonList, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; parent is used only for layout params
    // and, if attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_input_bill_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBillRecordBinding bind(@NonNull View rootView) {
    // The included list layout is required; if it is missing, break out to the error below.
    int id;
    // The success path returns inside this block; falling out of it means the commonList lookup
    // returned null.
    missingId: {
      id = R.id.commonList;
      View commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }
      // Reached only when the include exists; the found view becomes the root of the nested
      // binding.
      IncludeCommonListBinding binding_commonList = IncludeCommonListBinding.bind(commonList);

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityInputBillRecordBinding((LinearLayout) rootView, binding_commonList,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
