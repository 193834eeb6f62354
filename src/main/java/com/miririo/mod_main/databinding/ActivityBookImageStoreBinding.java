/*
 * Gives typed references to the book image store screen, which is built from two included layouts
 * inside a root LinearLayout. The inflate methods build the tree from activity_book_image_store
 * and pass it to bind. bind finds each include by ID and turns it into a nested binding. If either
 * include is missing, bind throws an exception naming that ID.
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
import com.lanrotro.basicmodule.databinding.IncludeCommonTitleBinding;

public final class ActivityBookImageStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the layout included under commonList; bind builds it right after that view
   * is found.
   */
  @NonNull
  public final IncludeCommonListBinding commonListBinding;

  @NonNull
  public final IncludeCommonTitleBinding titleBinding;

  /**
   * Holds the root LinearLayout again, not a separately looked-up child.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  public ActivityBookImageStoreBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonListBinding commonListBinding,
      @NonNull IncludeCommonTitleBinding titleBinding, @NonNull LinearLayout bodyLayout) {
    this.rootView = rootView;
    this.commonListBinding = commonListBinding;
    this.titleBinding = titleBinding;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookImageStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookImageStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_book_image_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookImageStoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.commonList;
      // The includes are checked in the order commonList, then includeTitle. If commonList is
      // missing, the error names it and includeTitle is not searched for.
      View commonListBinding = ViewBindings.findChildViewById(rootView, id);
      if (commonListBinding == null) {
        break missingId;
      }
      // Nested binding is built only once the view exists, so it never receives null.
      IncludeCommonListBinding binding_commonListBinding = IncludeCommonListBinding.bind(commonListBinding);

      id = R.id.includeTitle;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_titleBinding = IncludeCommonTitleBinding.bind(titleBinding);

      // The root is reused here, so this step cannot trigger the missing-view path, but the root
      // must be a LinearLayout.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      return new ActivityBookImageStoreBinding((LinearLayout) rootView, binding_commonListBinding,
          binding_titleBinding, bodyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
