/*
 * Wraps the fragment_bill_income layout and exposes a RecyclerView, a NestedScrollView and a plain
 * View as typed fields. The inflate overloads inflate the layout and then pass its root to bind.
 * bind finds the three children by id in order and throws with the first missing view's resource
 * name. The root itself must be a FrameLayout, because bind casts it.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class FragmentBillIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * viewBottom is typed as plain View, so any view class may carry view_bottom.
   */
  @NonNull
  public final View viewBottom;

  public FragmentBillIncomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, it is added to parent
    // separately, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bill_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillIncomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // id tracks the current lookup; if scrollView is the first missing id, the exception message
    // names scrollView.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike rv_list and view_bottom, so the name in R.id has
      // to match exactly.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The FrameLayout cast on the root happens only after all three children are found.
      return new FragmentBillIncomeBinding((FrameLayout) rootView, rvList, scrollView, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
