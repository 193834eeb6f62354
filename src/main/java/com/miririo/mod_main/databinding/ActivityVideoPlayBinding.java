/*
 * Binds the video play layout's LinearLayout root to a JzvdStd player view found by ID, with the
 * root also exposed as rootAlias. inflate creates the tree and delegates to bind, which throws if
 * the player view is absent.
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

import cn.jzvd.JzvdStd;

import com.miririo.mod_main.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the library's JzvdStd view; this binding only keeps the reference and configures nothing
   * on it.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout rootAlias;

  public ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd jzVideo,
      @NonNull LinearLayout rootAlias) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jz_video;
      // The lookup result is cast to JzvdStd, so a view of another class under R.id.jz_video
      // throws ClassCastException instead of reaching the null check.
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      LinearLayout rootAlias = (LinearLayout) rootView;

      return new ActivityVideoPlayBinding((LinearLayout) rootView, jzVideo, rootAlias);
    }
    // Reached only when jz_video is missing, since it is the single lookup, so id always names
    // that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
