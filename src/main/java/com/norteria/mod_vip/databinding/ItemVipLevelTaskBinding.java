/*
 * Binds the item_vip_level_task layout, a FrameLayout root, to one ImageView and four TextViews.
 * inflate creates the tree and passes its root to bind, which finds each child by ID in a fixed
 * order and returns a binding only when all five exist. The first child not found stops the
 * search, and its resource name goes into a NullPointerException.
 */
package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.mod_vip.R;

public final class ItemVipLevelTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSeeVideo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  public ItemVipLevelTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSeeVideo,
      @NonNull TextView tvContent, @NonNull TextView tvMarker, @NonNull TextView tvScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSeeVideo = ivSeeVideo;
    this.tvContent = tvContent;
    this.tvMarker = tvMarker;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLevelTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLevelTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root for bind; attaching is done below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_vip_level_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLevelTaskBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, carrying in id the ID whose lookup just failed.
    missingId: {
      id = R.id.iv_see_video;
      ImageView ivSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      TextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means the layout root must be a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemVipLevelTaskBinding((FrameLayout) rootView, ivSeeVideo, tvContent, tvMarker,
          tvScore, tvTitle);
    }
    // With tv_marker and tv_title both absent, tv_marker is reported, since the checks run in the
    // order shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
