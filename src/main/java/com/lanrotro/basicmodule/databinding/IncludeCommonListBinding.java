/*
 * Binds the include_common_list layout: a RecyclerView, a SmartRefreshLayout, a NetworkErrorView,
 * and an empty-list view wrapped in its own ViewEmptyListBinding. inflate creates the root and
 * calls bind, which resolves the four IDs in order. The empty-list view is handed to
 * ViewEmptyListBinding.bind as soon as it is found, so the nested binding exists before the
 * network view is looked up.
 */
package com.lanrotro.basicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.network.NetworkErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.basicmodule.R;

public final class IncludeCommonListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is a nested binding rather than a raw view, which gives typed access to the children of
   * the empty-list view.
   */
  @NonNull
  public final ViewEmptyListBinding emptyList;

  @NonNull
  public final NetworkErrorView network;

  public IncludeCommonListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewEmptyListBinding emptyList,
      @NonNull NetworkErrorView network) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyList = emptyList;
    this.network = network;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      // Found as a plain View because it is passed on to ViewEmptyListBinding.bind instead of
      // being stored directly.
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      // Runs before view_network is checked, so if ViewEmptyListBinding.bind throws, the network
      // lookup never happens.
      ViewEmptyListBinding emptyList = ViewEmptyListBinding.bind(viewEmptyList);

      id = R.id.view_network;
      NetworkErrorView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a FrameLayout.
      return new IncludeCommonListBinding((FrameLayout) rootView, list, refreshLayout, emptyList,
          network);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
