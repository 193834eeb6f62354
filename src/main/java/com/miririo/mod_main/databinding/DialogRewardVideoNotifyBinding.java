/*
 * Gives typed access to a dialog layout with a frame root, one content text and two font-styled
 * texts. The inflate overloads build the views from the layout resource and pass the root to bind.
 * bind finds each child by ID in a fixed order and either builds the holder or throws naming the
 * first missing child.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogRewardVideoNotifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FontTextView seeAdText;

  @NonNull
  public final FontTextView toVipText;

  public DialogRewardVideoNotifyBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView contentText, @NonNull FontTextView seeAdText,
      @NonNull FontTextView toVipText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.seeAdText = seeAdText;
    this.toVipText = toVipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRewardVideoNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardVideoNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the optional attach happens only here, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_reward_video_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardVideoNotifyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID last tried, so if tv_see_ad is absent the break reports tv_see_ad and
    // tv_to_vip is never looked up.
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_see_ad;
      FontTextView seeAdText = ViewBindings.findChildViewById(rootView, id);
      if (seeAdText == null) {
        break missingId;
      }

      id = R.id.tv_to_vip;
      FontTextView toVipText = ViewBindings.findChildViewById(rootView, id);
      if (toVipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogRewardVideoNotifyBinding((FrameLayout) rootView, contentText, seeAdText,
          toVipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
