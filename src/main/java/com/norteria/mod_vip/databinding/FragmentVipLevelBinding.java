/*
 * Binds the fragment_vip_level layout, a NestedScrollView root, to ten typed child views: a
 * FrameLayout, four ImageViews, a SeekBar and four TextViews. Callers either inflate, which builds
 * the tree and hands it to bind, or call bind directly on a tree already inflated from this
 * layout. bind checks the children in a fixed order and stops at the first one absent, so a
 * binding object only exists once every field has been found. The fields are final and set once in
 * the constructor, so a binding refers to the same views for its whole life.
 */
package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.mod_vip.R;

public final class FragmentVipLevelBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flLevelCard;

  @NonNull
  public final ImageView ivLevelCard;

  @NonNull
  public final ImageView ivLevelLogo;

  @NonNull
  public final ImageView ivLevelProgressEnd;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelScore;

  @NonNull
  public final TextView tvNexVDis;

  /**
   * Stores the views exactly as given, with no lookup or checking of its own; only bind guarantees
   * they come from this layout.
   */
  public FragmentVipLevelBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flLevelCard, @NonNull ImageView ivLevelCard,
      @NonNull ImageView ivLevelLogo, @NonNull ImageView ivLevelProgressEnd,
      @NonNull ImageView ivRight, @NonNull SeekBar seekbar, @NonNull TextView tvCurrentScore,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelScore, @NonNull TextView tvNexVDis) {
    this.rootView = rootView;
    this.flLevelCard = flLevelCard;
    this.ivLevelCard = ivLevelCard;
    this.ivLevelLogo = ivLevelLogo;
    this.ivLevelProgressEnd = ivLevelProgressEnd;
    this.ivRight = ivRight;
    this.seekbar = seekbar;
    this.tvCurrentScore = tvCurrentScore;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelScore = tvLevelScore;
    this.tvNexVDis = tvNexVDis;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's
    // layout_width and layout_height attributes take effect only once it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind needs; attaching,
    // when asked for, happens separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below with id still set to
    // the ID that was tried; only a full pass reaches the return.
    missingId: {
      id = R.id.fl_level_card;
      FrameLayout flLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (flLevelCard == null) {
        break missingId;
      }

      id = R.id.iv_level_card;
      ImageView ivLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCard == null) {
        break missingId;
      }

      id = R.id.iv_level_logo;
      ImageView ivLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLogo == null) {
        break missingId;
      }

      id = R.id.iv_level_progress_end;
      ImageView ivLevelProgressEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelProgressEnd == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are absent: if both seekbar and
      // tv_level_desc are gone, seekbar is named because it is checked first, and the other shows
      // up only after that one is restored.
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      TextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_score;
      TextView tvLevelScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore == null) {
        break missingId;
      }

      id = R.id.tv_nex_v_dis;
      TextView tvNexVDis = ViewBindings.findChildViewById(rootView, id);
      if (tvNexVDis == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; a root of another class throws
      // ClassCastException here instead of the NullPointerException below.
      return new FragmentVipLevelBinding((NestedScrollView) rootView, flLevelCard, ivLevelCard,
          ivLevelLogo, ivLevelProgressEnd, ivRight, seekbar, tvCurrentScore, tvLevelDesc,
          tvLevelScore, tvNexVDis);
    }
    // getResourceName turns the numeric id into its package:id/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
