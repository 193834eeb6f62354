/*
 * Wraps the fragment_category_edit layout as typed fields for a FrameLayout, a RecyclerView, a
 * FontTextView and a second reference to the LinearLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind checks the three child ids in order and throws with the
 * first missing view's resource name. It builds the binding only once all three are found.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class FragmentCategoryEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  /**
   * rootLinear is filled from the root itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final RecyclerView rvList;

  /**
   * tvAdd must be a FontTextView in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FontTextView tvAdd;

  public FragmentCategoryEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdd,
      @NonNull LinearLayout rootLinear, @NonNull RecyclerView rvList, @NonNull FontTextView tvAdd) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.rootLinear = rootLinear;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.fl_add;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      // The root is not looked up by id, so it gets no missing-view check. The cast fails with
      // ClassCastException if the root is not a LinearLayout, even if later lookups would have
      // failed too.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      FontTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // rootView and rootLinear are given the same LinearLayout here.
      return new FragmentCategoryEditBinding((LinearLayout) rootView, flAdd, rootLinear, rvList,
          tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
