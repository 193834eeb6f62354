/*
 * Wraps the fragment_bill_pay layout as typed fields: two FrameLayouts, a RecyclerView, a
 * NestedScrollView, a bottom View and a second reference to the root. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks each child id in order and throws with
 * the first missing view's resource name. Only after every lookup succeeds does it build the
 * binding.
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

public final class FragmentBillPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flBannerAd;

  /**
   * rootFrame is not a separate child: bind fills it with the root itself, so rootFrame and
   * rootView are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View viewBottom;

  public FragmentBillPayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flBannerAd, @NonNull FrameLayout rootFrame,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollView,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flBannerAd = flBannerAd;
    this.rootFrame = rootFrame;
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
  public static FragmentBillPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand; attachToParent true with a null
    // parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_bill_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // id always holds the id being tried, so a break reports exactly the view that was not found,
    // for example fl_banner_ad when fl_ad exists but it does not.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root's own id points at the root. The
      // cast throws ClassCastException if the root is not a FrameLayout, even though later lookups
      // have not run yet.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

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

      // rootView and rootFrame receive the same object here, so a change made through either field
      // affects the other.
      return new FragmentBillPayBinding((FrameLayout) rootView, flAd, flBannerAd, rootFrame, rvList,
          scrollView, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
