/*
 * Wraps the fragment_chart layout as typed fields for a card, image views, a MagicIndicator, a
 * ViewPager2 and a nested DialogVipLevelOpenBinding. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks each child id in order, then binds the included view with
 * DialogVipLevelOpenBinding.bind, and throws with the first missing view's resource name. The
 * nested binding is built last, so the outer lookups are checked before the included layout's own
 * views are touched.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvBook;

  @NonNull
  public final FrameLayout flVipLevelOpen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogoCenter;

  @NonNull
  public final ImageView ivLogoLeft;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * vipLevelOpean holds a binding rather than a view. The view with that id is treated as the root
   * of an included layout, and its children are reached through this object.
   */
  @NonNull
  public final DialogVipLevelOpenBinding vipLevelOpean;

  public FragmentChartBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBook,
      @NonNull FrameLayout flVipLevelOpen, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogoCenter, @NonNull ImageView ivLogoLeft,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvBook,
      @NonNull ViewPager2 viewPager, @NonNull DialogVipLevelOpenBinding vipLevelOpean) {
    this.rootView = rootView;
    this.cvBook = cvBook;
    this.flVipLevelOpen = flVipLevelOpen;
    this.ivBack = ivBack;
    this.ivLogoCenter = ivLogoCenter;
    this.ivLogoLeft = ivLogoLeft;
    this.magicIndicator = magicIndicator;
    this.tvBook = tvBook;
    this.viewPager = viewPager;
    this.vipLevelOpean = vipLevelOpean;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true adds it to parent afterwards and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // id follows each lookup, so a break reports the view that was missing, for example ivLogoLeft
    // when ivLogoCenter exists but it does not.
    missingId: {
      id = R.id.cvBook;
      CardView cvBook = ViewBindings.findChildViewById(rootView, id);
      if (cvBook == null) {
        break missingId;
      }

      id = R.id.fl_vip_level_open;
      FrameLayout flVipLevelOpen = ViewBindings.findChildViewById(rootView, id);
      if (flVipLevelOpen == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogoCenter;
      ImageView ivLogoCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCenter == null) {
        break missingId;
      }

      id = R.id.ivLogoLeft;
      ImageView ivLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLeft == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This check only covers the include's root view; the views inside it are checked by the
      // nested bind call below.
      id = R.id.vipLevelOpean;
      View vipLevelOpean = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelOpean == null) {
        break missingId;
      }
      // There is no try/catch here, so any exception the nested bind throws passes straight to the
      // caller, and no FragmentChartBinding is built.
      DialogVipLevelOpenBinding binding_vipLevelOpean = DialogVipLevelOpenBinding.bind(vipLevelOpean);

      // The FrameLayout cast on the root happens only after every outer lookup and the nested bind
      // have succeeded.
      return new FragmentChartBinding((FrameLayout) rootView, cvBook, flVipLevelOpen, ivBack,
          ivLogoCenter, ivLogoLeft, magicIndicator, tvBook, viewPager, binding_vipLevelOpean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
