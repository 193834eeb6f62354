/*
 * Gives typed access to the fragment_input_bill_preview_list layout, whose FrameLayout root holds
 * one included list. inflate creates the layout and passes the root to bind, which finds the
 * commonList view, wraps it in its own nested binding, and stores both through the constructor.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.lanrotro.basicmodule.databinding.IncludeCommonListBinding;

public final class FragmentInputBillPreviewListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a nested binding, not a plain view, so the included layout's children are reached
   * through commonList's own fields.
   */
  @NonNull
  public final IncludeCommonListBinding commonList;

  public FragmentInputBillPreviewListBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeCommonListBinding commonList) {
    this.rootView = rootView;
    this.commonList = commonList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputBillPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputBillPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_bill_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputBillPreviewListBinding bind(@NonNull View rootView) {
    // The included list is required; its id is reported when it is missing.
    int id;
    missingId: {
      // commonList is the only required child, so its absence is the only case that reaches the
      // throw below.
      id = R.id.commonList;
      View commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }
      // The found view is passed to IncludeCommonListBinding.bind, and this binding keeps only the
      // object that call returns.
      IncludeCommonListBinding binding_commonList = IncludeCommonListBinding.bind(commonList);

      return new FragmentInputBillPreviewListBinding((FrameLayout) rootView, binding_commonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
